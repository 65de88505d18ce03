/*
 * Covers the pages reached from the dashboard tiles and the device detail dialog: device reports
 * with search, device zones, account history and staff, plus the Jalali date helpers whose text
 * they show. Pages are reached as a user reaches them: main starts ActivityMain, a tile or detail
 * button starts ActivityContainer, next returns that started activity and settle lets its requests
 * be answered. The @Before replies give one device, one zone and five report types, each pairing a
 * command with a colour name. The tall h2000dp qualifier lets every row be laid out at once, which
 * rows relies on when it reads all holders.
 */
package net.ixdatec.android

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
import net.ixdatec.android.helper.CalendarTool
import net.ixdatec.android.view.activity.ActivityContainer
import net.ixdatec.android.view.activity.ActivityMain
import net.ixdatec.android.view.fragment.base.DialogDeviceDetail
import net.ixdatec.android.view.fragment.device.FrgDevice
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@Config(qualifiers = "h2000dp")
class ReportTest : AppTestBase() {
    private val device = """{"id":"101","serial":"IX-1001","type":"1","mobile":"09350000101","name":"دفتر",
        "date":"14030105","registerby":"1","registerbystaff":"0","memberid":"1","actstate":"1","place":"-",
        "token":"t","deadtime":"14040105","sendadminst":"1"}"""
    private val zone = """{"id":"1","name":"Z1","comment":"درب ورودی","date":"14030105","part":"2","type":"تاخیری",
        "kontacttype":"NC","actiontype":"1","code":"101","delayst":"30","dingdang":"1","dingdongkhorooji":"0",
        "dingdongkhoroojitime":"0","soundstate":"-1"}"""
    /**
     * Each pair is a report command and the colour name the server gives it; the first test checks
     * how each name is rendered.
     */
    private val colours = listOf("ALARM" to "red", "ARM" to "green", "DISARM" to "blue", "OFF" to "orange", "ADM" to "black")
    private val history = """{"id":"1","memberid":"1","staffid":"0","date":"14030820","time":"18:00:00",
        "comment":"تغییر رمز عبور","memberstaffid":"0"}"""

    /**
     * One SMS report from the device's number with the given message and zone; date and time are
     * fixed so row text can be compared exactly.
     */
    private fun report(message: String, zone: String = "") = """{"id":"1","fromval":"09350000101",
        "toval":"09120000001","message":"$message","date":"14030915","time":"10:20:05","memberid":"1",
        "deviceid":"101","zoneid":"0","zone":"$zone","orderst":"0","sendorderbyclient":"0",
        "sendorderbymember":"0","sendorderbymemberstaff":"0","res":"1"}"""

    /**
     * TI is sent as a quoted number of seconds, or as JSON null when ti is null, which the staff
     * page shows as unknown.
     */
    private fun staff(ti: Long?) = """{"id":"11","actst":"1","name":"حسین","mobile":"09120000011","TI":${ti?.let { "\"$it\"" }}}"""

    @Before
    fun answers() {
        answer("get_device_list", "[$device]")
        answer("get_device_cat", "[]")
        answer("get_history_archives_list", "[]")
        answer("get_staff_list", "[]")
        answer("get_device_zone", "[$zone]")
        answer("get_report_types", colours.joinToString(",", "[", "]") { (command, col) ->
            """{"st":"1","name":"نوع $command","commandst":"$command","col":"$col"}"""
        })
    }

    private fun main(): ActivityMain {
        loggedIn()
        return start(ActivityMain::class.java).also { settle() }
    }

    private fun deviceList(): ActivityContainer {
        val main = main()
        click(main.window.decorView, R.id.linDeviceList)
        return next(main) as ActivityContainer
    }

    /** Opens the device's detail dialog in the device list and taps [id] there. */
    private fun open(list: ActivityContainer, id: Int): ActivityContainer {
        val recycler = fragment(list, FrgDevice::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recyclerItem)
        // imgExpand opens the detail dialog, whose button id then starts the page being tested.
        click(recycler.findViewHolderForAdapterPosition(0)!!.itemView, R.id.imgExpand)
        click(fragment(list, DialogDeviceDetail::class.java)!!.requireView(), id)
        return (next(list) as ActivityContainer).also { settle() }
    }

    /** Opens the dashboard tile [id] after the dashboard has loaded; the server then answers [action] with [list]. */
    private fun tile(id: Int, action: String, list: String): ActivityContainer {
        val main = main()
        // the page asks for the list itself when it opens
        answer(action, list)
        click(main.window.decorView, id)
        return (next(main) as ActivityContainer).also { settle() }
    }

