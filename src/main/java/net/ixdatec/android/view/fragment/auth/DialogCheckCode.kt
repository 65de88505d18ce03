/*
 * Bottom-sheet dialog that collects a one-time code and passes it to the delegate before closing.
 * The code is either typed into the OTP view and confirmed with the done button, or filled in from
 * an incoming SMS. While its view exists, the dialog is the app-wide SMS listener, and it removes
 * itself in onDestroyView. Back presses and outside touches cannot dismiss it, so it closes only
 * through the close icon, the done button or an accepted SMS code.
 */
package net.ixdatec.android.view.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import `in`.aabhasjindal.otptextview.OtpTextView

import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.databinding.DialogCheckCodeBinding
import net.ixdatec.android.view.fragment.base.BottomSheetDialogBase

class DialogCheckCode : BottomSheetDialogBase() {
    private lateinit var binding: DialogCheckCodeBinding
    private lateinit var delegate: Interaction

    companion object {
        fun newInstance(
            delegate: Interaction,
        ): DialogCheckCode {
            val args = Bundle()
            val fragment = DialogCheckCode()
            fragment.arguments = args
            fragment.delegate = delegate
            // Back presses and touches outside the sheet do not close it.
            fragment.isCancelable = false
            return fragment
        }
    }

    private lateinit var otpView: OtpTextView
    private lateinit var tvDone: TextView
    private var isGetCode: Boolean = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = inflater.inflate(
            R.layout.dialog_check_code,
            container,
            false
        )

        binding = DialogCheckCodeBinding.bind(v)

        otpView = binding.otpView
        tvDone = binding.activateTvDone

        // Closing here tells the delegate nothing.
        binding.imgClose.setOnClickListener {
            dismiss()
        }
        // The typed code goes out as it is, with no length or emptiness check.
        tvDone.setOnClickListener {
            delegate.onSuccess(otpView.otp.toString())
            dismiss()
        }


        // fill the code automatically when the SMS arrives
        // Replaces any earlier listener, so only the most recently opened dialog receives SMS
        // codes.
        App.smsDelegate = object : App.OnSmsReceived {
            override fun onNewSms(code: String) {
                otpView.setOTP(code)
                // The code counts only if the view then holds exactly the received text; otherwise
                // an error toast is shown and the dialog stays open.
                if (otpView.otp.toString() == code) {
                    // Once an SMS code has been used, the stored value under KEY_LAST_SMS is
                    // overwritten.
                    SharedPreferencesHelper(App.context!!).sharedPreferencesSave(
                        SharedPreferencesHelper.KEY_LAST_SMS,""
                    )
                    delegate.onSuccess(code)
                    dismiss()
                } else {
                    showToast("کد وارد شده صحیح نیست!")
                }
            }
        }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A closed dialog no longer takes codes from incoming SMS.
        App.smsDelegate = null
    }

    interface Interaction {
        fun onSuccess(code: String)
    }

}
