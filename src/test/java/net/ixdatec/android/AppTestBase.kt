/*
 * Gives every Robolectric test in this package a MockWebServer whose dispatcher parses each
 * request into a field map, records it, and replies with the answer registered under the request's
 * action field, or a 400 JSON failure when none is registered. startServer runs before each test
 * and puts the server's base URL in the ixdatec.server system property; stopServer shuts the
 * server down and clears the property afterwards. Tests register replies with answer, drive
 * screens with start, next, fragment and click, and let settle pump the main looper so replies
 * arriving on other threads reach the app's callbacks. sent then reads back what was posted.
 */
package net.ixdatec.android

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.UserModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/**
 * Runs the app against a MockWebServer that answers by the form's action field, and drives the
 * main looper while the answers arrive.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    val server = MockWebServer()
    /**
     * Canned responses keyed by action. Registering the same key again replaces the reply for
     * later requests. The map is read from the server's dispatch thread.
     */
    val answers = HashMap<String, MockResponse>()
    /**
     * Parsed fields of every request in arrival order. The dispatch thread appends to it, so
     * readers here lock on the list itself.
     */
    val requests = ArrayList<Map<String, String>>()
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val fields = form(request)
                synchronized(requests) { requests.add(fields) }
                // A missing action field looks up null, so it gets the same 400 reply as an action
                // with no registered answer.
                return answers[fields["action"]] ?: MockResponse().setResponseCode(400)
                    .setBody("{\"status\":false,\"msg\":\"unknown\"}")
            }
        }
        server.start()
        // Set only after start, because url() needs the bound port. The "/" path makes it a base
        // URL ending in a slash.
        System.setProperty("ixdatec.server", server.url("/").toString())
    }

    @After
    fun stopServer() {
        server.shutdown()
        System.clearProperty("ixdatec.server")
    }

    /**
     * Registers or replaces the reply for action, with code defaulting to 200. The body is sent
     * exactly as given, so an empty string gives a zero-length body.
     */
    fun answer(action: String, json: String, code: Int = 200) {
        answers[action] = MockResponse().setResponseCode(code).setBody(json)
    }

    /**
     * Returns the latest request carrying that action, or null if none was recorded since requests
     * was last cleared. Earlier ones with the same action are ignored.
     */
    fun sent(action: String): Map<String, String>? =
        synchronized(requests) { requests.lastOrNull { it["action"] == action } }

    /**
     * Merges query parameters and, for form-encoded bodies, the decoded body fields into one map.
     * A body field overwrites a query field of the same name. Any other body is kept whole under
     * the key body. For example, the form body mobile=0912&action=login yields {mobile=0912,
     * action=login}.
     */
    private fun form(request: RecordedRequest): Map<String, String> {
        val fields = HashMap<String, String>()
        request.requestUrl?.let { url -> url.queryParameterNames.forEach { fields[it] = url.queryParameter(it)!! } }
        // readUtf8 drains the recorded body, so it is read once and reused for both branches.
        val body = request.body.readUtf8()
        if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            // Pairs without '=' are dropped. substringBefore and substringAfter split at the first
            // '=', so a=b=c gives a -> b=c. URLDecoder also turns '+' into a space.
            body.split("&").filter { it.contains("=") }.forEach {
                fields[URLDecoder.decode(it.substringBefore("="), "UTF-8")] =
                    URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
        } else {
            fields["body"] = body
        }
        return fields
    }

    /** Lets the looper run, with time for the server's answers to arrive. */
    fun settle(rounds: Int = 12) {
        // Each round advances the main looper's clock by 250 ms, running everything due, then
        // sleeps 30 ms of real time so work on other threads can post back. The default 12 rounds
        // give 3 s of looper time and about 360 ms of wall time.
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS)
            Thread.sleep(30)
        }
    }

    /**
     * Stores a logged-in user the way the tests expect after a login: the user model, saved mobile
     * and password, the access list, and the static App.isStaff flag. With staff true, the model
     * gets 11, a second name and "|101|" in its staff-only slots; otherwise those slots hold 0 or
     * null.
     */
    fun loggedIn(staff: Boolean = false, access: String = OWNER_ACCESS) {
        val user = UserModel(
            1, if (staff) 11 else 0, "مالک", if (staff) "کارمند" else null, !staff,
            "uploads%2Favatars%2Fdefault.png", if (staff) "|101|" else null, access, false, "token"
        )
        SharedPreferencesHelper(app).saveUserModel(user)
        SharedPreferencesHelper(app).sharedPreferencesSave("user", "09120000001")
        SharedPreferencesHelper(app).sharedPreferencesSave("pass", "1234")
        SharedPreferencesHelper(app).sharedPreferencesSave("access", access)
        App.isStaff = staff
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the returned
     * activity is resumed and its views are laid out.
     */
    fun <T : Activity> start(type: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The activity that [from] started, built and set up. */
    fun next(from: Activity): Activity {
        // nextStartedActivity removes the intent from the shadow's queue, so a second call on the
        // same activity returns the following start or null.
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing was started")
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The first fragment of [type] that [activity] holds, at any depth. */
    fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>): T? {
        // Depth-first search in manager order: each fragment is tested before its children, and
        // the first match wins.
        fun find(fm: FragmentManager): T? = fm.fragments.firstNotNullOfOrNull { f ->
            if (type.isInstance(f)) type.cast(f) else find(f.childFragmentManager)
        }
        return find(activity.supportFragmentManager)
    }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        // The settle after the click lets any request the click sends be answered and its callback
        // run before the test checks results.
        settle()
    }

    /**
     * The most recent toast of the whole test. If the step under test shows no toast, this still
     * returns the older text.
     */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    companion object {
        // The full comma-separated access list. It is the default for loggedIn and the owner's
        // accesslimit in the login replies.
        const val OWNER_ACCESS =
            "devicecontroller,updatedevice,quickcommand,devicereports,configcontroller,ordertodevice"
    }
}