    private fun rows(page: Activity): List<View> {
        val recycler = page.findViewById<RecyclerView>(R.id.recyclerItem)
        // Reads every holder at once, which needs all rows laid out as the tall screen qualifier
        // allows.
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun pull(page: Activity) {
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it by
        // reflection runs the reload a pull would, with no touch events.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(page.findViewById(R.id.itemRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    private fun pick(page: Activity, id: Int, vararg date: Int) {
        click(page.window.decorView, id)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val pickers = ArrayList<NumberPicker>()
        fun walk(v: View) {
            // Collects the dialog's NumberPickers in view-tree order; date values are assigned in
            // that same order, as year, month and day.
            if (v is NumberPicker) pickers.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        pickers.forEachIndexed { i, picker -> picker.value = date[i] }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun deviceReportsShowTypeColourAndZoneOfThisMonth() {
        // Five typed reports plus "OK 1", whose command is not among the report types, with zone
        // "Z01".
        val reports = colours.map { report(it.first) } + report("OK 1", "Z01")
        answer("get_device_reports", reports.joinToString(",", "[", "]"))
        val page = open(deviceList(), R.id.tvReport)
        // Today's Jalali date as yyyyMMdd; the first request runs from day 01 of this month to
        // today, e.g. today 14030915 gives from 14030901.
        val today = CalendarTool().run { "%d%02d%02d".format(getIranianYear(), getIranianMonth(), getIranianDay()) }
        val sent = sent("get_device_reports")!!
        assertEquals(listOf("101", "", today.take(6) + "01", today), listOf(sent["deviceid"], sent["term"], sent["from"], sent["to"]))
        val rows = rows(page)
        val c = { id: Int -> ContextCompat.getColor(app, id) }
        // red maps to R.color.red, green to intro_1_light, blue to Color.BLUE, orange to
        // intro_3_dark and black to Color.BLACK; the untyped report is black as well.
        assertEquals(listOf(c(R.color.red), c(R.color.intro_1_light), Color.BLUE, c(R.color.intro_3_dark), Color.BLACK, Color.BLACK),
            rows.map { it.findViewById<TextView>(R.id.tvDetail).currentTextColor })
        assertEquals("نوع ALARM\n متن پیام: ALARM", rows[0].text(R.id.tvDetail))
        val unknown = rows.last()
        // The untyped report shows the device-reply label before its message, and its zone row
        // shows the comment of the device's zone.
        assertEquals(listOf("1403/09/15::10:20:05", "پاسخ دستگاه\n متن پیام: OK 1", "Z01", "شرح: درب ورودی", "از:09350000101", "به:09120000001"),
            listOf(R.id.tvDate, R.id.tvDetail, R.id.tvZone, R.id.tvZoneDetail, R.id.tvFrom, R.id.tvTo).map { unknown.text(it) })
    }

    @Test
    fun searchPanelSendsTermAndPickedDatesAndAllReloadsEverything() {
        answer("get_device_reports", "[${report("ALARM", "Z01")}]")
        val page = open(deviceList(), R.id.tvReport)
        val noData = page.findViewById<View>(R.id.tvNoData)
        click(page.window.decorView, R.id.linSearchHeader)
        page.findViewById<EditText>(R.id.edtSearch).setText("ARM")
        pick(page, R.id.tvFrom, 1403, 9, 1)
        pick(page, R.id.tvTo, 1403, 9, 30)
        answer("get_device_reports", "[]")
        // The search sends the typed term and both picked dates; the empty reply shows the no-data
        // view.
        click(page.window.decorView, R.id.btnSearch)
        var sent = sent("get_device_reports")!!
        assertEquals(listOf("ARM", "14030901", "14030930"), listOf(sent["term"], sent["from"], sent["to"]))
        assertEquals(View.VISIBLE, noData.visibility)

        answer("get_device_reports", "[${report("ARM")}]")
        // All clears the term, sends the range 13900101 to 15000101, empties the search field and
        // hides the no-data view.
        click(page.window.decorView, R.id.btnAll)
        sent = sent("get_device_reports")!!
        assertEquals(listOf("", "13900101", "15000101"), listOf(sent["term"], sent["from"], sent["to"]))
        assertEquals(listOf(View.GONE, ""), listOf(noData.visibility, page.findViewById<EditText>(R.id.edtSearch).text.toString()))
        // a row with no zone shows no zone comment, though its view showed one before
        assertEquals("", rows(page).single().text(R.id.tvZoneDetail))
    }

    @Test
    fun reportTypesComeFromTheServerOnceADayThenFromRoom() {
        answer("get_device_reports", "[${report("ARM")}]")
        val list = deviceList()
        open(list, R.id.tvReport)
        val second = open(list, R.id.tvReport)
        // Opening the reports page twice fetches report types once but reports twice; the five
        // types are then stored in Room.
        assertEquals(1, requests.count { it["action"] == "get_report_types" })
        assertEquals(2, requests.count { it["action"] == "get_device_reports" })
        assertEquals(colours.size, App.db.appDao().getAllReportType().size)
        // The second page still labels the ARM row with its type name, now taken from the stored
        // types.
        assertEquals("نوع ARM\n متن پیام: ARM", rows(second).single().text(R.id.tvDetail))
    }

    @Test
    fun zonesListTheDeviceZones() {
        val row = rows(open(deviceList(), R.id.tvZones)).single()
        // Zones are requested for the opened device's id.
        assertEquals("101", sent("get_device_zone")!!["deviceid"])
        // The date "14030105" is shown as "1403/01/05", and soundstate "-1" is shown as disabled.
        assertEquals(listOf("Z1", "1403/01/05", "پارتیشن: 2", "توضیحات: درب ورودی", "میزان تاخیر: 30", "نوع: تاخیری", "وضعیت صدا: غیرفعال"),
            listOf(R.id.tvName, R.id.tvDate, R.id.tvPart, R.id.tvComment, R.id.tvDelay, R.id.tvType, R.id.tvSound).map { row.text(it) })
    }

    @Test
    fun accountHistoryShowsListAndPullReloads() {
        val page = tile(R.id.linReports, "get_history_archives_list", "[$history]")
        assertEquals(listOf("1", "1403/08/20", "18:00:00", "تغییر رمز عبور"),
            listOf(R.id.tvCount, R.id.tvDate, R.id.tvHour, R.id.tvDetail).map { rows(page).single().text(it) })
        answer("get_history_archives_list", "[$history,${history.replace("تغییر رمز عبور", "ورود")}]")
        // The pull reloads the list, and both history entries then show in reply order.
        pull(page)
        assertEquals(listOf("تغییر رمز عبور", "ورود"), rows(page).map { it.text(R.id.tvDetail) })
    }

    @Test
    fun reportTypesThatFailStillLetReportsLoad() {
        // A 500 reply with an error body: its msg is toasted, and reports still load, showing the
        // raw message after ": ".
        answer("get_report_types", """{"status":false,"msg":"خطا در سرور"}""", 500)
        answer("get_device_reports", "[${report("ARM")}]")
        val page = open(deviceList(), R.id.tvReport)
        assertEquals("خطا در سرور", lastToast())
        assertEquals("ARM", rows(page).single().text(R.id.tvDetail).substringAfter(": "))
    }

    @Test
    fun staffShowsLastActivityAndPullReloads() {
        // TI two hours ago in seconds is shown as "2 hours ago"; after the pull, a null TI is
        // shown as unknown.
        val page = tile(R.id.linUsers, "get_staff_list", "[${staff(System.currentTimeMillis() / 1000 - 7200)}]")
        val row = rows(page).single()
        assertEquals(listOf("حسین", "09120000011", "آخرین فعالیت: 2 ساعت پیش"),
            listOf(R.id.tvUserName, R.id.tvPhone, R.id.tvLastDate).map { row.text(it) })
        answer("get_staff_list", "[${staff(null)}]")
        pull(page)
        assertEquals("آخرین فعالیت: نا مشخص", rows(page).single().text(R.id.tvLastDate))
    }

    @Test
    fun jalaliDateOfKnownDaysAndFullTime() {
        // PersianCalendar months are zero-based, hence m - 1 when setting and + 1 when reading.
        fun jalali(y: Int, m: Int, d: Int) = PersianCalendar().apply { set(y, m - 1, d) }
            .run { listOf(persianYear, persianMonth + 1, persianDay) }
        // Known dates: 20 March 2024 is day 1 of month 1 of 1403, and 20 March 2025 is day 30 of
        // month 12 of 1403.
        assertEquals(listOf(1403, 1, 1), jalali(2024, 3, 20))
        assertEquals(listOf(1403, 12, 30), jalali(2025, 3, 20))
        assertEquals(listOf(1405, 9, 27), jalali(2026, 12, 18))
        val now = PersianCalendar()
        assertEquals(listOf(now.persianYear, now.persianMonth + 1, now.persianDay),
            CalendarTool().run { listOf(getIranianYear(), getIranianMonth(), getIranianDay()) })
        // getFullTime takes elapsed milliseconds: 30 s gives "moments ago", 300000 gives 5
        // minutes, 7200000 gives 2 hours, then 3 days, 61 days gives 2 months and 400 days gives 1
        // year.
        assertEquals(listOf("لحظاتی پیش", "5 دقیقه پیش", "2 ساعت پیش", "3 روز پیش", "2 ماه پیش", "1 سال پیش"),
            listOf(30_000L, 300_000L, 7_200_000L, 3 * 86_400_000L, 61 * 86_400_000L, 400 * 86_400_000L)
                .map { CalendarTool().getFullTime(it) })
    }
}
