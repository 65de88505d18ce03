/*
 * Drives the sign-in flows end to end through the splash, login, register and forgotten-password
 * screens. It checks field validation, what each form posts to the mock server, and what ends up
 * in shared preferences and App's static state. Tests switch server replies between steps with
 * answer, so the same button is pressed against different outcomes. A last test calls ApiBase
 * directly to fix which delegate callbacks each status code and body produce.
 */
package net.ixdatec.android

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.dao.api.WebServiceFactory
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlLocalDevice
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.activity.ActivityContainer
import net.ixdatec.android.view.activity.ActivityMain
import net.ixdatec.android.view.activity.ActivitySplash
import net.ixdatec.android.view.fragment.auth.DialogForgetPassword
import net.ixdatec.android.view.fragment.auth.FrgAuthLogin
import net.ixdatec.android.view.fragment.auth.FrgAuthRegister
import net.ixdatec.android.view.fragment.base.DialogNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog

class AuthTest : AppTestBase() {

    /**
     * A login reply with both user ids zero, which the login page reports as a wrong mobile or
     * password.
     */
    private val wrongUser = """{"mainuserid":0,"staffuserid":0}"""
    /**
     * A staff login reply with a limited accesslimit and the pipe-delimited device list
     * "|101|103|", which the test expects split into App.deviceListAccess as ["101", "103"].
     */
    private val staffUser = """{"mainuserid":1,"staffuserid":11,"mainusername":"مالک","staffusername":"کارمند",
        "managertype":false,"profileimg":"uploads%2Favatars%2Fdefault.png","diveceAccess":"|101|103|",
        "accesslimit":"devicecontroller,devicereports","diveceLimitAccess":true,"token":"t11"}"""
    /**
     * An owner login reply with the full access list and an empty device access string.
     */
    private val ownerUser = """{"mainuserid":1,"staffuserid":0,"mainusername":"مالک","managertype":true,
        "profileimg":"uploads%2Favatars%2Fdefault.png","diveceAccess":"","accesslimit":"$OWNER_ACCESS","token":"t1"}"""

    /**
     * Empty-list replies for the list actions the main screen fetches, so opening ActivityMain
     * meets no 400 reply.
     */
    private fun mainAnswers() {
        listOf("get_device_list", "get_device_list_staff", "get_device_cat", "get_history_archives_list", "get_staff_list")
            .forEach { answer(it, "[]") }
    }

    /**
     * With no stored user, the splash moves on to ActivityContainer showing the login fragment.
     * The settle lets the splash finish its checks before next reads the started intent.
     */
    private fun loginPage(): ActivityContainer {
        val splash = start(ActivitySplash::class.java)
        settle()
        return next(splash) as ActivityContainer
    }

    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    @Test
    fun loginChecksFieldsRejectsWrongPasswordAndStoresUser() {
        val page = loginPage()
        val root = fragment(page, FrgAuthLogin::class.java)!!.requireView()
        // A four-digit mobile is rejected with an error on the mobile field.
        type(root, R.id.edtMobile, "0912")
        type(root, R.id.edtPassword, "1234")
        click(root, R.id.linLogin)
        assertEquals("لطفا شماره موبایل خود را وارد کنید.", root.findViewById<EditText>(R.id.edtMobile).error)
        type(root, R.id.edtMobile, "09120000011")
        // With a full eleven-digit mobile, the two-character password is rejected next. Neither
        // failed attempt reaches the server, which sent returning null confirms.
        type(root, R.id.edtPassword, "12")
        click(root, R.id.linLogin)
        assertEquals("لطفا رمز عبور خود را وارد کنید.", root.findViewById<EditText>(R.id.edtPassword).error)
        assertNull(sent("login"))

        // A zero-id reply shows the wrong-credentials toast and starts no screen.
        answer("login", wrongUser)
        type(root, R.id.edtPassword, "9999")
        click(root, R.id.linLogin)
        assertEquals("نام کاربری یا رمز عبور صحیح نیست.", lastToast())
        assertNull(shadowOf(page).nextStartedActivity)

        // The staff reply must store the entered mobile and password, the reply's access list and
        // the staff flag, and parse its device list.
        answer("login", staffUser)
        mainAnswers()
        type(root, R.id.edtPassword, "4321")
        click(root, R.id.linLogin)
        assertEquals("4321", sent("login")!!["pass"])
        val prefs = SharedPreferencesHelper(app)
        assertEquals(11, prefs.userModel!!.staffuserid)
        assertEquals("09120000011", prefs.sharedPreferencesLoad("user", ""))
        assertEquals("4321", prefs.sharedPreferencesLoad("pass", ""))
        assertEquals("devicecontroller,devicereports", prefs.sharedPreferencesLoad("access", ""))
        assertTrue(App.isStaff)
        assertEquals(listOf("101", "103"), App.deviceListAccess)

        // Cleared so sent below sees only the login that the new splash sends with the stored
        // credentials.
        requests.clear()
        // After a login the container restarts the splash, which logs in again with the saved
        // mobile and then opens ActivityMain.
        val splash = next(page) as ActivitySplash
        settle()
        assertEquals("09120000011", sent("login")!!["mobile"])
        assertTrue(next(splash) is ActivityMain)
    }

