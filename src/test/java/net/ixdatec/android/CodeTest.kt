package net.ixdatec.android

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import `in`.aabhasjindal.otptextview.OtpTextView
import net.ixdatec.android.dao.entity.MdlDevice
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.activity.ActivityBackFromWeb
import net.ixdatec.android.view.activity.ActivityContainer
import net.ixdatec.android.view.activity.ActivityMain
import net.ixdatec.android.view.fragment.auth.DialogCheckCode
import net.ixdatec.android.view.fragment.base.DialogDeviceDetail
import net.ixdatec.android.view.fragment.base.FrgShowStaticPages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

class CodeTest : AppTestBase() {

    /**
     * Device 101 of type 1. Other tests copy it with another id and type.
     */
    private val device = MdlDevice(
        "101", "IX-1001", "1", "09350000101", "دفتر", "14030105", "1", "0", "1", "1",
        "تهران", "dv101", "14040105", "1"
    )
    private val refused = "حساب کاربری شما به این بخش دسترسی ندارد."

    /** The device list page holding [dev], with the server answering the status and the code. */
    private fun devicePage(dev: MdlDevice, access: String = OWNER_ACCESS): ActivityContainer {
        loggedIn(access = access)
        // The device list, admin code and SMS delegate are static on App, so each test resets them
        // so earlier tests cannot steer this one.
        App.deviceList.clear()
        App.deviceList.add(dev)
        App.adminCode = ""
        App.smsDelegate = null
        // Replies for the status fetched when the detail opens and for the code request, which
        // succeeds unless a test overrides it.
        answer(
            "get_device_item_lastactivity",
            """{"id":"${dev.id}","mobile":"${dev.mobile}","acttime":"1403/09/15 10:20:05",
               "registerdate":"14030915","registertime":"10:20:05","rep":"P1AP2BP3AP4AP5AA","TI":"1"}"""
        )
        answer("getcode_new", """{"act":true,"message":"کد تایید برای شما پیامک شد."}""")
        val page = start(
            ActivityContainer::class.java,
            Intent(app, ActivityContainer::class.java).putExtra("page", Constant.Pages.PAGE_DEVICE_LIST)
        )
        settle()
        return page
    }

    /** Opens the device's detail dialog from its row and taps [action] there. */
    private fun tapInDetail(page: FragmentActivity, action: Int) {
        val list = page.findViewById<RecyclerView>(R.id.recyclerItem)
        // Clicking linMain on the row at adapter position 0 opens the detail dialog, where the
        // action is then tapped.
        click(list.findViewHolderForAdapterPosition(0)!!.itemView, R.id.linMain)
        click(fragment(page, DialogDeviceDetail::class.java)!!.requireView(), action)
    }

    private fun typeCode(page: FragmentActivity, code: String) {
        val dialog = fragment(page, DialogCheckCode::class.java)!!.requireView()
        (dialog.findViewById<OtpTextView>(R.id.otp_view).getChildAt(0) as EditText).setText(code)
        click(dialog, R.id.activate_tv_done)
    }

    /**
     * The number of code requests the server has received so far in this test.
     */
    private fun codeRequests() = synchronized(requests) { requests.count { it["action"] == "getcode_new" } }

    @Test
    fun settingsAsksCodeAndOpensConfigLinkInBrowser() {
        val page = devicePage(device)
        tapInDetail(page, R.id.tvSetting)
        // The code is requested for the logged-in user's mobile, not the device's.
        assertEquals("09120000001", sent("getcode_new")!!["mobile"])
        assertEquals("کد تایید برای شما پیامک شد.", lastToast())
        typeCode(page, "12345")
        val browser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        val link = browser.dataString!!
        // The browser link carries the device id and the stored user token, with the typed code
        // last. The code is also kept in App.adminCode, and the dialog is dismissed.
        assertTrue(link, link.contains("mod=portal_deviced_configs&deviceid=101&apitoken=token"))
        assertTrue(link, link.endsWith("&code=12345"))
        assertEquals("12345", App.adminCode)
        assertNull(fragment(page, DialogCheckCode::class.java))
    }

