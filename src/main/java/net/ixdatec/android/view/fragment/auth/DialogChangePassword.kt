/*
 * Bottom-sheet dialog that lets the signed-in user set a new password. The two fields must match
 * and must not be empty, and only then do the stored user's ids and the new password go to the
 * server. The reply decides whether the caller's delegate is told. The dialog must be created
 * through newInstance, since only that sets the delegate that onCreateView checks before it builds
 * any view. Loading shows when the request starts and is hidden in onResult, and both the success
 * and the failure paths show a toast.
 */
package net.ixdatec.android.view.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson

import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.databinding.DialogAccountChangePasswordBinding
import net.ixdatec.android.view.fragment.base.BottomSheetDialogBase

class DialogChangePassword : BottomSheetDialogBase() {
    private lateinit var binding: DialogAccountChangePasswordBinding
    /**
     * Set only by newInstance and not kept in the fragment's saved state.
     */
    private lateinit var delegate: Interaction

    companion object {
        fun newInstance(
            delegate: Interaction,

            ): DialogChangePassword {
            val args = Bundle()
            val fragment = DialogChangePassword()
            fragment.arguments = args
            fragment.delegate = delegate
            return fragment
        }

        /**
         * Shape of the server's reply: act tells whether the change was accepted, and message is
         * shown to the user.
         */
        data class ChangePassResponse(
            val act: Boolean,
            val message: String,
        )
    }

    private lateinit var edtPass1: TextInputEditText
    private lateinit var edtPass2: TextInputEditText
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated by the system, this dialog has lost what newInstance gave it, so it closes.
        if (!::delegate.isInitialized) {
            dismiss()
            return null
        }

        val v = inflater.inflate(
            R.layout.dialog_account_change_password,
            container,
            false
        )

        binding = DialogAccountChangePasswordBinding.bind(v)

        edtPass1 = binding.edtPassword1
        edtPass2 = binding.edtPassword2

        binding.activateTvDone.setOnClickListener {
            // Old error marks are cleared first, so a corrected entry no longer shows them.
            edtPass1.error = null
            edtPass2.error = null
            // abc and abc pass; abc and abd, or two empty fields, put the error on both fields.
            if (edtPass1.text.toString().isNotEmpty() &&
                edtPass1.text.toString() == edtPass2.text.toString()
            ) {
                showLoading()

                // A user must already be stored; a null user model throws here.
                val userModel = SharedPreferencesHelper(requireActivity()).userModel!!
                // The request carries the device code, the action name changepass, the main and
                // staff user ids as strings, and the new password.
                val call = retrofitService.changePass(
                    App.deviceCode,
                    "changepass",
                    userModel.mainuserid.toString(),
                    userModel.staffuserid.toString(),
                    edtPass1.text.toString()
                )

                ApiBase(requireActivity()).execute(
                    call,
                    object : ApiDelegates.OnWebServicesResponse {
                        override fun onSuccess(response: Any) {
                            // The untyped response is written to a JSON tree and read back as
                            // ChangePassResponse, so it must serialize to a JSON object or
                            // asJsonObject throws.
                            val jsonResponse = Gson().toJsonTree(response).asJsonObject.toString()
                            val res = Gson().fromJson(jsonResponse, ChangePassResponse::class.java)
                            // The server message is shown and the dialog closes whatever the value
                            // of act; only an accepted change is reported to the delegate.
                            showToast(res.message)
                            if (res.act) {
                                delegate.onSuccess()
                                dismiss()
                            } else {
                                dismiss()
                            }
                        }

                        // A failure only shows the error and leaves the dialog open, so the user
                        // can try again.
                        override fun onFailed(error: String) {
                            showToast(error)
                        }

                        // Hides the loading shown when the request started.
                        override fun onResult(code: Int) {
                            hideLoading()
                        }

                        override fun onLogOut() {

                        }
                    })
            } else {
                edtPass1.error = "رمز عبور یکسان نیست یا وارد نشده است"
                edtPass2.error = "رمز عبور یکسان نیست یا وارد نشده است"

            }

        }

        return v
    }

    interface Interaction {
        fun onSuccess()
    }

}
