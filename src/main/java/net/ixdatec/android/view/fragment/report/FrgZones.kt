/*
 * Shows the zones of the current device in a pull-to-refresh list. The zones are fetched from the
 * server for the logged-in main user. onCreateView binds the layout, hooks the refresh gesture to
 * getData, attaches an AdapterZone backed by the shared App.zoneList, and then runs getData once.
 * getData turns the spinner on and sends the request through ApiBase. On success it replaces the
 * contents of App.zoneList in place, and onResult turns the spinner off. Because the list lives on
 * App, rows from an earlier fetch can be shown straight away while the new reply is pending.
 */
package net.ixdatec.android.view.fragment.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlZone
import net.ixdatec.android.databinding.FragmentReportsBinding
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.adapter.AdapterZone
import net.ixdatec.android.view.fragment.base.FragmentBase

class FrgZones : FragmentBase() {
    lateinit var delegate: Interaction
    private lateinit var adapterZone: AdapterZone
    private lateinit var binding: FragmentReportsBinding

    interface Interaction {
        fun onBack()
    }

    companion object {
        fun newInstance(interaction: Interaction): FrgZones {
            val frg = FrgZones()
            frg.delegate = interaction
            return frg
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_reports, container, false)
        binding = FragmentReportsBinding.bind(view)

        binding.itemRefresh.setOnRefreshListener { getData() }

        // The adapter holds the same list instance that getData later clears and refills, so
        // notifyDataSetChanged is enough to show new rows without building a new adapter.
        adapterZone = AdapterZone(
            requireContext(),
            App.zoneList,
            object : AdapterZone.Interaction {
                override fun click(main: MdlZone, position: Int) {

                }
            })
        binding.recyclerItem.adapter = adapterZone

        // getData uses both binding and adapterZone, so it can only run after both lateinit fields
        // above are assigned.
        getData()

        return view
    }

    private fun getData() {
        // The spinner is turned off only in onResult, whether the fetch was started by opening the
        // page or by a pull.
        binding.itemRefresh.isRefreshing = true

        val shp = SharedPreferencesHelper(requireContext())
        val userModel = shp.userModel!!
        val userId: Int = userModel.mainuserid

        // The action name and Constant.CURRENT_DEVICE_ID select which device's zones come back,
        // and the user id is sent as text.
        val call = retrofitService.getZones(App.deviceCode, "get_device_zone", Constant.CURRENT_DEVICE_ID, userId.toString())
        ApiBase(requireContext()).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                // The reply arrives untyped, so it is turned into a Gson tree, written out as JSON
                // text and parsed back as a list of MdlZone; asJsonArray throws if the reply is
                // not an array.
                val json = Gson().toJsonTree(response).asJsonArray.toString()
                val type = object : TypeToken<ArrayList<MdlZone?>?>() {}.type
                val list = Gson().fromJson<ArrayList<MdlZone>>(json, type)
                // Clearing and then adding keeps the list instance the adapter holds, so an empty
                // reply leaves the adapter with zero rows.
                App.zoneList.clear()
                App.zoneList.addAll(list)
                adapterZone.notifyDataSetChanged()

                // With zero zones the no-data text replaces the list; with one or more zones the
                // list is shown instead.
                if (App.zoneList.size > 0) {
                    binding.tvNoData.visibility = View.GONE
                    binding.recyclerItem.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.recyclerItem.visibility = View.GONE
                }
            }

            override fun onFailed(error: String) {
                showToast(error)
            }

            override fun onResult(code: Int) {
                binding.itemRefresh.isRefreshing = false
            }

            override fun onLogOut() {}
        })

        // Reflect the cached list while the request is in flight
        if (App.zoneList.size > 0) {
            binding.tvNoData.visibility = View.GONE
            binding.recyclerItem.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.recyclerItem.visibility = View.GONE
        }
    }
}
