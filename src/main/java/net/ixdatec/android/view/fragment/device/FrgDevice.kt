/*
 * Lists the user's devices in a pull-to-refresh RecyclerView backed by the shared App.deviceList,
 * and routes each action on a device through dialogs, SMS, the server API or other screens.
 * onCreateView wires the add button, the refresh gesture and the adapter callbacks. A tap opens
 * DialogDeviceDetail through showExpandDialog, whose callbacks check the stored access string and
 * then send SMS, call the API, or start ActivityContainer pages after putting the device id in
 * Constant.CURRENT_DEVICE_ID. getData reloads devices and categories into App's shared lists and
 * runs again after actions that change data. Settings and command pages need an admin code, which
 * getCode stores in App.adminCode before showAdminPage builds the address that carries it.
 */
package net.ixdatec.android.view.fragment.device

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.SmsManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlDevice
import net.ixdatec.android.dao.entity.MdlDeviceCategory
import net.ixdatec.android.dao.entity.MdlStatus
import net.ixdatec.android.databinding.FragmentDevicesBinding
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.activity.ActivityContainer
import net.ixdatec.android.view.adapter.AdapterDevice
import net.ixdatec.android.view.fragment.auth.DialogCheckCode
import net.ixdatec.android.view.fragment.base.DialogDeviceDetail
import net.ixdatec.android.view.fragment.base.DialogNewDevice
import net.ixdatec.android.view.fragment.base.DialogSmsMessages
import net.ixdatec.android.view.fragment.base.FragmentBase
import org.json.JSONObject

/**
 * Build it through newInstance so that delegate is set. binding and adapterDevice exist only after
 * onCreateView, so getData and the dialog callbacks must not run earlier, or the lateinit fields
 * throw.
 */