    @Test
    fun commandsOfGsmDeviceOpenCommandsPageWithGsmLink() {
        // Type 9 selects the GSM commands page, which opens inside the app in FrgShowStaticPages
        // instead of in a browser.
        val page = devicePage(device.copy(id = "103", type = "9"))
        tapInDetail(page, R.id.tvOrder)
        typeCode(page, "54321")
        val container = next(page) as ActivityContainer
        assertEquals(Constant.Pages.PAGE_SHOW_STATICS, App.currentPage)
        val web = fragment(container, FrgShowStaticPages::class.java)!!.requireView()
            .findViewById<android.webkit.WebView>(R.id.webView)
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.contains("mod=portal_devices_commands_gsm&deviceid=103"))
        assertTrue(url, url.endsWith("&code=54321"))
    }

    @Test
    fun secondRequestWithinAMinuteAsksServerNothing() {
        val page = devicePage(device)
        tapInDetail(page, R.id.tvSetting)
        // The code dialog is closed and commands are opened for the same device right away. The
        // dialog appears again, but the server has still received only one getcode_new.
        click(fragment(page, DialogCheckCode::class.java)!!.requireView(), R.id.imgClose)
        tapInDetail(page, R.id.tvOrder)
        assertNotNull(fragment(page, DialogCheckCode::class.java))
        assertEquals(1, codeRequests())
    }

    @Test
    fun refusedCodeOpensNoDialogAndShowsMessage() {
        val page = devicePage(device)
        // Overrides the success reply. act false shows the server's message and opens no dialog.
        answer("getcode_new", """{"act":false,"message":"شماره موبایل ثبت نشده است."}""")
        tapInDetail(page, R.id.tvSetting)
        assertEquals("شماره موبایل ثبت نشده است.", lastToast())
        assertNull(fragment(page, DialogCheckCode::class.java))
    }

    @Test
    fun accountWithoutAccessIsRefused() {
        // This list lacks configcontroller, ordertodevice and other entries of OWNER_ACCESS. Both
        // actions are refused with a toast before any code is requested.
        val page = devicePage(device, access = "devicecontroller,quickcommand")
        tapInDetail(page, R.id.tvSetting)
        assertEquals(refused, lastToast())
        tapInDetail(page, R.id.tvOrder)
        assertEquals(refused, lastToast())
        assertEquals(0, codeRequests())
        assertNull(fragment(page, DialogCheckCode::class.java))
    }

    /** Play services that start the SMS retriever successfully, which Robolectric lacks. */
    @Implements(GoogleApi::class)
    class ShadowPlayServices {
        /**
         * Every doWrite call returns an already completed task with a null result.
         */
        @Implementation
        protected fun <TResult, A : Api.AnyClient> doWrite(call: TaskApiCall<A, TResult>): Task<TResult?> =
            Tasks.forResult(null)
    }

    @Test
    @Config(shadows = [ShadowPlayServices::class])
    fun smsCodeFillsAndAcceptsOpenCodeDialog() {
        val page = devicePage(device)
        tapInDetail(page, R.id.tvSetting)
        val otp = fragment(page, DialogCheckCode::class.java)!!.requireView().findViewById<OtpTextView>(R.id.otp_view)
        // Broadcasts a successful SMS retrieval to the app's own package. The app must take the
        // five-digit code 45506 from the text, fill the OTP view, accept it and open the browser
        // link.
        app.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.packageName)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "کد تایید ورود به بخش مدیریت دستگاه: 45506")
        )
        settle()
        assertEquals("45506", otp.otp)
        assertEquals("45506", App.adminCode)
        assertNull(fragment(page, DialogCheckCode::class.java))
        assertTrue(shadowOf(page).nextStartedActivity.dataString!!.endsWith("&code=45506"))
    }

    @Test
    fun browserLinkBackOpensBackFromWebThatRelaysToMain() {
        // The link must resolve through the manifest to ActivityBackFromWeb, which starts
        // ActivityMain and finishes itself.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ixdatec://back")).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(ActivityBackFromWeb::class.java.name, found.name)
        val back = start(ActivityBackFromWeb::class.java, link.setClassName(app, found.name))
        assertEquals(ActivityMain::class.java.name, shadowOf(back).nextStartedActivity.component!!.className)
        assertTrue(back.isFinishing)
    }
}
