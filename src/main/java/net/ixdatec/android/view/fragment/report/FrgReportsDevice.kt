/*
 * Shows a device's reports as a list that can be narrowed by a search term and a date range, with
 * pull-to-refresh and a reset-all button. On creation the fragment loads zones first, then report
 * types, then the reports, each step started from the previous step's callback through a Runnable.
 * Report types come from the server at most once per day and otherwise from the local database.
 * All three results go into shared lists on App, and the adapter is built over
 * App.deviceReportList, so replacing that list's contents is what refreshes the screen.
 */
package net.ixdatec.android.view.fragment.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar

import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlReportDevice
import net.ixdatec.android.dao.entity.MdlReportType
import net.ixdatec.android.dao.entity.MdlZone
import net.ixdatec.android.databinding.FragmentReportsDeviceBinding
import net.ixdatec.android.helper.CalendarTool
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.adapter.AdapterReportDevice
import net.ixdatec.android.view.fragment.base.FragmentBase

import java.util.Locale

class FrgReportsDevice : FragmentBase() {

    lateinit var binding: FragmentReportsDeviceBinding
    /**
     * Lateinit and set only by newInstance, so a fragment built any other way throws
     * UninitializedPropertyAccessException if this is read.
     */
    lateinit var delegate: Interaction
    /**
     * Whether the search panel is expanded; toggled by the header and applied by initSearchUI.
     */
    private var showSearch: Boolean = false
    private var termTxt: String = ""
    /**
     * Dates are eight-digit year-month-day strings; these initial values are replaced in
     * onCreateView by the current month's range.
     */
    private var startDate: String = "13900101"
    private var endDate: String = "15000101"

    private lateinit var adapterReport: AdapterReportDevice

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding =
                FragmentReportsDeviceBinding.inflate(
                        inflater,
                        container,
                        false
                )

        val currentYear = CalendarTool().getIranianYear().toString()
        // Zero-padding keeps every date exactly eight digits: year 1403, month 7, day 9 gives
        // "14030709", and the start becomes "14030701".
        val currentMonth = String.format(Locale.US, "%02d", CalendarTool().getIranianMonth())
        val currentDay = String.format(Locale.US, "%02d", CalendarTool().getIranianDay())

        val currentDate = "$currentYear$currentMonth$currentDay"
        startDate = "$currentYear$currentMonth" + "01"
        endDate = currentDate

        binding.linSearchHeader.setOnClickListener {
            showSearch = !showSearch
            initSearchUI()

        }

        binding.btnAll.setOnClickListener {
            // Resets to the fixed wide range and clears both the stored term and the text box, so
            // the next fetch returns every report.
            startDate = "13900101"
            endDate = "15000101"
            termTxt = ""
            binding.edtSearch.setText("")
            getReportTypes { getData() }
        }

        binding.tvFrom.setOnClickListener {

            val persianCalendar = PersianCalendar()

            val datePickerDialog =
                DatePickerDialog.newInstance(
                    { _, year, monthOfYear, dayOfMonth ->

                        val day: String = String.format(Locale.US, "%02d", dayOfMonth)

                        // The picker's months are zero-based, so index 0 with day 5 in 1402
                        // becomes "14020105". Picking a date only stores it; nothing is fetched
                        // until search, refresh or reset runs.
                        val month: String = String.format(Locale.US, "%02d", monthOfYear + 1)

                        val selectedDate = "$year$month$day"
                        startDate = selectedDate

                    }, persianCalendar.persianYear, persianCalendar.persianMonth, persianCalendar.persianDay
                )

            datePickerDialog.show(
                requireActivity().fragmentManager,
                "Datepickerdialog"
            )
        }

