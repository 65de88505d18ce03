/*
 * Shows a centered dialog listing the ports of one local device and hands back the one the user
 * taps. newInstance sets the delegate and device directly on the instance; onCreateView copies the
 * device's ports into portList and shows them through AdapterPorts. Its onSelect closes the dialog
 * and passes the chosen port to delegate.selectPort. onViewCreated then sizes, centers and styles
 * the window.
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
import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.entity.MdlLocalDevice
import net.ixdatec.android.databinding.DialogSelectPortBinding
import net.ixdatec.android.view.adapter.AdapterPorts

class DialogSelectPort : BottomSheetDialogBase() {

    /**
     * Receives the tapped port's text once the dialog has closed.
     */
    interface Interaction {
        fun selectPort(port: String)
    }

    companion object {
        fun newInstance(
            device: MdlLocalDevice? = null,
            delegate: Interaction
        ): DialogSelectPort {
            return DialogSelectPort().apply {
                this.delegate = delegate
                this.arguments = Bundle()
                this.device = device
            }
        }
    }

    private lateinit var binding: DialogSelectPortBinding
    private lateinit var adapterPorts: AdapterPorts
    private lateinit var delegate: Interaction
    /**
     * Must be non-null by the time the view is built, since onCreateView reads its ports with !!.
     */
    private var device: MdlLocalDevice? = null
    private var portList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated by the system, this dialog has lost what newInstance gave it, so it closes.
        if (!::delegate.isInitialized) {
            dismiss()
            return null
        }
        val v = inflater.inflate(R.layout.dialog_select_port, container, false)
        binding = DialogSelectPortBinding.bind(v)
        // Fills the list the adapter shows with the device's ports in their stored order.
        portList.addAll(device!!.ports)
        adapterPorts =
            AdapterPorts(App.context!!, portList, false, object : AdapterPorts.Interaction {
                override fun onDeleteClick(main: String, position: Int) {
                }

                override fun onSelect(main: String, position: Int) {
                    // Closes first, then passes main, the port text of the tapped row, to the
                    // delegate.
                    dismiss()
                    delegate.selectPort(main)
                }

            })
        binding.recyclerLocalDevicePorts.adapter = adapterPorts
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setSoftInputMode(SOFT_INPUT_STATE_VISIBLE)
        dialog!!.setCancelable(true)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setGravity(Gravity.CENTER)
        // Replaces the VISIBLE mode set at the start of this method, so the keyboard starts
        // hidden.
        dialog!!.window!!.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN)
        // Outside touches are ignored, while back still closes the dialog.
        dialog!!.setCanceledOnTouchOutside(false)
    }

}
