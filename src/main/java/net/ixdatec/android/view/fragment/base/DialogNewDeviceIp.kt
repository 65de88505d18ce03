/*
 * Shows a centered dialog for adding or editing a local device record (name, IP and a list of
 * ports) and writes it through App.db.appDao(). newInstance hands in the device to edit (or null
 * for a new one), the devId to store with it and the delegate to notify. onCreateView fills the
 * fields from that device, shows the shared portList through an AdapterPorts and attaches the
 * add-port, done and delete handlers. Saving checks name, IP and ports in that order, upserts the
 * record, calls delegate.onRefresh and closes; onViewCreated sizes and styles the window.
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
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
import androidx.appcompat.app.AlertDialog
import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.entity.MdlLocalDevice
import net.ixdatec.android.databinding.DialogNewDeviceLocalBinding
import net.ixdatec.android.view.adapter.AdapterPorts

class DialogNewDeviceIp : BottomSheetDialogBase() {

    /**
     * Callback to the opener, fired only after a save passes every check, so it can reload what it
     * shows.
     */
    interface Interaction {
        fun onRefresh()
    }

    companion object {
        /**
         * Sets the fields directly on the new instance instead of putting them in arguments; the
         * Bundle stays empty, so delegate, device and devId live only in this object.
         */
        fun newInstance(
            device: MdlLocalDevice? = null,
            devId: String,
            delegate: Interaction
        ): DialogNewDeviceIp {
            return DialogNewDeviceIp().apply {
                this.delegate = delegate
                this.arguments = Bundle()
                this.device = device
                this.devId = devId
            }
        }
    }

    private lateinit var binding: DialogNewDeviceLocalBinding
    private lateinit var adapterPorts: AdapterPorts
    private lateinit var delegate: Interaction
    /**
     * Non-null means edit mode: fields are prefilled, the delete action is shown and saving keeps
     * this device's id.
     */
    private var device: MdlLocalDevice? = null
    /**
     * The same list instance the adapter displays, so each add or remove here is followed by
     * notifyDataSetChanged to refresh the rows.
     */
    private var portList = ArrayList<String>()
    private var devId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.dialog_new_device_local, container, false)
        binding = DialogNewDeviceLocalBinding.bind(v)
        val edtDevIp = binding.edtDevIp
        val edtDevName = binding.edtDevName
        val edtPort = binding.edtPort
        val recyclerLocalDevicePorts = binding.recyclerLocalDevicePorts
        if (device != null) {
            edtDevIp.setText(device!!.ip)
            edtDevName.setText(device!!.name)
            // Copies the ports into portList, so adding or removing ports in the dialog leaves
            // device.ports itself unchanged until a save writes portList.
            portList.addAll(device!!.ports)
            binding.tvDeleteCamera.visibility = View.VISIBLE
            binding.tvDeleteCamera.setOnClickListener{
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle("حذف دوربین")
                builder.setMessage("آیا مایل هستید این دوربین حذف شود؟")
                // Confirming closes both the confirm box and this sheet, deletes the row by the
                // device id and shows a toast.
                builder.setPositiveButton("بله") { dialog,_ ->
                    dismiss()
                    dialog.dismiss()
                    App.db.appDao().deleteLocalDevices(device!!.id)
                    showToast("دوربین این دستگاه با موفقیت حذف شد.")
                }
                builder.setNegativeButton("خیر") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.show()
            }
        }else{
            binding.tvDeleteCamera.visibility = View.GONE
        }
        adapterPorts =
            AdapterPorts(App.context!!, portList, true, object : AdapterPorts.Interaction {
                // Asks before removing; position indexes portList, so deleting position 1 of [80,
                // 554, 8080] leaves [80, 8080].
                override fun onDeleteClick(main: String, position: Int) {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle("حذف پورت")
                    builder.setMessage("آیا این پورت حذف شود؟")
                    builder.setPositiveButton("بله") { dialog,_ ->
                        dialog.dismiss()
                        portList.removeAt(position)
                        adapterPorts.notifyDataSetChanged()
                    }
                    builder.setNegativeButton("خیر") { dialog, _ ->
                        dialog.dismiss()
                    }
                    builder.show()
                }

                override fun onSelect(main: String, position: Int) {

                }

            })
        recyclerLocalDevicePorts.adapter = adapterPorts
        binding.tvDone.setOnClickListener {
            // Old errors are cleared first and each check returns early, so only the first failure
            // is flagged; with name and IP both empty, only the name error shows.
            edtDevName.error = null
            edtDevIp.error = null
            if (edtDevName.text.toString().isEmpty()) {
                edtDevName.error = "لطفا نام دستگاه را وارد کنید."
                return@setOnClickListener
            }
            if (edtDevIp.text.toString().isEmpty()) {
                edtDevIp.error = "لطفا آی پی دستگاه را وارد کنید."
                return@setOnClickListener
            }
            if (portList.isEmpty()) {
                showToast("هیچ پورتی مشخص نشده است.")
                return@setOnClickListener
            }
            // Editing passes the existing device.id so the same row is written again; a new device
            // is passed with id 0.
            if (device != null) {
                App.db.appDao().insertUpdateLocalDevice(
                    MdlLocalDevice(
                        id = device!!.id,
                        devId = devId,
                        name = edtDevName.text.toString(),
                        ip = edtDevIp.text.toString(),
                        ports = portList
                    )
                )
                showToast("دستگاه با موفقیت ویرایش شد.")
            } else {
                App.db.appDao().insertUpdateLocalDevice(
                    MdlLocalDevice(
                        id = 0,
                        devId = devId,
                        name = edtDevName.text.toString(),
                        ip = edtDevIp.text.toString(),
                        ports = portList
                    )
                )
                showToast("دستگاه با موفقیت درج شد.")
            }
            // The opener is told to refresh before this sheet closes.
            delegate.onRefresh()
            dismiss()
        }
        binding.tvAddPort.setOnClickListener {
            edtPort.error = null
            // Any non-empty text is appended exactly as typed, with no number or duplicate check,
            // and the field is then cleared for the next port.
            if (edtPort.text.toString().isNotEmpty()) {
                portList.add(edtPort.text.toString())
                adapterPorts.notifyDataSetChanged()
                edtPort.setText("")
            } else {
                edtPort.error = "لطفا شماره پورت را وارد کنید."
            }
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The HIDDEN mode set a few lines below replaces this VISIBLE mode, so the keyboard starts
        // hidden.
        dialog!!.window!!.setSoftInputMode(SOFT_INPUT_STATE_VISIBLE)
        dialog!!.setCancelable(true)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN)
        // Touching outside does not close the sheet, while back still does because it stays
        // cancelable.
        dialog!!.setCanceledOnTouchOutside(false)
    }

}