        binding.tvTo.setOnClickListener {

            val persianCalendar = PersianCalendar()

            val datePickerDialog =
                DatePickerDialog.newInstance(
                    { _, year, monthOfYear, dayOfMonth ->
                        val day: String = String.format(Locale.US, "%02d", dayOfMonth)

                        val month: String = String.format(Locale.US, "%02d", monthOfYear + 1)

                        val selectedDate = "$year$month$day"

                        endDate = selectedDate

                    }, persianCalendar.persianYear, persianCalendar.persianMonth, persianCalendar.persianDay
                )

            datePickerDialog.show(requireActivity().fragmentManager, "Datepickerdialog")
        }

        binding.itemRefresh.setOnRefreshListener {
            getReportTypes { getData() }
        }


        binding.btnSearch.setOnClickListener {
            // The term is read only here, so text typed without pressing search is not used by
            // refresh.
            termTxt = binding.edtSearch.text.toString()
            getReportTypes { getData() }
            showSearch = false
            initSearchUI()
        }

        // The adapter holds the shared App list itself, which getData clears and refills in place
        // before calling notifyDataSetChanged.
        adapterReport = AdapterReportDevice(
            requireContext(),
            App.deviceReportList,
            object : AdapterReportDevice.Interaction {
                override fun click(main: MdlReportDevice, position: Int) {
                }

            }
        )
        binding.recyclerItem.adapter = adapterReport

        // Zones load before report types, which load before reports.
        getDataOfZones {
            getReportTypes { getData() }
        }

