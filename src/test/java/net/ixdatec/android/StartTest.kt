/*
 * Launches ActivitySplash through the AppTestBase helpers, then checks that the next activity is
 * an ActivityContainer on the login page with a FrgAuthLogin fragment attached.
 */
package net.ixdatec.android

import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.activity.ActivityContainer
import net.ixdatec.android.view.activity.ActivitySplash
import net.ixdatec.android.view.fragment.auth.FrgAuthLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTestBase() {

    @Test
    fun startWithNoStoredLoginShowsLoginPage() {
        val splash = start(ActivitySplash::class.java)
        settle()
        // The cast fails the test with a ClassCastException if the next activity is not an
        // ActivityContainer.
        val container = next(splash) as ActivityContainer
        assertEquals(Constant.Pages.PAGE_LOGIN, App.currentPage)
        assertTrue(container.supportFragmentManager.fragments.any { it is FrgAuthLogin })
    }
}