    @Test
    fun startWithStoredUserOpensMainAndNoNetworkRetries() {
        // Owner stored, fingerprint option on but biometrics unavailable, and no active network:
        // the splash must neither log in nor move on, and must show DialogNetwork instead.
        loggedIn()
        // fingerprint login is on, but the device can no longer take a fingerprint
        SharedPreferencesHelper(app).sharedPreferencesSave("finger", true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        answer("login", ownerUser)
        mainAnswers()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the network can be restored before the retry.
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        val controller = Robolectric.buildActivity(ActivitySplash::class.java).setup()
        settle()
        // The network check runs again while still offline. With the recreate below, the single()
        // call then requires exactly one DialogNetwork, not one per check.
        controller.get().isNetworkConnected(true)
        settle()
        // the screen turns: the sheet shown again is the new screen's own
        controller.recreate()
        settle()
        val splash = controller.get()
        // single() throws if there is no DialogNetwork or more than one.
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<DialogNetwork>().single()
        assertNull(sent("login"))
        assertNull(shadowOf(splash).nextStartedActivity)

        shadowOf(cm).setActiveNetworkInfo(online)
        // With the network back, the retry button logs in with the password 1234 that loggedIn
        // stored, then opens the main screen.
        click(dialog.requireView(), R.id.network_retry)
        assertEquals("1234", sent("login")!!["pass"])
        assertTrue(next(splash) is ActivityMain)
    }

    @Test
    fun registerChecksFieldsAndGoesBackToLogin() {
        val login = loginPage()
        // tvRegister on the login page starts a second container showing the register page and
        // sets App.currentPage to PAGE_REGISTER.
        click(fragment(login, FrgAuthLogin::class.java)!!.requireView(), R.id.tvRegister)
        val page = next(login) as ActivityContainer
        assertEquals(Constant.Pages.PAGE_REGISTER, App.currentPage)
        val root = fragment(page, FrgAuthRegister::class.java)!!.requireView()
        // The mobile is checked first, then the name; a two-letter name is rejected. Only after
        // both pass is register posted.
        type(root, R.id.edtMobile, "0912")
        click(root, R.id.linRegister)
        assertEquals("لطفا شماره موبایل خود را وارد کنید.", root.findViewById<EditText>(R.id.edtMobile).error)
        type(root, R.id.edtMobile, "09120000077")
        type(root, R.id.edtName, "عل")
        click(root, R.id.linRegister)
        assertEquals("لطفا نام و نام خانوادگی خود را وارد کنید.", root.findViewById<EditText>(R.id.edtName).error)
        assertNull(sent("register"))

        // With act false, the server's message is shown verbatim as a toast and the page stays
        // open.
        answer("register", """{"act":false,"message":"این شماره قبلا ثبت شده است."}""")
        type(root, R.id.edtName, "علی نو")
        click(root, R.id.linRegister)
        assertEquals("این شماره قبلا ثبت شده است.", lastToast())
        assertNull(shadowOf(page).nextStartedActivity)

        // With act true, the posted form carries the typed name and the page finishes itself.
        answer("register", """{"act":true,"message":"ثبت نام انجام شد.","id":5}""")
        click(root, R.id.linRegister)
        assertEquals("علی نو", sent("register")!!["name"])
        // back on the login page that opened this one, with no new page started
        assertTrue(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun forgottenPasswordLogsInWithTheCode() {
        val page = loginPage()
        // tvForget opens DialogForgetPassword, prefilled with the mobile typed on the login form.
        val login = fragment(page, FrgAuthLogin::class.java)!!
        type(login.requireView(), R.id.edtMobile, "09120000001")
        click(login.requireView(), R.id.tvForget)
        val dialog = fragment(page, DialogForgetPassword::class.java)!!
        val root = dialog.requireView()
        assertEquals("09120000001", root.findViewById<EditText>(R.id.forget_user_edt_mobile).text.toString())

        // the code goes only to the phone by SMS; the server checks it as the new password
        answer("forget", """{"act":true,"message":"کد ارسال شد."}""")
        // The first press of done posts forget with the mobile. On act true the dialog shows the
        // OTP row and changes its title, so the same button now submits the code.
        click(root, R.id.activate_tv_done)
        assertEquals("09120000001", sent("forget")!!["mobile"])
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.linOtp).visibility)
        assertEquals("لطفا کد دریافتی را وارد نمایید.", root.findViewById<TextView>(R.id.activate_tv_title).text)

        // Done with no code entered shows an error toast, keeps the dialog and sends no login.
        click(root, R.id.activate_tv_done)
        assertEquals("کد وارد شده صحیح نیست!", lastToast())
        assertTrue(dialog.isAdded)
        assertNull(sent("login"))

        answer("login", ownerUser)
        // The five-digit code is posted as the login password. Once the owner reply accepts it,
        // the code is saved as the stored password and the splash is started.
        dialog.otpView.setOTP("54321")
        click(root, R.id.activate_tv_done)
        assertEquals("54321", sent("login")!!["pass"])
        assertEquals("54321", SharedPreferencesHelper(app).sharedPreferencesLoad("pass", ""))
        assertTrue(next(page) is ActivitySplash)
    }

    @Test
    fun logoutFromDrawerClearsLoginAndLocalCameras() {
        loggedIn()
        mainAnswers()
        // A stored user, one local camera row and the main screen. The drawer's exit item asks for
        // confirmation in an AlertDialog whose positive button logs out.
        App.db.appDao().insertUpdateLocalDevice(MdlLocalDevice(0, "101", "دوربین", "192.168.1.10", arrayListOf("80")))
        val main = start(ActivityMain::class.java)
        settle()
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
            .menu.performIdentifierAction(R.id.nav_exit, 0)
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // Logout must empty the local camera table and drop the user model and saved mobile. It
        // then restarts at the splash, which, with no user, goes to the login page.
        assertTrue(App.db.appDao().getLocalDevice().isEmpty())
        assertNull(SharedPreferencesHelper(app).userModel)
        assertEquals("", SharedPreferencesHelper(app).sharedPreferencesLoad("user", ""))
        val splash = next(main) as ActivitySplash
        settle()
        next(splash) as ActivityContainer
        assertEquals(Constant.Pages.PAGE_LOGIN, App.currentPage)

        // the logout that leaves no screen to finish opens the splash from the application
        loggedIn()
        // logoutNoExit starts the splash from the application context, so the start is recorded on
        // the application's shadow.
        app.logoutNoExit()
        assertNull(SharedPreferencesHelper(app).userModel)
        assertEquals(ActivitySplash::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun apiBaseAnswers() {
        val api = WebServiceFactory.create(app, true)
        val log = ArrayList<String>()
        // ApiBase reports through these four callbacks. log keeps their order so each case can
        // compare the whole sequence.
        val delegate = object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(result: Any) { log.add("success") }
            override fun onFailed(error: String) { log.add("failed:$error") }
            override fun onResult(code: Int) { log.add("result:$code") }
            override fun onLogOut() { log.add("logout") }
        }
        // Registers the forget reply, runs one call through ApiBase, settles four rounds (1 s of
        // looper time) and returns the callbacks in order.
        fun run(code: Int, body: String): List<String> {
            log.clear()
            answer("forget", body, code)
            ApiBase(app).execute(api.forget(App.deviceCode, "forget", "09120000001"), delegate)
            settle(4)
            return log.toList()
        }
        // A 401 gives onResult(401) followed by onLogOut, with no onFailed.
        assertEquals(listOf("result:401", "logout"), run(401, ""))
        // a JSON null is the 200 with no body; a zero-length one fails in Gson's converter
        assertEquals(listOf("result:200", "result:404", "failed:" + app.getString(R.string.ERR_NO_DATA)), run(200, "null"))
        // An empty 200 body is reported as result 500 with the server-not-responding message.
        assertEquals(listOf("result:500", "failed:" + app.getString(R.string.ERR_SERVER_NOT_RESPONDING)), run(200, ""))
        // For a 400 with a JSON body, the msg field reaches onFailed unchanged.
        assertEquals(listOf("result:400", "failed:شماره یافت نشد."), run(400, """{"status":false,"msg":"شماره یافت نشد."}"""))
        // A non-JSON body at 500 gives the can't-parse message.
        assertEquals(listOf("result:500", "failed:" + app.getString(R.string.ERR_SERVER_RESPONSE_CANT_PARSE)), run(500, "<html>"))

        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, ApiBase fails at once with the no-network message and no result
        // code, and the server records no forget request.
        shadowOf(cm).setActiveNetworkInfo(null)
        requests.clear()
        assertEquals(listOf("failed:" + app.getString(R.string.ERR_NO_NETWORK)), run(200, "{}"))
        assertNull(sent("forget"))
    }
}