        return binding.root
    }


    private fun getDataOfZones(runnable: Runnable) {
        binding.itemRefresh.isRefreshing = true

        // Throws NullPointerException if no user model is stored.
        val mainUserId =
                SharedPreferencesHelper(requireContext()).userModel!!.mainuserid

        val call = retrofitService.getZones(
            App.deviceCode,
            "get_device_zone",
            Constant.CURRENT_DEVICE_ID,
            mainUserId.toString()
        )

        ApiBase(requireContext()).execute(call, object : ApiDelegates.OnWebServicesResponse {

            override fun onSuccess(response: Any) {

                // Gson's asJsonArray throws IllegalStateException unless the response serializes
                // to a JSON array.
                val json = Gson().toJsonTree(response).asJsonArray.toString()

                val listOfZone: ArrayList<MdlZone> = Gson().fromJson(
                    json,
                    object : TypeToken<ArrayList<MdlZone?>?>() {}.type
                )
                // The shared zone list is replaced, not merged, so duplicates from earlier loads
                // do not build up.
                App.zoneList.clear()
                App.zoneList.addAll(listOfZone)
                runnable.run()
            }

            override fun onResult(code: Int) {
                binding.itemRefresh.isRefreshing = false
            }

            // A failed zone request still continues the chain, so report types and reports load
            // with whatever zones were already held.
            override fun onFailed(error: String) {
                showToast(error)
                runnable.run()
            }

            override fun onLogOut() {}
        })

    }

    /**
     * Swaps both arrow icons together with the panel's visibility so they always match the current
     * state.
     */
    private fun initSearchUI() {
        if (showSearch) {
            binding.linSearch.visibility = View.VISIBLE
            binding.imgExpand1.setImageResource(R.drawable.ic_collapse)
            binding.imgExpand2.setImageResource(R.drawable.ic_collapse)
        } else {
            binding.linSearch.visibility = View.GONE
            binding.imgExpand1.setImageResource(R.drawable.ic_expand)
            binding.imgExpand2.setImageResource(R.drawable.ic_expand)
        }
    }

    private fun getData() {
        binding.itemRefresh.isRefreshing = true

        val mainUserId = SharedPreferencesHelper(requireContext()).userModel!!.mainuserid

        // The report request combines the stored term and date range; it sends a fixed "-" in the
        // position after the term.
        val call = retrofitService.getDeviceReport(
            App.deviceCode,
            "get_device_reports",
            Constant.CURRENT_DEVICE_ID,
            mainUserId.toString(),
            termTxt,
            "-",
            startDate,
            endDate
        )

        ApiBase(requireContext()).execute(call, object : ApiDelegates.OnWebServicesResponse {

            override fun onSuccess(response: Any) {
                val json = Gson().toJsonTree(response).asJsonArray.toString()
                val listOfReport: ArrayList<MdlReportDevice> = Gson().fromJson(
                    json,
                    object : TypeToken<ArrayList<MdlReportDevice?>?>() {}.type
                )
                // Clears then refills in place, because the adapter refers to this same list
                // object.
                App.deviceReportList.clear()
                App.deviceReportList.addAll(listOfReport)
                adapterReport.notifyDataSetChanged()

                // An empty result hides the list and shows the no-data message.
                if (App.deviceReportList.size > 0) {

                    binding.tvNoData.visibility = View.GONE
                    binding.recyclerItem.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.recyclerItem.visibility = View.GONE

                }

            }

            override fun onResult(code: Int) {
                binding.itemRefresh.isRefreshing = false
            }

            // Unlike the other two loaders there is no runnable to continue; the list keeps its
            // previous contents.
            override fun onFailed(error: String) {
                showToast(error)
            }

            override fun onLogOut() {}
        })

        // Runs right after the request is queued, so it reflects the list as it stood before this
        // response; onSuccess sets the views again once data arrives.
        if (App.deviceReportList.size > 0) {

            binding.tvNoData.visibility = View.GONE
            binding.recyclerItem.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.recyclerItem.visibility = View.GONE

        }
    }


    private fun getReportTypes(runnable: Runnable) {
        binding.itemRefresh.isRefreshing = true

        // A missing timestamp defaults to "0", so the first run always fetches from the server.
        val lastTime = SharedPreferencesHelper(requireContext())
                .sharedPreferencesLoad(
                    SharedPreferencesHelper.KEY_LAST_REPORT_GET_DATA, "0"
                )
                .toLong()

        // Report types are fetched from the server at most once a day, otherwise read from the local db
        if (System.currentTimeMillis() - lastTime > 86400000L) {
            // Example: a fetch saved at 10:00 yesterday and a check at 09:00 today are 23 hours
            // apart, so the database branch is taken instead.
            val call = retrofitService.getReportTypes(
                App.deviceCode,
                "get_report_types"
            )

            ApiBase(requireContext()).execute(call, object : ApiDelegates.OnWebServicesResponse {

                override fun onSuccess(response: Any) {
                    // The timestamp is saved before the body is parsed, so a parse failure still
                    // delays the next fetch by a day.
                    SharedPreferencesHelper(requireContext()).sharedPreferencesSave(
                        SharedPreferencesHelper.KEY_LAST_REPORT_GET_DATA,
                        System.currentTimeMillis().toString()
                    )

                    val json = Gson().toJsonTree(response).asJsonArray.toString()

                    val listOfReport: ArrayList<MdlReportType> = Gson().fromJson(
                        json,
                        object : TypeToken<ArrayList<MdlReportType?>?>() {}.type
                    )

                    // Types are stored in the database for the daily cache branch and also copied
                    // into the shared in-memory list.
                    App.db.appDao().bulkInsertReportType(listOfReport)

                    App.reportTypeList.clear()
                    App.reportTypeList.addAll(listOfReport)

                    runnable.run()
                }

                override fun onResult(code: Int) {
                    binding.itemRefresh.isRefreshing = false
                }

                // On failure the error is shown and the reports still load, with the types kept
                // so far.
                override fun onFailed(error: String) {
                    showToast(error)
                    runnable.run()
                }

                override fun onLogOut() {}
            })
        } else {


            // Cache path: reads the stored types from the database and calls the runnable
            // directly.
            App.reportTypeList.clear()
            App.reportTypeList.addAll(App.db.appDao().getAllReportType())

            runnable.run()

        }


    }

    /**
     * Callback supplied by the host when the fragment is created.
     */
    interface Interaction {
        fun onBack()
    }

    companion object {
        /**
         * The only place delegate is assigned, so the fragment should be created through this
         * method.
         */
        fun newInstance(interaction: Interaction): FrgReportsDevice {
            val frg = FrgReportsDevice()
            frg.delegate = interaction
            return frg
        }
    }
}
