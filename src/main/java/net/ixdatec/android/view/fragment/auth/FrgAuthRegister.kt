/*
 * Builds a registration form as a fragment. The register button requires at least 11 characters in
 * the mobile field and 3 in the name field, then shows the loading dialog and sends the device
 * code, name, company and mobile through retrofitService.register, run by ApiBase. The reply is
 * mapped onto RegisterModel: if act is true the delegate's onBackLogin is called, otherwise its
 * message is shown as a toast. Create the fragment with newInstance so delegate is set before any
 * click.
 */
package net.ixdatec.android.view.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.databinding.FragmentAuthRegisterBinding
import net.ixdatec.android.view.fragment.base.FragmentBase

class FrgAuthRegister : FragmentBase() {

    private lateinit var binding: FragmentAuthRegisterBinding
    /**
     * Only newInstance sets this, so a fragment built any other way throws when tvLogin is tapped
     * or a registration succeeds.
     */
    lateinit var delegate: Interaction

    companion object {
        fun newInstance(interaction: Interaction): FrgAuthRegister {
            val frg = FrgAuthRegister()
            frg.delegate = interaction
            return frg
        }

        /**
         * The shape of the register response; act and id are nullable so Gson can leave them null
         * when they are missing.
         */
        data class RegisterModel(val act: Boolean?, val message: String, val id: Int?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_auth_register, container, false)
        binding = FragmentAuthRegisterBinding.bind(view)

        binding.tvLogin.setOnClickListener {
            delegate.onBackLogin()
        }

        binding.linRegister.setOnClickListener {
            val edtName = binding.edtName
            val edtCompany = binding.edtCompany
            val edtMobile = binding.edtMobile

            // Errors from a previous attempt are cleared, so only the field that fails now shows
            // one.
            edtName.error = null
            edtCompany.error = null
            edtMobile.error = null

            // Mobile is checked first and checking stops at the first failure: an 8-character
            // mobile with a 2-character name flags only the mobile field. Company is not checked
            // and may be empty.
            if (edtMobile.text.toString().length < 11) {
                edtMobile.error = "لطفا شماره موبایل خود را وارد کنید."
                return@setOnClickListener
            } else if (edtName.text.toString().length < 3) {
                edtName.error = "لطفا نام و نام خانوادگی خود را وارد کنید."
                return@setOnClickListener
            }

            showLoading()

            val call = retrofitService.register(
                App.deviceCode,
                "register",
                edtName.text.toString(),
                edtCompany.text.toString(),
                edtMobile.text.toString()
            )


            ApiBase(requireActivity()).execute(call, object : ApiDelegates.OnWebServicesResponse {
                override fun onSuccess(response: Any) {
                    // The response arrives as Any, so it is turned into a JSON tree and then a
                    // string before Gson maps it onto RegisterModel.
                    val res = Gson().toJsonTree(response).asJsonObject.toString()
                    val model = Gson().fromJson(res, RegisterModel::class.java)

                    if (model.act!!) {
                        delegate.onBackLogin()
                    } else {
                        showToast(model.message)
                    }
                }

                override fun onResult(code: Int) {
                    // The loading dialog is hidden here, not in onSuccess or onFailed.
                    hideLoading()
                }

                override fun onFailed(error: String) {
                    showToast(error)
                }

                override fun onLogOut() {}
            })
        }

        return view
    }

    interface Interaction {
        fun onBackLogin()
    }
}
