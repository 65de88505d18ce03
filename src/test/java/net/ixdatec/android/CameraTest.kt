/*
 * Exercises the local camera records attached to server devices. It covers adding, editing and
 * deleting them through the DialogNewDevice sheet, the validation that blocks a save, opening a
 * camera from a device's detail dialog, and the static web page that shows it. The table is
 * emptied before each test. deviceList reaches the device list from the main screen with a
 * two-device server reply. Results are checked on screen, through toasts and field errors, and
 * directly through App.db's DAO.
 */
package net.ixdatec.android

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import net.ixdatec.android.dao.entity.MdlLocalDevice
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.activity.ActivityContainer
import net.ixdatec.android.view.activity.ActivityMain
import net.ixdatec.android.view.fragment.base.DialogDeviceDetail
import net.ixdatec.android.view.fragment.base.DialogNewDevice
import net.ixdatec.android.view.fragment.base.DialogNewDeviceIp
import net.ixdatec.android.view.fragment.base.DialogSelectPort
import net.ixdatec.android.view.fragment.base.FrgShowStaticPages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CameraTest : AppTestBase() {

    @Before
    fun emptyTable() = App.db.appDao().deleteLocalDevices()

    private fun deviceList(): ActivityContainer {
        // Logs in as owner and answers the list and category actions. It then taps linDeviceList
        // on the main screen and returns the container that starts, settled so the list has
        // loaded.
        loggedIn()
        answer("get_device_list", DEVICES)
        answer("get_device_cat", """[{"id":"1","title":"دزدگیر اماکن","type":"1"}]""")
        val main = start(ActivityMain::class.java)
        settle()
        click(main.window.decorView, R.id.linDeviceList)
        return (next(main) as ActivityContainer).also { settle() }
    }

    private fun <T : Fragment> view(container: ActivityContainer, type: Class<T>): View =
        fragment(container, type)!!.requireView()

    /**
     * The index counts laid-out child rows, not adapter positions.
     */
    private fun row(root: View, recycler: Int, index: Int): View =
        root.findViewById<RecyclerView>(recycler).getChildAt(index)

    /** DialogNewDevice in edit mode for the first device, and its tvNewCamera sheet. */
    private fun cameraSheet(container: ActivityContainer): View {
        // Reuses an open DialogNewDevice; otherwise the edit icon of the first row, device 101,
        // opens it.
        if (fragment(container, DialogNewDevice::class.java) == null)
            click(row(container.window.decorView, R.id.recyclerItem, 0), R.id.imgEdit)
        click(view(container, DialogNewDevice::class.java), R.id.tvNewCamera)
        return view(container, DialogNewDeviceIp::class.java)
    }

    /**
     * Confirms the most recent AlertDialog, as the delete confirmations need.
     */
    private fun yes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun cameraIsAddedEditedInTheSameRowAndDeleted() {
        val container = deviceList()
        var sheet = cameraSheet(container)
        sheet.type(R.id.edtDevName, "cam")
        sheet.type(R.id.edtDevIp, "192.168.1.10")
        // Three ports are added one at a time. Deleting the row at index 1 after confirming leaves
        // 8080 and 8082.
        for (port in listOf("8080", "8081", "8082")) {
            sheet.type(R.id.edtPort, port)
            click(sheet, R.id.tvAddPort)
        }
        click(row(sheet, R.id.recyclerLocalDevicePorts, 1), R.id.imgDelete)
        yes()
        click(sheet, R.id.tvDone)
        assertEquals("دستگاه با موفقیت درج شد.", lastToast())
        val added = App.db.appDao().getLocalDeviceBaseOnServerDevice("101").single()
        // The record is stored against server device 101, the first row.
        assertEquals(listOf("cam", "192.168.1.10", listOf("8080", "8082")), listOf(added.name, added.ip, added.ports))

        // Reopening fills the sheet from the saved record, so done now edits in place: the id
        // stays and only the name changes.
        sheet = cameraSheet(container)
        assertEquals("cam", sheet.findViewById<EditText>(R.id.edtDevName).text.toString())
        assertEquals(2, sheet.findViewById<RecyclerView>(R.id.recyclerLocalDevicePorts).adapter!!.itemCount)
        sheet.type(R.id.edtDevName, "cam2")
        click(sheet, R.id.tvDone)
        assertEquals("دستگاه با موفقیت ویرایش شد.", lastToast())
        val edited = App.db.appDao().getLocalDevice().single()
        assertEquals(listOf(added.id, "cam2"), listOf(edited.id, edited.name))

        sheet = cameraSheet(container)
        // With a camera saved, the sheet shows tvDeleteCamera, and confirming it deletes the row.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.tvDeleteCamera).visibility)
        click(sheet, R.id.tvDeleteCamera)
        yes()
        assertEquals("دوربین این دستگاه با موفقیت حذف شد.", lastToast())
        assertTrue(App.db.appDao().getLocalDevice().isEmpty())
    }

    @Test
    fun emptyFieldsStopTheSave() {
        val sheet = cameraSheet(deviceList())
        // Each press of done stops at the first missing value, in this order: name, IP, then the
        // port list. tvAddPort with an empty port box sets its own error, and nothing reaches the
        // table.
        click(sheet, R.id.tvDone)
        assertEquals("لطفا نام دستگاه را وارد کنید.", sheet.findViewById<EditText>(R.id.edtDevName).error)
        sheet.type(R.id.edtDevName, "cam")
        click(sheet, R.id.tvDone)
        assertEquals("لطفا آی پی دستگاه را وارد کنید.", sheet.findViewById<EditText>(R.id.edtDevIp).error)
        sheet.type(R.id.edtDevIp, "192.168.1.10")
        click(sheet, R.id.tvDone)
        assertEquals("هیچ پورتی مشخص نشده است.", lastToast())
        click(sheet, R.id.tvAddPort)
        assertEquals("لطفا شماره پورت را وارد کنید.", sheet.findViewById<EditText>(R.id.edtPort).error)
        assertTrue(App.db.appDao().getLocalDevice().isEmpty())
    }

    @Test
    fun detailCameraOpensThePageDirectlyOrAfterChoosingAPort() {
        // cam1 has one port and cam2 has two. One port opens the page directly; two ports first
        // show DialogSelectPort.
        App.db.appDao().insertUpdateLocalDevice(MdlLocalDevice(0, "101", "cam1", "192.168.1.10", arrayListOf("8080")))
        App.db.appDao().insertUpdateLocalDevice(MdlLocalDevice(0, "102", "cam2", "192.168.1.11", arrayListOf("8080", "8081")))
        val container = deviceList()
        val root = container.window.decorView

        // Tapping row 0 opens DialogDeviceDetail. tvCamera there starts the static page, with the
        // address and title passed through Constant's static fields and only the page kind in the
        // intent.
        row(root, R.id.recyclerItem, 0).performClick()
        settle()
        click(view(container, DialogDeviceDetail::class.java), R.id.tvCamera)
        var page = shadowOf(container).nextStartedActivity
        assertEquals(Constant.Pages.PAGE_SHOW_STATICS, page.getSerializableExtra("page"))
        assertEquals(listOf("192.168.1.10:8080", "مشاهده cam1"), listOf(Constant.WB_ADDRESS, Constant.WB_TITLE))

        row(root, R.id.recyclerItem, 1).performClick()
        settle()
        click(view(container, DialogDeviceDetail::class.java), R.id.tvCamera)
        val select = view(container, DialogSelectPort::class.java)
        row(select, R.id.recyclerLocalDevicePorts, 1).performClick()
        settle()
        page = shadowOf(container).nextStartedActivity
        assertNotNull(page)
        assertEquals(Constant.Pages.PAGE_SHOW_STATICS, page.getSerializableExtra("page"))
        assertEquals(listOf("192.168.1.11:8081", "مشاهده cam2"), listOf(Constant.WB_ADDRESS, Constant.WB_TITLE))
    }

    @Test
    fun staticPageLoadsTheAddressAndItsButtonsCloseIt() {
        // The static page reads its address and title from these static fields, and the page extra
        // selects the fragment.
        Constant.WB_ADDRESS = "192.168.1.10:8080"
        Constant.WB_TITLE = "مشاهده cam1"
        val intent = Intent(app, ActivityContainer::class.java).putExtra("page", Constant.Pages.PAGE_SHOW_STATICS)
        // back leaves it no more than before, after it was paused and resumed
        val shown = Robolectric.buildActivity(ActivityContainer::class.java, intent).setup().pause().resume().get()
        shown.onBackPressed()
        assertFalse(shown.isFinishing)
        // Both the toolbar back button and btnRules must finish the page. Each button gets a fresh
        // activity because the first one is left finishing.
        for (button in listOf(R.id.toolbar_img_back, R.id.btnRules)) {
            val page = start(ActivityContainer::class.java, intent)
            settle()
            val frg = view(page, FrgShowStaticPages::class.java)
            assertEquals("http://192.168.1.10:8080", shadowOf(frg.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            assertEquals("مشاهده cam1", frg.findViewById<TextView>(R.id.toolbar_tv_title).text.toString())
            click(frg, button)
            assertTrue(page.isFinishing)
        }
    }

    companion object {
        /**
         * Builds a device record whose serial, mobile and token come from id. For example, 101
         * gives serial IX-101, mobile 0935000101 and token t101.
         */
        private fun device(id: String, name: String) = """{"id":"$id","serial":"IX-$id","type":"1",
            "mobile":"0935000$id","name":"$name","date":"14030105","registerby":"1","registerbystaff":"0",
            "memberid":"1","actstate":"1","place":"دفتر","token":"t$id","deadtime":"14040105","sendadminst":"1"}"""
        /**
         * Device 101 comes first, so list row 0 is 101 and row 1 is 102.
         */
        val DEVICES = "[${device("101", "دفتر")},${device("102", "انبار")}]"
    }
}