class FrgDevice : FragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_devices, container, false)
        // The binding is kept in a field because getData and the callbacks update these views long
        // after onCreateView returns.
        binding = FragmentDevicesBinding.bind(view)
        binding.tvNewDevice.setOnClickListener {
            // Passing null opens the device dialog without an existing device. onRefresh reloads
            // the list once the dialog reports a change.
            DialogNewDevice.newInstance(null, object : DialogNewDevice.Interaction {
                override fun onRefresh() {
                    getData()
                }
            }).show(
                childFragmentManager,
                "newDeviceDialog"
            )
        }
        binding.itemRefresh.setOnRefreshListener {
            getData()
        }
        // The adapter receives App.deviceList itself, not a copy. That is why getData clears and
        // refills this same list and then calls notifyDataSetChanged instead of handing the
        // adapter a new list.
        adapterDevice = AdapterDevice(
            requireContext(), App.deviceList, object : AdapterDevice.Interaction {
                override fun onClick(main: MdlDevice, position: Int) {
                    showExpandDialog(main, position)
                }

                override fun onEdit(main: MdlDevice, position: Int) {
                    val access =
                        SharedPreferencesHelper(requireActivity()).sharedPreferencesLoad(
                            SharedPreferencesHelper.KEY_ACCESS,
                            ""
                        )
                    // An empty access string means no restriction. Otherwise the permission token
                    // must appear as a substring. For example, the access string
                    // "devicereports,ordertodevice" blocks editing here, while "updatedevice"
                    // allows it.
                    if (access.isNotEmpty() && !access.contains("updatedevice")) {
                        showToast("حساب کاربری شما به این بخش دسترسی ندارد.")
                        return
                    }
                    // Same dialog as the add button, but the tapped device is passed instead of
                    // null.
                    DialogNewDevice.newInstance(main, object : DialogNewDevice.Interaction {
                        override fun onRefresh() {
                            getData()
                        }
                    })
                        .show(childFragmentManager, "newDeviceDialog")
                }

                // A tap and the expand action both lead to the same detail dialog.
                override fun onExpand(main: MdlDevice, position: Int) {
                    showExpandDialog(main, position)
                }
            })
        binding.recyclerItem.adapter = adapterDevice
        return view
    }

    private fun showExpandDialog(main: MdlDevice, position: Int) {
        // Each callback below handles one action chosen in the detail dialog, for the device and
        // position it reports back.
        DialogDeviceDetail.newInstance(main, position, object : DialogDeviceDetail.Interaction {
            override fun onPartClick(main: MdlStatus, dev: MdlDevice, position: Int) {
                // SEND_SMS is requested at the moment of use. When a rationale is due, the request
                // simply continues without any explanation of its own, so the system prompt
                // appears again.
                Dexter.withContext(requireActivity())
                    .withPermission(Manifest.permission.SEND_SMS)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            // Only position 4 switches sendSms to its M commands. Every other
                            // position uses the part's own partName.
                            sendSms(main, dev, position == 4)
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse) {
                            showToast("دسترسی پیامک برای ارسال پیام مورد نیاز است. پس از اعطای دسترسی می‌توانید پیامک ارسال کنید")
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }

                    }).check()

            }

            override fun smsCommand(main: MdlDevice, position: Int) {
                Dexter.withContext(requireActivity())
                    .withPermission(Manifest.permission.SEND_SMS)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            // Once permission is granted, DialogSmsMessages takes over for this
                            // device. Its retry callback does nothing here.
                            DialogSmsMessages.newInstance(main, object :
                                DialogSmsMessages.Interaction {
                                override fun onRetry() {
                                }
                            }).show(childFragmentManager, "smsDialog")
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse) {
                            showToast("دسترسی پیامک برای ارسال پیام مورد نیاز است. پس از اعطای دسترسی می‌توانید پیامک ارسال کنید")
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }

                    }).check()

            }

            override fun sendAdmin(device: MdlDevice, position: Int) {
                // Asks for confirmation first. "Yes" calls the fragment's private sendAdmin with
                // the device id, and "No" only dismisses the dialog.
                val dialog = AlertDialog.Builder(requireContext())
                dialog.setTitle("ارسال دستور ادمین")
                dialog.setMessage("آیا مایل هستید دستور معرفی ادمین اصلی ارسال شود؟")
                dialog.setPositiveButton("بله") { _, _ ->
                    sendAdmin(device.id)
                }
                dialog.setNegativeButton("خیر") { dialogInterface, i ->
                    dialogInterface.dismiss()
                }
                dialog.show()
            }

            override fun report(main: MdlDevice, position: Int) {
                val access =
                    SharedPreferencesHelper(
                        requireActivity()
                    ).sharedPreferencesLoad(SharedPreferencesHelper.KEY_ACCESS, "")
                // Reports need the devicereports token, under the same empty-means-allowed rule as
                // editing.
                if (access.isNotEmpty() && !access.contains("devicereports")) {
                    showToast("حساب کاربری شما به این بخش دسترسی ندارد.")
                    return
                }
                // The target page gets the device through the shared Constant.CURRENT_DEVICE_ID,
                // not through the intent, so this must be set before startActivity.
                Constant.CURRENT_DEVICE_ID = main.id
                startActivity(
                    Intent(
                        requireContext(),
                        ActivityContainer::class.java
                    ).putExtra("page", Constant.Pages.PAGE_REPORT_DEVICE_LIST)
                )
            }

            // The zones action and onZoneClick open the zone list in the same way, and neither
            // checks the access string.
            override fun zones(main: MdlDevice, position: Int) {
                Constant.CURRENT_DEVICE_ID = main.id
                startActivity(
                    Intent(
                        requireContext(),
                        ActivityContainer::class.java
                    ).putExtra("page", Constant.Pages.PAGE_ZONE_LIST)
                )
            }

            override fun setting(device: MdlDevice, position: Int) {
                val access =
                    SharedPreferencesHelper(
                        requireActivity()
                    ).sharedPreferencesLoad(SharedPreferencesHelper.KEY_ACCESS, "")
                // Settings need the configcontroller token.
                if (access.isNotEmpty() && !(access.contains("configcontroller"))) {
                    showToast("حساب کاربری شما به این بخش دسترسی ندارد.")
                    return
                }
                // The admin page opens only after getCode has obtained an admin code. The GSM
                // variant is chosen when the device type parses to 9.
                getCode(device.id) {
                    showAdminPage(
                        device.id,
                        true,
                        Integer.parseInt(device.type) == 9
                    )
                }

            }

            override fun sendCommand(device: MdlDevice, position: Int) {
                val access =
                    SharedPreferencesHelper(
                        requireActivity()
                    ).sharedPreferencesLoad(SharedPreferencesHelper.KEY_ACCESS, "")
                // Commands need the ordertodevice token. The flow then matches the settings flow,
                // except that showAdminPage gets isShowSetting false.
                if (access.isNotEmpty() && !access.contains("ordertodevice")) {
                    showToast("حساب کاربری شما به این بخش دسترسی ندارد.")
                    return
                }
                getCode(device.id) {
                    showAdminPage(device.id, false, Integer.parseInt(device.type) == 9)
                }
            }

            override fun onZoneClick(main: MdlDevice, position: Int) {
                Constant.CURRENT_DEVICE_ID = main.id
                startActivity(
                    Intent(
                        requireContext(),
                        ActivityContainer::class.java
                    ).putExtra("page", Constant.Pages.PAGE_ZONE_LIST)
                )
            }
        }).show(childFragmentManager, "dialogDetail")
    }

    /**
     * Builds an on/off pair of SMS commands for one part. With partName "P2" the texts are
     * "ena_P2" and "dis_P2"; with isMosha they are "ena_M" and "dis_M". The positive button sends
     * the on text and the negative button sends the off text, both to dev.mobile.
     */
    fun sendSms(main: MdlStatus, dev: MdlDevice, isMosha: Boolean = false) {
        val on = "ena_${if (isMosha) "M" else main.partName}"
        val off = "dis_${if (!isMosha) main.partName else "M"}"
        val onTitle = "فعالسازی  ${if (isMosha) "مشاعات M" else main.partName}"
        val offTitle = "غیرفعالسازی  ${if (!isMosha) main.partName else "مشاعات M"}"
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setTitle("ارسال پیامک")
        dialog.setMessage("نوع پیامک جهت ارسال را انتخاب کنید.")
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, onTitle
        ) { dialogInterface, i ->
            val smsManager = SmsManager.getDefault()
            // No sent or delivery intents are passed, so the toast below only means the text was
            // handed to SmsManager.
            smsManager.sendTextMessage(dev.mobile, null, on, null, null)
            showToast("دستور پیامکی ارسال شد")
            dialogInterface.dismiss()
        }
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, offTitle
        ) { dialogInterface, i ->
            val smsManager = SmsManager.getDefault()
            smsManager.sendTextMessage(dev.mobile, null, off, null, null)
            showToast("دستور پیامکی ارسال شد")
            dialogInterface.dismiss()
        }
        dialog.show()
    }

    /**
     * Sends the main-admin order for one device on behalf of the main user id, with a loading
     * indicator shown until onResult.
     */
    private fun sendAdmin(devId: String) {
        showLoading()
        val call = retrofitService.sendAdminToDevice(
            App.deviceCode,
            "sendorder",
            "sendmainadmin",
            devId,
            SharedPreferencesHelper(requireContext()).userModel!!.mainuserid.toString(), "0"
        )
        ApiBase(requireContext()).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                // The already-parsed response is turned back into JSON text so that JSONObject can
                // read the act flag and so that the raw text can be shown on error.
                val json = Gson().toJsonTree(response).asJsonObject.toString()
                val jsonObject = JSONObject(json)
                // A missing act field is treated like act false: the raw JSON is shown after the
                // error word. Only success reloads the list.
                if (jsonObject.has("act")) {
                    if (jsonObject.getBoolean("act")) {
                        showToast("با موفقیت انجام شد")
                        getData()
                    } else {
                        showToast("خطا" + json)

                    }
                } else {
                    showToast("خطا" + json)
                }

            }

            override fun onFailed(error: String) {
                showToast(error)
            }

            // Hides the loader started above. Success and failure paths do not hide it themselves.
            override fun onResult(code: Int) {
                hideLoading()
            }

            override fun onLogOut() {
            }
        })
    }

    /**
     * Starts two independent requests, the device list and the device categories, and shows the
     * refresh spinner until they return.
     */
    fun getData() {
        binding.itemRefresh.isRefreshing = true
        // Staff accounts use staffuserid and the staff list action. Other accounts use mainuserid.
        val uId =
            if (App.isStaff) SharedPreferencesHelper(requireContext()).userModel!!.staffuserid else SharedPreferencesHelper(
                requireContext()
            ).userModel!!.mainuserid
        val call = retrofitService.getDeviceList(
            App.deviceCode,
            if (App.isStaff) "get_device_list_staff" else "get_device_list",
            uId.toString()
        )
        ApiBase(requireContext()).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                val json = Gson().toJsonTree(response).asJsonArray.toString()
                val type = object : TypeToken<ArrayList<MdlDevice>>() {}.type
                val result = Gson().fromJson<ArrayList<MdlDevice>>(json, type)
                // Clearing the list first makes a reload replace the contents instead of appending
                // duplicates.
                App.deviceList.clear()
                if (App.isStaff) {
                    result.forEach {
                        // Staff see only devices whose id is listed in App.deviceListAccess.
                        // Devices from the server that are not on that list are dropped.
                        if (App.deviceListAccess.contains(it.id)) {
                            App.deviceList.add(it)
                        }
                    }
                } else {
                    App.deviceList.addAll(result)
                }
                adapterDevice.notifyDataSetChanged()
                // After a successful load, an empty result shows the no-data text and hides the
                // list.
                if (App.deviceList.size > 0) {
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

            // Both requests turn the spinner off in onResult, so it stops as soon as either
            // request finishes, even if the other is still running.
            override fun onResult(code: Int) {
                binding.itemRefresh.isRefreshing = false
            }

            override fun onLogOut() {
            }
        })
        // The category request is sent without waiting for the device request. The two may
        // complete in either order.
        binding.itemRefresh.isRefreshing = true
        val callCat = retrofitService.getDeviceCat(
            App.deviceCode,
            "get_device_cat",
        )
        ApiBase(requireContext()).execute(callCat, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                val json = Gson().toJsonTree(response).asJsonArray.toString()
                // Categories are stored in preferences as raw JSON as well as loaded into
                // App.deviceListCat.
                SharedPreferencesHelper(requireContext()).sharedPreferencesSave(SharedPreferencesHelper.KEY_DEVICE_CAT, json)
                val type = object : TypeToken<ArrayList<MdlDeviceCategory>>() {}.type
                val list = Gson().fromJson<ArrayList<MdlDeviceCategory>>(json, type)
                App.deviceListCat.clear()
                App.deviceListCat.addAll(list)
            }

            override fun onFailed(error: String) {
                showToast(error)
            }

            override fun onResult(code: Int) {
                binding.itemRefresh.isRefreshing = false
            }

            override fun onLogOut() {
            }
        })
        // Runs right after both requests are queued, so it reflects the list as it was before any
        // response. The device request's onSuccess sets visibility again.
        if (App.deviceList.size > 0) {
            binding.tvNoData.visibility = View.GONE
            binding.recyclerItem.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.recyclerItem.visibility = View.GONE
        }
    }

    /**
     * Makes sure App.adminCode holds a code entered by the user, then runs onDone. A new code is
     * requested from the server only if the last request is at least a minute old.
     */
    private fun getCode(devId: String, onDone: Runnable) {
        val lastLogin =
            SharedPreferencesHelper(requireContext()).sharedPreferencesLoad(
                SharedPreferencesHelper.KEY_SMS_LAST_TIME,
                "0"
            )

        // A code requested less than a minute ago is still pending, so only ask for it
        if (System.currentTimeMillis() - lastLogin.toLong() < (60 * 1000)) {
            // With a stored time of 1,000,000 ms and a current time of 1,030,000 ms, the gap of
            // 30,000 is below 60,000, so only the entry dialog opens. The default "0" makes the
            // gap huge, so first use always requests a code.
            DialogCheckCode.newInstance(object : DialogCheckCode.Interaction {
                override fun onSuccess(code: String) {
                    // The code is stored before onDone runs, because showAdminPage reads
                    // App.adminCode to build its address.
                    App.adminCode = code
                    onDone.run()
                }
            }).show(childFragmentManager, "checkDialog")
        } else {
            // The saved KEY_USER string is sent as-is to identify who the code is for.
            val user =  SharedPreferencesHelper(requireActivity()).sharedPreferencesLoad(
                SharedPreferencesHelper.KEY_USER,
                ""
            )
            showLoading()
            ApiBase(requireContext()).execute(retrofitService.getCodeForAdminArea(App.deviceCode,"getcode_new",user),object : ApiDelegates.OnWebServicesResponse{
                override fun onSuccess(response: Any) {
                    val json = Gson().toJsonTree(response).asJsonObject.toString()
                    val res = Gson().fromJson(json, CodeResponse::class.java)
                    // The request time is saved, and the entry dialog opened, only when act is
                    // true. The server message is shown in both cases.
                    if (res.act){
                        SharedPreferencesHelper(requireContext()).sharedPreferencesSave(
                            SharedPreferencesHelper.KEY_SMS_LAST_TIME,
                            System.currentTimeMillis().toString()
                        )
                        DialogCheckCode.newInstance(object : DialogCheckCode.Interaction {
                            override fun onSuccess(code: String) {
                                App.adminCode = code
                                onDone.run()
                            }
                        }).show(childFragmentManager, "checkDialog")
                    }
                    showToast(res.message)
                }

                override fun onFailed(error: String) {
                    showToast(error)
                }

                override fun onResult(code: Int) {
                    hideLoading()
                }

                override fun onLogOut() {
                }
            })
        }
    }

    /**
     * Builds an authenticated web address for either the settings or the commands page of one
     * device, then opens it.
     */
    private fun showAdminPage(devId: String, isShowSetting: Boolean, isGsm: Boolean = false) {
        val token = SharedPreferencesHelper(requireContext()).userModel!!.token
        val userId =
            SharedPreferencesHelper(requireContext()).userModel!!.mainuserid
        val staffId =
            SharedPreferencesHelper(requireContext()).userModel!!.staffuserid
        val link =
            "https://vendor.example/portal/members/?lang=fa&mod=${
                if (isShowSetting) "portal_deviced_configs${if (!isGsm) "" else "_gsm"}" else "portal_devices_commands${
                    if (!isGsm) "" else "_gsm"
                }"
            }" +
                    "&deviceid=$devId&apitoken=$token&userid=$userId&staffid=$staffId&code=${App.adminCode}"

        // The title and address are stored in shared Constant fields before either launch path
        // below.
        Constant.WB_TITLE = if (isShowSetting) "تنظیمات" else "ارسال دستور"
        Constant.WB_ADDRESS = link
        // Nothing is launched when the current page is already the statics page. Only the Constant
        // fields are updated.
        if (App.currentPage != Constant.Pages.PAGE_SHOW_STATICS) {
            if (isShowSetting) {
                // Settings open in whatever app handles ACTION_VIEW for the link. Commands open
                // inside ActivityContainer on the statics page.
                val i = Intent(
                    Intent.ACTION_VIEW, Uri.parse(link)
                )
                startActivity(i)
            } else {
                startActivity(
                    Intent(
                        requireActivity(),
                        ActivityContainer::class.java
                    ).putExtra("page", Constant.Pages.PAGE_SHOW_STATICS)
                )
            }
        }

    }


    /**
     * Set in onCreateView and used by getData. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDevicesBinding
    /**
     * Created in onCreateView over App.deviceList. getData notifies it after refilling that list.
     */
    private lateinit var adapterDevice: AdapterDevice
    /**
     * Assigned only by newInstance, so instances made any other way leave it uninitialized.
     */
    lateinit var delegate: Interaction

    interface Interaction {
        fun onBack()
    }

    companion object {
        /**
         * Creating the fragment here is the only path that sets delegate before the fragment is
         * used.
         */
        fun newInstance(interaction: Interaction): FrgDevice {
            return FrgDevice().apply {
                delegate = interaction
            }
        }

        /**
         * Gson fills act and message from the getcode_new response. getCode branches on act and
         * always shows message.
         */
        data class CodeResponse(val act: Boolean, val message: String)
    }


}
