/*
 * Bottom sheet shown when no network is found, offering two actions. Retry closes the sheet and
 * calls the caller's onRetry. Device settings closes it and opens the system Wi-Fi settings
 * screen. newInstance supplies the delegate, onCreateView binds both buttons, and onViewCreated
 * fixes the window size, gravity and outside-touch behaviour.
 */
package net.ixdatec.android.view.fragment.base

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import net.ixdatec.android.R
import net.ixdatec.android.databinding.DialogNetworkBinding

class DialogNetwork : BottomSheetDialogFragment() {
    lateinit var networkRetry: TextView
    lateinit var networkDeviceSetting: TextView
    /**
     * Set only by newInstance and kept in memory, so a recreated sheet has none and closes itself.
     */
    private lateinit var delegate: Interaction
    private var binding: DialogNetworkBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Recreated by the system, this dialog has lost what newInstance gave it, so it closes.
        if (!::delegate.isInitialized) {
            dismiss()
            return null
        }
        val v = inflater.inflate(R.layout.dialog_network, container, false)
        binding = DialogNetworkBinding.bind(v)
        this.networkRetry = binding!!.networkRetry
        this.networkDeviceSetting = binding!!.networkDeviceSetting

        // Dismisses first, then calls onRetry, so the sheet closes whether or not the delegate
        // does anything.
        networkRetry.setOnClickListener {
            dismiss()
            delegate.onRetry()

        }
        networkDeviceSetting.setOnClickListener {
            dismiss()
            // Opens the system Wi-Fi settings screen as a new activity on top of the app.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog!!.setCancelable(true)
        // WRAP_CONTENT in both directions keeps the window as small as its layout, and the gravity
        // set below centres it.
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Taps outside the sheet do nothing; only the buttons or the back key close it.
        dialog!!.setCanceledOnTouchOutside(false)
    }

    interface Interaction {
        fun onRetry()
    }

    companion object {

        fun newInstance(delegate: Interaction) =
                DialogNetwork().apply {
                    arguments = Bundle().apply {
                    }

                    this.delegate = delegate
                }
    }
}
