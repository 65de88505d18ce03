/*
 * Exercises the main dashboard under Robolectric: each test logs in through the base class, starts
 * ActivityMain, lets queued work finish with settle, then checks views, recorded server requests
 * and toasts. The @Before method registers list replies whose sizes (3 devices, 2 history entries,
 * 1 staff) are what the tile counters are checked against. Helpers cover the repeated steps:
 * reading a TextView, tapping and reading a snackbar before it times out, and reading the "page"
 * extra from the next started activity. Drawer entries are tapped through the window's decor view,
 * so the drawer is not opened first.
 */
package net.ixdatec.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.material.textfield.TextInputEditText
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.activity.ActivityMain
import net.ixdatec.android.view.fragment.auth.DialogChangePassword
import net.ixdatec.android.view.fragment.base.DialogProfileDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class DashboardTest : AppTestBase() {

    @Before
    fun lists() {
        // The three device entries give the device tile its count of 3; tests that need other
        // replies register them after this has run.
        answer("get_device_list", """[{"id":"101"},{"id":"102"},{"id":"103"}]""")
        answer("get_history_archives_list", """[{"id":"1"},{"id":"2"}]""")
        answer("get_staff_list", """[{"id":"11"}]""")
        answer("get_device_cat", """[{"id":"1","title":"دزدگیر","type":"1"}]""")
    }

    /**
     * Each call starts a fresh ActivityMain; settle lets its start-up requests be answered before
     * any view is read.
     */
    private fun main(): ActivityMain = start(ActivityMain::class.java).also { settle() }

    /**
     * Returns the shown text as a String, so assertEquals compares content rather than
     * CharSequence instances.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Taps [id] and runs only what is due now, while a short snackbar is still up. */
    private fun snackAfterTap(a: Activity, id: Int): String {
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The snackbar's text view id comes from the Material library, because the snackbar layout
        // is inflated by it and not by the app.
        return text(a, com.google.android.material.R.id.snackbar_text)
    }

    /**
     * nextStartedActivity also removes the intent from Robolectric's queue, so each call sees the
     * next started activity, or null once none is left.
     */
    private fun page(a: Activity): Any? =
        shadowOf(a).nextStartedActivity.getSerializableExtra("page")

    /** Taps a drawer item, as NavigationView lays them out. */
    private fun nav(a: Activity, id: Int) = click(a.window.decorView, id)

    @Test
    fun countsTilesAndStoredCategories() {
        loggedIn()
        val a = main()
        // 3, 2 and 1 match the number of entries in the @Before replies for devices, history and
        // staff.
        assertEquals("3", text(a, R.id.tvDeviceCount))
        assertEquals("2", text(a, R.id.tvReportCount))
        assertEquals("1", text(a, R.id.userListSize))
        // loggedIn is called without staff here, so the user line shows the main-account label.
        assertEquals("مالک", text(a, R.id.tvUserData))
        // The category title from get_device_cat is stored on App and looked up by its id "1".
        assertEquals("دزدگیر", App.getDeviceTypeTitle("1"))
        // an account with no profile picture gets the fallback icon
        val helper = SharedPreferencesHelper(app)
        // The second start reads the saved copy with profileimg null; a non-null drawable shows
        // the no-picture path still sets an icon.
        helper.saveUserModel(helper.userModel!!.copy(profileimg = null))
        assertNotNull(main().findViewById<ImageView>(R.id.imgAvatar).drawable)
        // Categories were fetched once across both starts while the device list was fetched by
        // each start, so the second start reuses the stored categories.
        assertEquals(1, requests.count { it["action"] == "get_device_cat" })
        assertEquals(2, requests.count { it["action"] == "get_device_list" })

        // Each tile tap starts the container activity; page consumes that intent, so the three
        // checks do not see each other's intents.
        click(a.window.decorView, R.id.linDeviceList)
        assertEquals(Constant.Pages.PAGE_DEVICE_LIST, page(a))
        click(a.window.decorView, R.id.linReports)
        assertEquals(Constant.Pages.PAGE_REPORT_LIST, page(a))
        click(a.window.decorView, R.id.linUsers)
        assertEquals(Constant.Pages.PAGE_USER_LIST, page(a))

        // The access value is changed on the running activity, so it is read at tap time: the
        // device tile then shows a refusal snackbar instead of opening.
        SharedPreferencesHelper(app).sharedPreferencesSave("access", "devicereports")
        assertEquals("حساب کاربری شما به این بخش دسترسی ندارد.", snackAfterTap(a, R.id.linDeviceList))
        // null because the refused tap started nothing and the earlier intents were already
        // consumed by page.
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun staffSeesOnlyGrantedDevicesAndNoProfile() {
        answer("get_device_list_staff", """[{"id":"101"},{"id":"102"}]""")
        // A staff login makes the dashboard ask get_device_list_staff instead of the main list.
        loggedIn(staff = true, access = "devicecontroller")
        // Only "101" is granted, so of the two devices in the staff reply only that one is kept in
        // App.deviceList and counted.
        App.deviceListAccess = arrayListOf("101")
        val a = main()
        // The staff list request carries the staff account's id "11" as userid.
        assertEquals("11", sent("get_device_list_staff")!!["userid"])
        assertEquals(listOf("101"), App.deviceList.map { it.id })
        assertEquals("1", text(a, R.id.tvDeviceCount))
        // Both the reports and users tiles are hidden for staff, and the staff list is never
        // requested.
        assertEquals(View.GONE, a.findViewById<View>(R.id.linReports).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.linUsers).visibility)
        assertNull(sent("get_staff_list"))

        // The profile entry refuses staff with a snackbar; the later settle runs any pending
        // transaction, so a null dialog means none was added.
        assertEquals("حساب شما دسترسی برای این قابلیت را ندارد.", snackAfterTap(a, R.id.nav_profile))
        settle()
        assertNull(fragment(a, DialogProfileDetail::class.java))
    }

    @Test
    fun profileLoadsAndSaves() {
        // selectedItem matches only if each spinner offers the replied value among its options.
        answer("get_profile", """{"city":"تهران","mail":"a@b.ir","gender":"خانم","numbers":"3","sendsms":"خیر"}""")
        answer("update_profile", """{"act":true,"message":"ذخیره شد"}""")
        loggedIn()
        val a = main()
        nav(a, R.id.nav_profile)
        val root = fragment(a, DialogProfileDetail::class.java)!!.requireView()
        // The profile is requested for mainuserid "1", the main account set up by loggedIn.
        assertEquals("1", sent("get_profile")!!["mainuserid"])
        assertEquals("تهران", root.findViewById<TextInputEditText>(R.id.edtCity).text.toString())
        assertEquals("خانم", root.findViewById<Spinner>(R.id.spinnerGender).selectedItem)
        assertEquals("3", root.findViewById<Spinner>(R.id.spinnerNumbers).selectedItem)

        // Only the city is edited; the sent form shows the other fields go back exactly as loaded.
        root.findViewById<TextInputEditText>(R.id.edtCity).setText("شیراز")
        click(root, R.id.tvDone)
        val form = sent("update_profile")!!
        assertEquals(listOf("شیراز", "a@b.ir", "خانم", "خیر"), listOf(form["city"], form["mail"], form["gender"], form["sendsms"]))
        // The toast carries the reply's message, and the dialog is dismissed after a successful
        // save.
        assertEquals("ذخیره شد", lastToast())
        assertNull(fragment(a, DialogProfileDetail::class.java))
    }

    @Test
    fun avatarUploadsPickedImage() {
        answer("changelogo", """{"act":true,"message":"ذخیره شد","profileimg":"uploads%2Favatars%2Fa.jpg"}""")
        loggedIn()
        val a = main()
        // The avatar entry starts the image picker for a result; the request code check ties the
        // result delivered below to that request.
        nav(a, R.id.nav_avatar)
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(1234, pick.requestCode)
        // The picker is built from the intent the dashboard sent, so it runs with the options the
        // app set.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup().get()
        val image = File(app.cacheDir, "photo.jpg")
        // A real 40×30 JPEG is written to the cache so the picker has a decodable file to process.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", image)
        // Returning RESULT_OK with the file's Uri to the activity the picker started plays the
        // role of the user choosing the file; the picker then sets its own result.
        shadowOf(picker).receiveResult(
            shadowOf(picker).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image))
        )
        // The picker's result code and intent go back to the dashboard as the answer to the pick
        // request, which starts the upload.
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()

        val form = sent("changelogo")!!
        // staffuserid "0" marks the upload as coming from the main account, not a staff account.
        assertEquals(listOf("1", "0"), listOf(form["mainuserid"], form["staffuserid"]))
        // The multipart body has a file part named input-file-max-fs and declares a JPEG content
        // type.
        assertTrue(form["body"]!!.contains("name=\"input-file-max-fs\"; filename=\""))
        assertTrue(form["body"]!!.contains("Content-Type: image/jpeg"))
        // The toast is the app's own success text, not the "message" field of the reply.
        assertEquals("با موفقیت انجام شد", lastToast())
        val avatar = a.findViewById<View>(R.id.imgAvatar)
        // Glide's request on the header avatar now loads the picked file
        val request = avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as com.bumptech.glide.request.Request
        assertTrue(request.toString().contains(shadowOf(picker).resultIntent.getStringExtra("extra.file_path")!!))
        // and has drawn it
        assertTrue(request.isComplete)
    }

    @Test
    fun changePasswordIsSentOnlyWhenBothMatch() {
        answer("changepass", """{"act":true,"message":"رمز عبور تغییر کرد"}""")
        loggedIn()
        val a = main()
        nav(a, R.id.nav_change_pass)
        val root = fragment(a, DialogChangePassword::class.java)!!.requireView()
        // Two different passwords: both fields get the same error and changepass is never sent.
        root.findViewById<TextInputEditText>(R.id.edtPassword1).setText("9876")
        root.findViewById<TextInputEditText>(R.id.edtPassword2).setText("9875")
        click(root, R.id.activate_tv_done)
        val error = "رمز عبور یکسان نیست یا وارد نشده است"
        assertEquals(error, root.findViewById<TextInputEditText>(R.id.edtPassword1).error)
        assertEquals(error, root.findViewById<TextInputEditText>(R.id.edtPassword2).error)
        assertNull(sent("changepass"))

        // Once both match, the request carries mainuserid "1", staffuserid "0" and the password,
        // and the dialog closes after the success toast.
        root.findViewById<TextInputEditText>(R.id.edtPassword2).setText("9876")
        click(root, R.id.activate_tv_done)
        assertEquals(listOf("1", "0", "9876"), sent("changepass")!!.let { listOf(it["mainuserid"], it["staffuserid"], it["pass"]) })
        assertEquals("رمز عبور تغییر کرد", lastToast())
        assertNull(fragment(a, DialogChangePassword::class.java))
    }

    @Test
    fun fingerprintSwitch() {
        loggedIn()
        val a = main()
        // Robolectric's shadow of the system BiometricManager decides what the app is told about
        // biometric support.
        val biometric = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        // Without support the menu entry only toasts and leaves the "finger" preference false.
        biometric.setCanAuthenticate(false)
        nav(a, R.id.nav_fingerprint)
        assertTrue(lastToast()!!.startsWith("دستگاه شما ورود با اثر انگشت را پشتیبانی نمی‌کند."))
        assertFalse(SharedPreferencesHelper(app).sharedPreferencesLoad("finger", false))

        biometric.setCanAuthenticate(true)
        nav(a, R.id.nav_fingerprint)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(SharedPreferencesHelper(app).sharedPreferencesLoad("finger", false))
        assertEquals("ورود با اثر انگشت فعال شد.", lastToast())
    }

    @Test
    fun backTwiceCloses() {
        loggedIn()
        val a = main()
        // idle lets the exit snackbar show without running any delayed task, so its time window is
        // still open.
        a.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.global_exit_title), text(a, com.google.android.material.R.id.snackbar_text))
        assertFalse(a.isFinishing)
        // The second press comes before any delayed task has run, so it falls inside that window
        // and finishes the activity.
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
