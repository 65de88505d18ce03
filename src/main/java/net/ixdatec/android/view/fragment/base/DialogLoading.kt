/*
 * Modal loading dialog that shows a centred box with a message on a transparent background and
 * reports cancellation to a caller-supplied Interaction. newInstance is the only place the
 * delegate is handed over. onCreateView inflates the layout and binds the text view that
 * setTextLoading later writes to, and onViewCreated sizes, places and configures the window. A
 * cancel reaches onCancel, which forwards it to the delegate.
 */
package net.ixdatec.android.view.fragment.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import net.ixdatec.android.R
import net.ixdatec.android.databinding.DialogLoadingBinding

class DialogLoading : DialogFragment() {

    /**
     * Held only in memory, not in arguments, so it does not survive recreation.
     */
    private lateinit var delegate: Interaction
    private var binding: DialogLoadingBinding? = null
    /**
     * Assigned in onCreateView; calling setTextLoading before then throws.
     */
    lateinit var tvLoadingTxt: TextView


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
        val v = inflater.inflate(R.layout.dialog_loading, container, false)
        binding = DialogLoadingBinding.bind(v)
        this.tvLoadingTxt = binding!!.tvLoadingTxt

        return v
    }

    fun setTextLoading(txt: String) {
        // An empty string restores the default text from R.string.dialog_loading_txt, so passing
        // "" resets the message.
        if (txt.isNotEmpty()) {
            tvLoadingTxt.text = txt
        } else {
            tvLoadingTxt.text = requireActivity().resources.getString(R.string.dialog_loading_txt)
        }
    }

    companion object {

        fun newInstance(delegate: Interaction) =
                DialogLoading().apply {
                    arguments = Bundle().apply {
                    }
                    this.delegate = delegate
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Cancelling stays allowed, while the false set below ignores taps outside, so a cancel
        // comes only through the back key.
        dialog!!.setCancelable(true)
        dialog!!.window!!.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                .LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog!!.setCanceledOnTouchOutside(false)

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Forwarded after the base handling so the owner can reset its own state, as
        // DialogFragmentBase does through hideLoading.
        delegate.onCancel()
    }

    interface Interaction {
        fun onCancel()
    }
}
