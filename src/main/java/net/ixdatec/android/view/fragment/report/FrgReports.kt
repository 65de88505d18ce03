/*
 * Shows a pull-to-refresh list of reports that are fetched from the server into the shared
 * App.reportList. onCreateView binds the layout, makes pull-to-refresh call getData, builds the
 * adapter over App.reportList, and then loads the data. getData turns on the spinner and requests
 * the report list for the saved user. On success it replaces the list's contents, notifies the
 * adapter, and switches between the no-data text and the list. onResult turns the spinner off.
 */
package net.ixdatec.android.view.fragment.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlReport
import net.ixdatec.android.databinding.FragmentReportsBinding
import net.ixdatec.android.view.adapter.AdapterReports
import net.ixdatec.android.view.fragment.base.FragmentBase

class FrgReports : FragmentBase() {
    /**
     * Set only by newInstance. Because it is lateinit, reading it on an instance created any other
     * way throws.
     */
    lateinit var delegate: Interaction
    private lateinit var adapterReport: AdapterReports

    companion object {
        fun newInstance(interaction: Interaction): FrgReports {
            val instance = FrgReports()
            instance.delegate = interaction
            return instance
        }
    }

    private lateinit var binding: FragmentReportsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_reports, container, false)
        binding = FragmentReportsBinding.bind(view)

        //region Refresh
        binding.itemRefresh.setOnRefreshListener { getData() }
        //endregion

        //region Initialize RecyclerView
        adapterReport = AdapterReports(
            requireContext(),
            App.reportList,
            object : AdapterReports.Interaction {
                override fun click(main: MdlReport, position: Int) {
                    // Clicks on a report are ignored
                }
            }
        )
        binding.recyclerItem.adapter = adapterReport
        //endregion
        getData()

        return view
    }

    /**
     * Called when the view is created and on each pull-to-refresh. Needs a saved user model,
     * since the !! below throws without one.
     */
    private fun getData() {
        binding.itemRefresh.isRefreshing = true
        //region Get User Info
        val userInfo = SharedPreferencesHelper(requireContext()).userModel!!
        //endregion

        //region Get Data
        ApiBase(requireContext()).execute(retrofitService.getReportList(
            deviceCode = App.deviceCode,
            action = "get_history_archives_list",
            userMainId = userInfo.mainuserid.toString(),
            filter = "0"
        ), object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                //region Update List
                val json = Gson().toJsonTree(response).asJsonArray.toString()
                val listType: Type =
                    object : TypeToken<ArrayList<MdlReport>>() {}.type
                val list: ArrayList<MdlReport> = Gson().fromJson(json, listType)
                // The list is refilled in place, so App.reportList stays the same object that was
                // passed to the adapter.
                App.reportList.clear()
                App.reportList.addAll(list)
                adapterReport.notifyDataSetChanged()
                // For example, an empty reply hides the list and shows the no-data text.
                if (App.reportList.size > 0) {
                    binding.tvNoData.visibility = View.GONE
                    binding.recyclerItem.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.recyclerItem.visibility = View.GONE
                }
                //endregion
            }

            override fun onFailed(error: String) {
                showToast(error)
            }

            override fun onResult(code: Int) {
                // Stops the spinner that getData turned on at its start.
                binding.itemRefresh.isRefreshing = false
            }

            override fun onLogOut() {

            }

        })
        //endregion

        if (App.reportList.size > 0) {
            // This check uses the list as it stands when getData runs. On first open it is empty,
            // so the no-data text shows until onSuccess fills the list.
            binding.tvNoData.visibility = View.GONE
            binding.recyclerItem.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.recyclerItem.visibility = View.GONE
        }
    }

    interface Interaction {
        fun onBack()
    }
}
