/*
 * Lists the staff of the logged-in main user in a pull-to-refresh view. onCreateView binds the
 * layout and attaches AdapterUsers to the shared App.userList. getData sends "get_staff_list" with
 * the user id, and onSuccess refills that same list in place, then switches between the list and
 * the no-data text. Unlike the zone screen, getData wraps its body in try/catch. An exception
 * raised inside that body stops the spinner and shows its message as a toast.
 */
package net.ixdatec.android.view.fragment.users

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
import net.ixdatec.android.dao.entity.MdlUser
import net.ixdatec.android.databinding.FragmentUsersBinding
import net.ixdatec.android.view.adapter.AdapterUsers
import net.ixdatec.android.view.fragment.base.FragmentBase

class FrgUsers : FragmentBase() {
    lateinit var delegate: Interaction
    private lateinit var adapterUsers: AdapterUsers
    private lateinit var binding: FragmentUsersBinding

    interface Interaction {
        fun onBack()
    }

    companion object {
        fun newInstance(interaction: Interaction): FrgUsers {
            val frg = FrgUsers()
            frg.delegate = interaction
            return frg
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_users, container, false)
        binding = FragmentUsersBinding.bind(view)

        // The list is fetched when the page opens and again on each pull-to-refresh.
        binding.itemRefresh.setOnRefreshListener { getData() }

        // The adapter is handed App.userList itself, which getData clears and refills, so a reload
        // needs only a notify call.
        adapterUsers = AdapterUsers(
            requireContext(), App.userList,
            object : AdapterUsers.Interaction {
                override fun click(main: MdlUser, position: Int) {

                }
            })
        binding.recyclerItem.adapter = adapterUsers
        // getData must come after binding and adapterUsers are set, because it reads both.
        getData()

        return view
    }

    private fun getData() {
        try {
            binding.itemRefresh.isRefreshing = true

            val shp = SharedPreferencesHelper(requireContext())
            // The stored user model supplies mainuserid, and that id decides whose staff the
            // server returns.
            val userModel = shp.userModel!!
            val userId: Int = userModel.mainuserid

            val call = retrofitService.getUserList(App.deviceCode, "get_staff_list", userId.toString())
            ApiBase(requireContext()).execute(call, object : ApiDelegates.OnWebServicesResponse {
                override fun onSuccess(response: Any) {
                    // The untyped reply goes through a Gson tree, then to JSON text, then to a
                    // list of MdlUser; a reply that is not a JSON array throws at asJsonArray.
                    val json = Gson().toJsonTree(response).asJsonArray.toString()
                    val type = object : TypeToken<ArrayList<MdlUser?>?>() {}.type
                    val list = Gson().fromJson<ArrayList<MdlUser>>(json, type)
                    // Refilling the existing list rather than assigning a new one keeps the
                    // adapter and App.userList pointing at the same rows.
                    App.userList.clear()
                    App.userList.addAll(list)
                    adapterUsers.notifyDataSetChanged()

                    // An empty staff list shows the no-data text and hides the recycler, and a
                    // non-empty one does the reverse.
                    if (App.userList.size > 0) {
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

                // This is the only callback that turns the spinner off, so it covers both the
                // success path and the failure path.
                override fun onResult(code: Int) {
                    binding.itemRefresh.isRefreshing = false
                }

                override fun onLogOut() {}
            })

            // Reflect the cached list while the request is in flight
            if (App.userList.size > 0) {
                binding.tvNoData.visibility = View.GONE
                binding.recyclerItem.visibility = View.VISIBLE
            } else {
                binding.tvNoData.visibility = View.VISIBLE
                binding.recyclerItem.visibility = View.GONE
            }

        } catch (e:Exception) {
            // The spinner was turned on at the top of the try, so it is turned off here too;
            // otherwise an exception before any callback would leave it spinning.
            binding.itemRefresh.isRefreshing = false
            showToast(e.message.toString())
        }
    }
}
