/*
 * Drives the device list page and the dialogs opened from it: detail, new or edited device,
 * partition status, SMS commands, outputs and quick actions. Each test opens ActivityContainer on
 * PAGE_DEVICE_LIST, reloads the list through FrgDevice.getData, then taps rows and dialog buttons
 * and checks recorded server forms, toasts and the last SMS held by Robolectric's SmsManager
 * shadow. Every SMS send passes through Dexter's permission activity, which dexter builds from the
 * intent the app started, and then through a confirmation dialog answered by confirm. The @Before
 * method clears App's device and category lists, since they are held on App rather than by an
 * activity.
 */
package net.ixdatec.android

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.telephony.SmsManager
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.DexterActivity
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlDeviceCategory
import net.ixdatec.android.dao.entity.MdlStatus
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.activity.ActivityContainer
import net.ixdatec.android.view.adapter.AdapterStatus
import net.ixdatec.android.view.fragment.base.DialogActions
import net.ixdatec.android.view.fragment.base.DialogDeviceDetail
import net.ixdatec.android.view.fragment.base.DialogNewDevice
import net.ixdatec.android.view.fragment.base.DialogOutput
import net.ixdatec.android.view.fragment.base.DialogSmsMessages
import net.ixdatec.android.view.fragment.device.FrgDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DeviceTest : AppTestBase() {

    /**
     * Mobile, serial and name derive from the id: "101" gives mobile "0935101", serial "S101" and
     * name "dev101"; admin fills sendadminst, shown as the admin-introduced label.
     */
    private fun dev(id: String, type: String, admin: String = "0") =
        """{"id":"$id","serial":"S$id","type":"$type","mobile":"0935$id","name":"dev$id","date":"14030105",
        "registerby":"1","registerbystaff":"0","memberid":"1","actstate":"1","place":"p","token":"t",
        "deadtime":"14040105","sendadminst":"$admin"}"""

    /**
     * Replaces the get_device_list reply; the first device given becomes row 0 after the next
     * reload.
     */
    private fun devices(vararg d: String) = answer("get_device_list", "[${d.joinToString(",")}]")

    @Before
    fun setUp() {
        App.deviceList.clear()
        // the dashboard has loaded the categories before its device tile is tapped
        App.deviceListCat.clear()
        // Categories are seeded directly as well as answered because the list page is opened
        // without the dashboard that loads them; GSM, type "9", is spinner entry 1.
        App.deviceListCat.addAll(listOf(MdlDeviceCategory("1", "دزدگیر اماکن", "1"), MdlDeviceCategory("9", "GSM", "9")))
        answer("get_device_cat", """[{"id":"1","title":"دزدگیر اماکن","type":"1"},{"id":"9","title":"GSM","type":"9"}]""")
        // Row 0 is device 101 of type 1 and row 1 is device 103 of type 9.
        devices(dev("101", "1"), dev("103", "9"))
        // Granted up front so Dexter reports the permission as granted; tests that need a refusal
        // deny it themselves.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
    }

    /** The dashboard's device tile page, refreshed as a pull to refresh does. */
    private fun openList(): ActivityContainer {
        loggedIn()
        val a = start(
            ActivityContainer::class.java,
            Intent(app, ActivityContainer::class.java).putExtra("page", Constant.Pages.PAGE_DEVICE_LIST)
        )
        refresh(a)
        return a
    }

    private fun refresh(a: Activity) {
        // getData is the reload a pull to refresh triggers; settle lets the request be answered
        // and the adapter rebind.
        fragment(a as ActivityContainer, FrgDevice::class.java)!!.getData()
        settle()
    }

    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.recyclerItem)
    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so this only works for
     * bound rows and fails at once otherwise.
     */
    private fun row(a: Activity, pos: Int) = list(a).findViewHolderForAdapterPosition(pos)!!.itemView
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
    private fun decor(a: Activity) = a.window.decorView

    private fun openDetail(a: ActivityContainer, pos: Int, rep: String): View {
        // The rep field carries the partition states the detail dialog draws as status circles.
        answer(
            "get_device_item_lastactivity",
            """{"id":"1","mobile":"m","acttime":"1403/09/15 10:20:05","registerdate":"14030915","registertime":"10:20:05","rep":"$rep","TI":"1"}"""
        )
        click(row(a, pos), R.id.linMain)
        return fragment(a, DialogDeviceDetail::class.java)!!.requireView()
    }

    /** Builds the DexterActivity that the SEND_SMS request started, so it answers (granted). */
    private fun dexter(a: Activity): DexterActivity =
        Robolectric.buildActivity(DexterActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
            .also { settle() }

    /** Answers the permission request that [dexter] made with a refusal. */
    private fun refuse(dexter: DexterActivity) {
        val asked = shadowOf(dexter).lastRequestedPermission
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        assertEquals("دسترسی پیامک برای ارسال پیام مورد نیاز است. پس از اعطای دسترسی می‌توانید پیامک ارسال کنید", lastToast())
    }

    /**
     * Answers the latest AlertDialog with the given button, positive unless told otherwise.
     */
    private fun confirm(button: Int = DialogInterface.BUTTON_POSITIVE) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        settle()
    }

    /**
     * Joins the last text message's destination and body, e.g. "0935101 ena_P2".
     */
    private fun lastSms() = shadowOf(SmsManager.getDefault()).lastSentTextMessageParams.let {
        it.destinationAddress + " " + it.text
    }

    @Test
    fun listShowsRowsAndRefreshUpdatesThem() {
        val a = openList()
        assertEquals(2, list(a).childCount)
        val r = row(a, 0)
        // The date "14030105" is shown as "1403/01/05", and sendadminst "0" gives the
        // not-introduced admin label.
        assertEquals(
            listOf("موبایل: 0935101", "سریال: S101", "نام دستگاه: dev101", "نوع دستگاه: دزدگیر اماکن",
                "(ادمین معرفی نشده)", "تاریخ ثبت: 1403/01/05"),
            listOf(R.id.tvMobile, R.id.tvSerial, R.id.tvName, R.id.tvType, R.id.tvAdmin, R.id.tvDate).map { text(r, it) }
        )
        // A new device placed first in the reply shows as row 0 after the reload, so the adapter
        // takes the new data.
        devices(dev("104", "1"), dev("101", "1"), dev("103", "9"))
        refresh(a)
        assertEquals("موبایل: 0935104", text(row(a, 0), R.id.tvMobile))

        // staff: their own list, only the devices granted to them
        loggedIn(staff = true)
        // Only "103" is granted, so the two devices in the staff reply leave a single row.
        App.deviceListAccess = arrayListOf("103")
        answer("get_device_list_staff", "[${dev("101", "1")},${dev("103", "9")}]")
        refresh(a)
        assertEquals("11", sent("get_device_list_staff")!!["userid"])
        assertEquals(1, list(a).childCount)
        assertEquals("موبایل: 0935103", text(row(a, 0), R.id.tvMobile))

        // the toolbar's back button shows and closes the page
        val back = a.findViewById<View>(R.id.toolbar_img_back)
        // The toolbar's back button is visible on this page and finishes it.
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun addWithCategoryAndEditOrRefuse() {
        val a = openList()
        answer("add_device", """{"act":true,"message":"دستگاه ثبت شد"}""")
        click(decor(a), R.id.tvNewDevice)
        var v = fragment(a, DialogNewDevice::class.java)!!.requireView()
        v.findViewById<EditText>(R.id.edtDevMobile).setText("09350000555")
        v.findViewById<EditText>(R.id.edtDevName).setText("انبار")
        // settle lets the spinner's selection listener run before Done is tapped.
        v.findViewById<Spinner>(R.id.spinnerType).setSelection(1)
        settle()
        // The list reply is switched before Done, so the reload after a successful add shows
        // device 555 on top.
        devices(dev("555", "9"), dev("101", "1"), dev("103", "9"))
        click(v, R.id.tvDone)
        val add = sent("add_device")!!
        // A new device is sent with deviceid "0"; the later edit sends its real id "555".
        assertEquals(listOf("9", "09350000555", "انبار", "0", "1"),
            listOf("type", "mobile", "name", "deviceid", "mainuserid").map { add[it] })
        assertEquals("دستگاه ثبت شد", lastToast())
        assertNull(fragment(a, DialogNewDevice::class.java))
        assertEquals("موبایل: 0935555", text(row(a, 0), R.id.tvMobile))

        click(row(a, 0), R.id.imgEdit)
        v = fragment(a, DialogNewDevice::class.java)!!.requireView()
        // The edit opens the same dialog filled from row 0.
        assertEquals("0935555", v.findViewById<EditText>(R.id.edtDevMobile).text.toString())
        v.findViewById<EditText>(R.id.edtDevName).setText("دفتر")
        click(v, R.id.tvDone)
        assertEquals(listOf("555", "9", "دفتر"), listOf("deviceid", "type", "name").map { sent("add_device")!![it] })

        // With access "devicecontroller" the edit button only toasts a refusal and opens no
        // dialog.
        SharedPreferencesHelper(app).sharedPreferencesSave("access", "devicecontroller")
        click(row(a, 0), R.id.imgEdit)
        assertEquals("حساب کاربری شما به این بخش دسترسی ندارد.", lastToast())
        assertNull(fragment(a, DialogNewDevice::class.java))
    }

    @Test
    fun addWithNoCategoryIsRefused() {
        // With no categories, Done refuses with a toast and add_device is never sent.
        answer("get_device_cat", "[]")
        val a = openList()
        click(decor(a), R.id.tvNewDevice)
        click(fragment(a, DialogNewDevice::class.java)!!.requireView(), R.id.tvDone)
        assertEquals("لطفا ابتدا نوع دستگاه را انتخاب کنید.", lastToast())
        assertNull(sent("add_device"))
    }

    /**
     * Scrolls each status item into view so its holder exists, then pairs its label with the
     * drawable resource its background was created from.
     */
    private fun circles(v: View): List<Pair<String, Int>> {
        val rec = v.findViewById<RecyclerView>(R.id.recStatus)
        return (0 until rec.adapter!!.itemCount).map {
            rec.scrollToPosition(it)
            settle(1)
            val item = rec.findViewHolderForAdapterPosition(it)!!.itemView
            text(item, R.id.tvPartition) to shadowOf(item.findViewById<View>(R.id.relBack).background).createdFromResId
        }
    }

    @Test
    fun detailShowsLastStatusAndPartitionTapSendsSms() {
        val a = openList()
        // As the expected list shows, "P1AP2BP3AP4LP5AL" gives P1 green, P2 red, P3 green, P4 red,
        // the fifth item labelled CM in green, and a yellow power item at the end.
        val v = openDetail(a, 0, "P1AP2BP3AP4LP5AL")
        assertEquals("موبایل: 0935101", text(v, R.id.tvDeviceNumber))
        assertEquals("آخرین پیام/ارتباط: 1403/09/15 10:20:05", text(v, R.id.tvLastStatus))
        val g = R.drawable.circle_green
        val red = R.drawable.circle_red
        assertEquals(
            listOf("P1" to g, "P2" to red, "P3" to g, "P4" to red, "CM" to g, "\u26a1\ufe0e" to R.drawable.circle_yellow),
            circles(v)
        )

        val rec = v.findViewById<RecyclerView>(R.id.recStatus)
        // Each item is scrolled into view first so its holder exists to be tapped.
        rec.scrollToPosition(1); settle(1)
        click(rec.findViewHolderForAdapterPosition(1)!!.itemView, R.id.linMain)
        dexter(a)
        confirm()
        // Tapping P2 and confirming positively sends "ena_P2" to the device's mobile; the CM item
        // with the negative button sends "dis_M".
        assertEquals("0935101 ena_P2", lastSms())
        rec.scrollToPosition(4); settle(1)
        click(rec.findViewHolderForAdapterPosition(4)!!.itemView, R.id.linMain)
        dexter(a)
        confirm(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("0935101 dis_M", lastSms())
    }

    @Test
    fun typeNineStatusShowsInputs() {
        val a = openList()
        // Row 1 is the type-9 device: its status shows six IN items, all red, and the zones button
        // is hidden.
        val v = openDetail(a, 1, "I1AI2BI3AI4BI5AL")
        assertEquals((1..6).map { "IN$it" to R.drawable.circle_red }, circles(v))
        assertEquals(View.GONE, v.findViewById<View>(R.id.tvZones).visibility)
    }

    @Test
    fun smsCommandsAreSentAfterConfirmation() {
        val a = openList()
        // Update opens DialogSmsMessages only after its own Dexter round, hence the dexter call
        // before reading the dialog.
        click(openDetail(a, 0, "P1AP2AP3AP4AP5A"), R.id.tvUpdate)
        dexter(a)
        val v = fragment(a, DialogSmsMessages::class.java)!!.requireView()
        // Each button goes through Dexter and confirmation; the results are collected in tap
        // order.
        val sentTexts = listOf(R.id.tvActiveDevice, R.id.deActiveDevice, R.id.ActiveMoshaaat, R.id.DeActiveMoshaaat).map {
            click(v, it)
            dexter(a)
            confirm()
            lastSms()
        }
        assertEquals(listOf("dev_en", "dev_dis", "ena_M", "dis_M").map { "0935101 $it" }, sentTexts)
        // with the permission taken back meanwhile, a tap asks for it again and sends nothing
        shadowOf(app).denyPermissions(Manifest.permission.SEND_SMS)
        click(v, R.id.tvActiveDevice)
        refuse(dexter(a))
        assertEquals("0935101 dis_M", lastSms())
    }

    private fun openOutputs(a: ActivityContainer): View {
        click(openDetail(a, 0, "P1AP2AP3AP4AP5A"), R.id.tvOutput)
        return fragment(a, DialogOutput::class.java)!!.requireView()
    }

    @Test
    fun outputsSendCommandsAndRename() {
        val a = openList()
        val v = openOutputs(a)
        // Time "15", spinnerAll entry 2 and spinnerAllOn entry 1 give "cout315" and "OUTon2": the
        // chosen entry is sent one-based, the time follows it.
        v.findViewById<EditText>(R.id.edtTime).setText("15")
        v.findViewById<Spinner>(R.id.spinnerAll).setSelection(2)
        v.findViewById<Spinner>(R.id.spinnerAllOn).setSelection(1)
        settle()
        click(v, R.id.actionSendAll)
        dexter(a)
        confirm()
        assertEquals("0935101 cout315", lastSms())
        click(v, R.id.tvSendOn)
        dexter(a)
        confirm()
        assertEquals("0935101 OUTon2", lastSms())

        v.findViewById<EditText>(R.id.edtName).setText("چراغ حیاط")
        // The name is stored under "out1_101", built with the device id 101, and replaces
        // spinnerAll's first entry.
        click(v, R.id.actionRename)
        settle()
        assertEquals("چراغ حیاط", SharedPreferencesHelper(app).sharedPreferencesLoad("out1_101", ""))
        assertEquals("چراغ حیاط", v.findViewById<Spinner>(R.id.spinnerAll).adapter.getItem(0))
    }

    @Test
    fun deniedSmsPermissionIsAskedForAgainAfterItsRationale() {
        val a = openList()
        val v = openOutputs(a)
        // With the permission denied and a rationale due, both rounds still start Dexter and end
        // in the refusal toast, so the app asks again instead of giving up.
        shadowOf(app).denyPermissions(Manifest.permission.SEND_SMS)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.SEND_SMS, true)
        for (round in 1..2) {
            click(v, R.id.tvSendOn)
            refuse(dexter(a))
        }
    }

    @Test
    fun detailAndOutputsCloseWhenTheScreenIsRecreated() {
        loggedIn()
        // A controller is built directly so the activity can be recreated.
        val controller = Robolectric.buildActivity(
            ActivityContainer::class.java,
            Intent(app, ActivityContainer::class.java).putExtra("page", Constant.Pages.PAGE_DEVICE_LIST)
        ).setup()
        refresh(controller.get())
        openOutputs(controller.get())
        // After recreation neither dialog comes back, and both can still be opened on the new
        // activity.
        controller.recreate()
        settle()
        val a = controller.get()
        assertNull(fragment(a, DialogDeviceDetail::class.java))
        assertNull(fragment(a, DialogOutput::class.java))
        refresh(a)
        openOutputs(a)
    }

    @Test
    fun reusedStatusRowTakesNoTapOfTheRowItShowedBefore() {
        val tapped = ArrayList<String>()
        // The adapter is tested alone: one holder is bound to item 0 and then rebound to item 1.
        val items = arrayListOf(MdlStatus("P1", true), MdlStatus("I2", false, "B", true))
        val adapter = AdapterStatus(app, items, object : AdapterStatus.Interaction {
            override fun click(main: MdlStatus, position: Int) { tapped.add(main.partName) }
        })
        // A plain FrameLayout is enough as the parent for inflating the holder.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        // The tap records nothing: the listener set for item 0 no longer fires, and the item now
        // shown adds no name either.
        holder.binding.linMain.performClick()
        assertTrue(tapped.isEmpty())
    }

    @Test
    fun outputTimeEmptyOrTooLongSendsNothing() {
        val a = openList()
        val v = openOutputs(a)
        // An empty time and a five-digit one both set the field's error and start no Dexter
        // activity, so nothing is asked for or sent.
        for (time in listOf("", "12345")) {
            v.findViewById<EditText>(R.id.edtTime).setText(time)
            click(v, R.id.actionSendAll)
            assertEquals("اجباری", v.findViewById<TextInputLayout>(R.id.tilTime).error)
            assertNull(shadowOf(a).nextStartedActivity)
        }
    }

    @Test
    fun quickActionsSendOneCommandEach() {
        val a = openList()
        click(openDetail(a, 0, "P1AP2AP3AP4AP5A"), R.id.tvQuickAction)
        val v = fragment(a, DialogActions::class.java)!!.requireView()
        // Entry 1 of the partition spinner makes the partition commands name "P2".
        v.findViewById<Spinner>(R.id.spinnerType).setSelection(1)
        settle()
        val sentTexts = listOf(
            R.id.actionActive, R.id.actionDeActive, R.id.action_device_status, R.id.tvAntena, R.id.action_activeTime,
            R.id.actionDeActiveTime, R.id.actionRemoteOn, R.id.actionRemoteOff, R.id.action_getTime, R.id.actionSetTime
        ).map {
            click(v, it)
            dexter(a)
            confirm()
            lastSms().removePrefix("0935101 ")
        }
        // All but the last command are fixed; the last one's digits depend on when the test runs,
        // so only its shape is checked.
        assertEquals(
            listOf("ena_P2", "dis_P2", "dev_st", "dev_ant", "enatime_P2", "distime_P2", "REMon", "REMoff", "dev_time"),
            sentTexts.dropLast(1)
        )
        // The message argument is the sent text itself, so a failure shows what was sent.
        assertTrue(sentTexts.last(), Regex("settime\\d{4}").matches(sentTexts.last()))
    }

    @Test
    fun sendMainAdminMarksDevice() {
        val a = openList()
        click(openDetail(a, 0, "P1AP2AP3AP4AP5A"), R.id.tvSendAdmin)
        // The reply and the new list are registered after the tap but before confirm, since
        // sendorder is only sent once the dialog is confirmed; the reload then shows 101 with
        // sendadminst "1".
        answer("sendorder", """{"act":true,"message":"ok"}""")
        devices(dev("101", "1", "1"), dev("103", "9"))
        confirm()
        val order = sent("sendorder")!!
        assertEquals(listOf("sendmainadmin", "101", "1"), listOf("order", "deviceid", "mainuserid").map { order[it] })
        assertEquals("با موفقیت انجام شد", lastToast())
        assertEquals("(ادمین معرفی شده)", text(row(a, 0), R.id.tvAdmin))
    }
}
