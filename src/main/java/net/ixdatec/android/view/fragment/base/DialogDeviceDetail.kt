/*
 * Shows one device's details and actions in a bottom sheet, and hands most user choices back to
 * the caller through the Interaction delegate. newInstance puts device, position and delegate
 * straight into fields, so it has to be used before the dialog is shown. onCreateView binds the
 * layout and attaches an adapter to the shared statusList. It shows the camera action only if the
 * local database has a matching device, then asks the server for the device's last status and
 * parses the reply into status rows. Most buttons close the dialog and pass device and position to
 * the delegate, and onViewCreated then sets up the window.
 */
package net.ixdatec.android.view.fragment.base

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.google.gson.Gson
import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlDevice
import net.ixdatec.android.dao.entity.MdlStatus
import net.ixdatec.android.dao.entity.MdlStatusServer
import net.ixdatec.android.databinding.DialogDeviceDetailBinding
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.activity.ActivityContainer
import net.ixdatec.android.view.adapter.AdapterStatus

class DialogDeviceDetail : BottomSheetDialogBase() {
    private lateinit var binding: DialogDeviceDetailBinding
    /**
     * Passed back unchanged to every delegate call that takes the device; this class never reads
     * it for anything else.
     */
    private var position: Int = 0
    private lateinit var device: MdlDevice
    private lateinit var delegate: Interaction
    /**
     * Never reassigned: the response callbacks clear and refill this same list and then call
     * notifyDataSetChanged on the adapter that was built with it.
     */
    private var statusList: ArrayList<MdlStatus> = ArrayList()
    private lateinit var adapterStatus: AdapterStatus
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated by the system, this dialog has lost what newInstance gave it, so it closes.
        if (!::device.isInitialized) {
            dismiss()
            return null
        }
        // Inflated with attachToRoot false, because the fragment returns the root itself at the
        // end of this method.
        binding = DialogDeviceDetailBinding.bind(
            inflater.inflate(
                R.layout.dialog_device_detail,
                container,
                false
            )
        )
        binding.tvDeviceNumber.text = "موبایل: ${device.mobile}"
        adapterStatus = AdapterStatus(
            App.context!!,
            statusList,
            object : AdapterStatus.Interaction {
                // The position here comes from the adapter row, not from this dialog's position
                // field.
                override fun click(main: MdlStatus, position: Int) {
                    delegate.onPartClick(main, device, position)
                }
            })
        // Looked up by the server-side device id; only the first match is ever used, and the
        // camera action stays hidden when there is none.
        val devices = App.db.appDao().getLocalDeviceBaseOnServerDevice(device.id)
        if (!devices.isNullOrEmpty()) {
            binding.tvCamera.visibility = View.VISIBLE
            binding.tvCamera.setOnClickListener {
                val localDevice = devices[0]
                if (localDevice.ports.size == 1) {
                    dismiss()
                    Constant.WB_ADDRESS = "${localDevice.ip}:${localDevice.ports[0]}"
                    Constant.WB_TITLE = "مشاهده ${localDevice.name}"
                    startActivity(
                        Intent(requireActivity(), ActivityContainer::class.java)
                            .putExtra("page", Constant.Pages.PAGE_SHOW_STATICS)
                    )
                } else {
                    // With several ports, a child dialog asks which one to use; unlike the
                    // single-port branch, this dialog is not dismissed first.
                    DialogSelectPort.newInstance(localDevice, object : DialogSelectPort.Interaction {
                        override fun selectPort(port: String) {
                            Constant.WB_ADDRESS = "${localDevice.ip}:${port}"
                            Constant.WB_TITLE = "مشاهده ${localDevice.name}"
                            startActivity(
                                Intent(requireActivity(), ActivityContainer::class.java)
                                    .putExtra("page", Constant.Pages.PAGE_SHOW_STATICS)
                            )
                        }
                    }).show(childFragmentManager, "dialogSelection")
                }

            }
        } else {
            binding.tvCamera.visibility = View.GONE

        }
        binding.recStatus.adapter = adapterStatus
        // The server reply arrives in one of the callbacks below, each of which rewrites the
        // status list and the last-status text.
        ApiBase(requireContext()).execute(
            retrofitService.getLastDeviceStatus(
                App.deviceCode,
                "get_device_item_lastactivity",
                device.id
            )
            , object : ApiDelegates.OnWebServicesResponse {
                override fun onSuccess(result: Any) {
                    // The untyped result is turned back into a JSON tree and read as
                    // MdlStatusServer.
                    val jsonObject = Gson().toJsonTree(result).asJsonObject
                    val data =
                        Gson().fromJson(jsonObject.toString(), MdlStatusServer::class.java)
                    // The time is the second space-separated token of acttime, for example "X
                    // 14:30" gives "14:30"; with no space it is empty.
                    val acTime = data.acttime.split(" ")
                    val time = if (acTime.size > 1) acTime[1] else ""
                    // Character positions 0-4, 4-6 and 6-8 are joined with slashes, so "ABCDEFGH"
                    // with time "14:30" becomes "ABCD/EF/GH 14:30".
                    val registerDate = data.registerdate.substring(0, 4) + "/" +
                            data.registerdate.substring(4, 6) + "/" +
                            data.registerdate.substring(6, 8) + " " + time
                    // Cleared first so repeated replies replace the rows instead of adding to
                    // them; an empty rep leaves the list empty while the texts below still update.
                    statusList.clear()
                    if (data.rep.isNotEmpty()) {
                        var rep = data.rep
                        var power = ""
                        // a 16-character report carries the power state in its last character
                        if (data.rep.length == 16) {
                            rep = rep.dropLast(1)
                            power = data.rep.last().toString()
                        }
                        // each 3-character chunk is a 2-character part name followed by its status
                        rep.chunked(3).forEach {
                            // For rep "Z1AZ2n" the chunks "Z1A" and "Z2n" give rows Z1 active and
                            // Z2 inactive; a status counts as active only if it is "A" in either
                            // case.
                            val name = it.substring(0, 2)
                            val status = it.substring(2, 3)
                            // Type "9" devices get the extra true argument on every row, including
                            // the power row below.
                            if (device.type == "9")
                                statusList.add(
                                    MdlStatus(
                                        name,
                                        status.equals("A", true),
                                        status,
                                        true
                                    )
                                )
                            else
                                statusList.add(
                                    MdlStatus(
                                        name,
                                        status.equals("A", true),
                                        status
                                    )
                                )
                        }

                        // Only a 16-character rep fills power: its first 15 characters become five
                        // part rows and the last character becomes this row, always marked
                        // inactive and keeping its raw character.
                        if (power.isNotEmpty())
                            if (device.type == "9")
                                statusList.add(
                                    MdlStatus(
                                        "power",
                                        false,
                                        power,
                                        true
                                    )
                                )
                            else
                                statusList.add(
                                    MdlStatus(
                                        "power",
                                        false,
                                        power
                                    )
                                )
                    }
                    binding.tvLastStatus.text = "آخرین پیام/ارتباط: $registerDate"
                    adapterStatus.notifyDataSetChanged()
                    // The SMS hint is shown only after a successful reply and hidden again on
                    // failure.
                    binding.tvSendSmsHint.visibility = View.VISIBLE
                }

                override fun onFailed(message: String) {
                    // Clearing here keeps rows from an earlier reply from staying on screen after
                    // a failed request.
                    statusList.clear()
                    adapterStatus.notifyDataSetChanged()
                    binding.tvSendSmsHint.visibility = View.GONE
                    binding.tvLastStatus.text = "اطلاعاتی یافت نشد!"
                }

                // Logout and numeric-result callbacks are left empty, so those outcomes change
                // nothing in this dialog.
                override fun onLogOut() {
                }

                override fun onResult(result: Int) {
                }
            })
        // Each action closes the dialog before calling the delegate, so the delegate runs with the
        // sheet already dismissed.
        binding.tvUpdate.setOnClickListener {
            dismiss()
            delegate.smsCommand(device, position)
        }
        binding.tvSendAdmin.setOnClickListener {
            dismiss()
            delegate.sendAdmin(device, position)
        }
        // For type "9" the zones action is hidden and quick action and output only show a toast.
        // Other types forward zones to the delegate, send quick action through the access check
        // and open the output dialog as a child.
        if (device.type == "9") {
            binding.tvZones.visibility = View.GONE
            binding.tvQuickAction.setOnClickListener {
                showToast("بزودی")
            }
            binding.tvOutput.setOnClickListener {
                showToast("بزودی")
            }
        } else {
            binding.tvZones.visibility = View.VISIBLE
            binding.tvZones.setOnClickListener {
                dismiss()
                delegate.zones(device, position)
            }
            binding.tvQuickAction.setOnClickListener {
                showAction()
            }
            binding.tvOutput.setOnClickListener {
                DialogOutput.newInstance(device, object : DialogOutput.Interaction {
                    override fun onSuccess() {
                    }
                }).show(childFragmentManager, "dialogOutput")
            }
        }
        binding.tvReport.setOnClickListener {
            dismiss()
            delegate.report(device, position)
        }
        binding.tvOrder.setOnClickListener {
            dismiss()
            delegate.sendCommand(device, position)
        }
        binding.tvSetting.setOnClickListener {
            dismiss()
            delegate.setting(device, position)
        }
        return binding.root
    }

    private fun showAction() {
        // When the stored access string is empty or contains "quickcommand", the actions dialog
        // opens; only a non-empty string without it shows the denial toast.
        val access = SharedPreferencesHelper(requireActivity())
            .sharedPreferencesLoad(SharedPreferencesHelper.KEY_ACCESS, "")
        if (access.isNotEmpty() && !access.contains("quickcommand")) {
            showToast("حساب کاربری شما به این بخش دسترسی ندارد.")
        } else
            DialogActions.newInstance(device, object : DialogActions.Interaction {
                override fun onSuccess() {

                }
            }).show(childFragmentManager, DialogActions::class.java.name)

    }

    companion object {
        /**
         * The arguments Bundle stays empty, so device, position and delegate exist only in this
         * instance and are not restored if the fragment is recreated.
         */
        fun newInstance(
            device: MdlDevice,
            position: Int,
            delegate: Interaction
        ): DialogDeviceDetail {
            val args = Bundle()
            val fragment = DialogDeviceDetail()
            fragment.position = position
            fragment.device = device
            fragment.delegate = delegate
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Implemented by the caller; every action except onPartClick receives this dialog's device and
     * position.
     */
    interface Interaction {
        fun report(main: MdlDevice, position: Int)
        fun sendCommand(main: MdlDevice, position: Int)
        fun smsCommand(main: MdlDevice, position: Int)
        fun sendAdmin(main: MdlDevice, position: Int)
        fun zones(main: MdlDevice, position: Int)
        fun setting(main: MdlDevice, position: Int)
        fun onZoneClick(main: MdlDevice, position: Int)
        fun onPartClick(main: MdlStatus, dev: MdlDevice, position: Int)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The later setSoftInputMode call replaces this one, so the keyboard ends up in the hidden
        // state.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog!!.setCancelable(true)
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Together with setCancelable(true), back still closes the dialog, but a touch outside it
        // does not.
        dialog!!.setCanceledOnTouchOutside(false)
    }
}
