/*
 * Shows a two-step bottom sheet for recovering access by mobile number. The first tap on the done
 * button asks the server to send a code to the number in the field. When the reply's act flag is
 * true, the sheet locks the number, reveals the code input, relabels itself and sets isGetCode to
 * false. The next tap hands the mobile and the entered code to the Interaction delegate and closes
 * the sheet. The number is shared through Constant.mobile, which fills the field at start and is
 * written back once the code request succeeds.
 */
package net.ixdatec.android.view.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.google.gson.Gson

import `in`.aabhasjindal.otptextview.OtpTextView

import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.databinding.DialogAccountForgetPassBinding
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.fragment.base.BottomSheetDialogBase

class DialogForgetPassword : BottomSheetDialogBase() {

    companion object {
        /**
         * The delegate is set as a plain field on the returned object; the arguments Bundle stays
         * empty.
         */
        fun newInstance(delegate: Interaction): DialogForgetPassword {
            val args = Bundle()
            val fragment = DialogForgetPassword()
            fragment.arguments = args
            fragment.delegate = delegate
            return fragment
        }

        /**
         * The forget reply is read into this shape: act chooses between moving on to the code step
         * and showing message and then closing.
         */
        data class ForgetResponse(val act: Boolean, val message: String)
    }

    lateinit var binding: DialogAccountForgetPassBinding
    private lateinit var delegate: Interaction
    lateinit var edtMobile: EditText
    lateinit var otpView: OtpTextView
    lateinit var tvDone: TextView
    lateinit var tvTitle: TextView
    /**
     * True during the first step; the done listener branches on it, and only a successful code
     * request sets it false, so every later tap takes the code branch.
     */
    var isGetCode = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_account_forget_pass, container, false)
        binding = DialogAccountForgetPassBinding.bind(view)

        edtMobile = binding.forgetUserEdtMobile
        tvTitle = binding.activateTvTitle
        otpView = binding.otpView
        tvDone = binding.activateTvDone
        edtMobile.setText(Constant.mobile)
        tvDone.setOnClickListener {
            if (isGetCode) {
                showLoading()
                // Sends the device code, the fixed action "forget" and the number exactly as
                // typed, with no length check, unlike the login screen.
                val call = retrofitService.forget(App.deviceCode, "forget", edtMobile.text.toString())
                ApiBase(requireActivity()).execute(call, object : ApiDelegates.OnWebServicesResponse {
                    override fun onSuccess(response: Any) {
                        // The response comes in as Any, so it is turned into a JSON tree and
                        // parsed again as ForgetResponse.
                        val json = Gson().toJsonTree(response).asJsonObject.toString()
                        val data = Gson().fromJson(json, ForgetResponse::class.java)
                        if (data.act) {
                            isGetCode = false

                            edtMobile.isEnabled = false
                            otpView.visibility = View.VISIBLE
                            binding.linOtp.visibility = View.VISIBLE
                            tvTitle.text = "لطفا کد دریافتی را وارد نمایید."
                            tvDone.text = "تایید کد و ورود به حساب کاربری"
                            // Saved only on success, so the stored number is the one the code was
                            // sent to.
                            Constant.mobile = edtMobile.text.toString()
                        } else {
                            showToast(data.message)
                            dismiss()
                        }
                    }

                    override fun onFailed(error: String) {
                        showToast(error)
                    }

                    override fun onLogOut() {
                    }

                    override fun onResult(code: Int) {
                        // On this path, hideLoading is called only here, not in onSuccess or
                        // onFailed.
                        hideLoading()
                    }
                })
            } else {
                // The server checks the code: the delegate logs in with it as the password.
                if (otpView.otp.toString().isNotEmpty()){
                    delegate.onSuccess(edtMobile.text.toString(), otpView.otp.toString())
                    dismiss()
                }else{
                    showToast("کد وارد شده صحیح نیست!")
                }
            }
        }
        return view
    }

    interface Interaction {
        fun onSuccess(mobile: String, code: String)
    }
}
