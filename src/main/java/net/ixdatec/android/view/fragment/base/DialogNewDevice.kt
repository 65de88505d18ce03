/*
 * Shows a dialog for adding a device or editing an existing one: the caller passes a device (or
 * null) and a callback through newInstance, and onCreateView fills the form, the category spinner
 * and the button handlers. Choosing a category stores its id in currentDeviceTypeId, which the
 * done button sends with the text fields and user ids in one insert/update request. The reply is
 * parsed into CodeResponse, shown as a toast, and reported to the caller through
 * delegate.onRefresh.
 */
package net.ixdatec.android.view.fragment.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlDevice
import net.ixdatec.android.databinding.DialogNewDeviceBinding
import net.ixdatec.android.view.fragment.device.FrgDevice.Companion.CodeResponse

class DialogNewDevice : BottomSheetDialogBase() {

    private var device: MdlDevice? = null

    companion object {
        /**
         * The device and delegate are put straight into fields, and the arguments bundle stays
         * empty, so neither value survives a system recreation of the fragment.
         */
        fun newInstance(
            device: MdlDevice? = null,
            delegate: Interaction
        ): DialogNewDevice {
            val fragment = DialogNewDevice()
            val args = Bundle()
            fragment.delegate = delegate
            fragment.arguments = args
            fragment.device = device
            return fragment
        }
    }

    interface Interaction {
        fun onRefresh()
    }

    private lateinit var binding: DialogNewDeviceBinding
    lateinit var delegate: Interaction
    /**
     * "0" stands for no category reported yet; the done button refuses to send while it still
     * holds this value.
     */
    private var currentDeviceTypeId: String = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Recreated by the system, this dialog has lost what newInstance gave it, so it closes.
        if (!::delegate.isInitialized) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.dialog_new_device, container, false)
        binding = DialogNewDeviceBinding.bind(view)

        val spinnerType: Spinner = binding.spinnerType
        val edtDevMobile: TextInputEditText = binding.edtDevMobile
        val edtDevName: TextInputEditText = binding.edtDevName
        val edtDevSerial: TextInputEditText = binding.edtDevSerial
        val edtDevInstallLocation: TextInputEditText = binding.edtDevInstallLocation
        val tvDone: TextView = binding.tvDone

        // The extra button appears only in edit mode, so the device!! calls in its click handler
        // run only when device is set.
        if (device != null) {
            binding.tvNewCamera.isVisible = true
        } else {
            binding.tvNewCamera.isVisible = false
        }
        binding.tvNewCamera.setOnClickListener {

            // Only the first local record for this server id is passed on; with none,
            // DialogNewDeviceIp gets null together with the server id.
            val localDevices = App.db.appDao().getLocalDeviceBaseOnServerDevice(device!!.id)
            if (localDevices.isNotEmpty()) {
                val localDevice = localDevices[0]
                DialogNewDeviceIp.newInstance(localDevice, device!!.id, object :  DialogNewDeviceIp.Interaction{
                    override fun onRefresh() {

                    }
                }).show(
                    childFragmentManager,
                    "newDeviceDialog"
                )
            } else {
                DialogNewDeviceIp.newInstance(null,device!!.id, object : DialogNewDeviceIp.Interaction{
                    override fun onRefresh() {

                    }
                }).show(
                    childFragmentManager,
                    "newDeviceDialog"
                )
            }
        }


        // The titles are added in the same order as App.deviceListCat, so a spinner position
        // indexes that list directly in the listener below.
        val spinnerItems = ArrayList<String?>()
        for (item in App.deviceListCat) {
            spinnerItems.add(item.title)
        }

        // Create an ArrayAdapter using the category titles and a default spinner layout
        val adapter = ArrayAdapter(
            requireActivity(), android.R.layout.simple_spinner_item,
            spinnerItems
        )

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Apply the adapter to the spinner
        spinnerType.adapter = adapter

        // Keep the id of the selected category
        spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long,
            ) {
                // Handle the selected item
                currentDeviceTypeId = App.deviceListCat[position].id
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
        if (device != null) {
            edtDevMobile.setText(device!!.mobile)
            edtDevName.setText(device!!.name)
            edtDevSerial.setText(device!!.serial)
            edtDevInstallLocation.setText(device!!.place)
            // Falls back to position 0 when no category matches the device type. Example: ids "3",
            // "7", "9" with device.type "7" gives index 1.
            var defaultDeviceID = 0
            run breaking@{
                App.deviceListCat.forEach {
                    if (it.id == device!!.type) {
                        defaultDeviceID = App.deviceListCat.indexOf(it)
                        // Leaves the run block at the first match, so later categories with the
                        // same id are not considered.
                        return@breaking
                    }
                }
            }
            // Selecting the position fires onItemSelected, which updates currentDeviceTypeId with
            // that category's id.
            spinnerType.setSelection(defaultDeviceID)
        }
        tvDone.setOnClickListener {
            if (currentDeviceTypeId == "0") {
                showToast("لطفا ابتدا نوع دستگاه را انتخاب کنید.")
                return@setOnClickListener
            }
            showLoading()
            // A new device is sent with id "0"; in edit mode its own id goes with the same
            // request, so one call covers both add and update.
            val deviceId = if (device != null) device!!.id else "0"
            // Assumes a stored user; if userModel is missing, the !! throws before any request is
            // made.
            val userModel = SharedPreferencesHelper(requireActivity()).userModel!!
            ApiBase(requireContext()).execute(
                retrofitService.insertUpdateDevice(
                    App.deviceCode,
                    "add_device",
                    userModel.mainuserid.toString(),
                    userModel.staffuserid.toString(),
                    currentDeviceTypeId,
                    edtDevMobile.text.toString(),
                    edtDevSerial.text.toString(),
                    edtDevName.text.toString(),
                    edtDevInstallLocation.text.toString(),
                    deviceId
                ),
                object : ApiDelegates.OnWebServicesResponse {

                    override fun onSuccess(response: Any) {
                        // The response is turned into a JSON tree and read back as CodeResponse,
                        // whatever object type it arrived as; asJsonObject throws if the reply is
                        // not a JSON object.
                        val json = Gson().toJsonTree(response).asJsonObject.toString()
                        val resp: CodeResponse = Gson().fromJson(
                            json,
                            CodeResponse::class.java
                        )
                        showToast(resp.message)
                        // The caller is asked to refresh on every parsed reply, but the dialog
                        // only closes when act is true, so the user can correct the form after a
                        // rejected save.
                        delegate.onRefresh()
                        if (resp.act) {
                            dismiss()
                        }
                    }

                    // Only the error text is shown; the form stays open with its entries so it can
                    // be sent again.
                    override fun onFailed(error: String) {
                        showToast(error)
                    }

                    // Turning off the loading indicator is done here and not in onSuccess or
                    // onFailed.
                    override fun onResult(code: Int) {
                        hideLoading()
                    }

                    override fun onLogOut() {

                    }
                }
            )
        }
        return view
    }

    /**
     * Window settings are applied here rather than in onCreateView, after the dialog's window
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog!!.setCancelable(true)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Touching outside does not close the dialog, while setCancelable(true) still lets the
        // back button close it.
        dialog!!.setCanceledOnTouchOutside(false)
    }

}
