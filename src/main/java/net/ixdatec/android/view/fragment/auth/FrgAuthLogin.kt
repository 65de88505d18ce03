/*
 * Builds the login screen and runs the login request. The login button requires a mobile of at
 * least 11 characters and a password of at least 3, then calls login. On a positive mainuserid,
 * login saves the user model, mobile, password and access limit to shared preferences, sets the
 * staff flag and device list in App, and calls onLoginSuccess. The register link passes the typed
 * mobile to the Interaction delegate. The forget link opens DialogForgetPassword, whose callback
 * feeds the mobile and SMS code back into the same login method. The fingerprint row gets one of
 * two listeners, depending on whether the device can authenticate.
 */
package net.ixdatec.android.view.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.infinum.goldfinger.Goldfinger

import com.google.gson.Gson

import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.UserModel
import net.ixdatec.android.databinding.FragmentAuthLoginBinding
import net.ixdatec.android.helper.Constant
import net.ixdatec.android.view.fragment.base.FragmentBase

class FrgAuthLogin : FragmentBase() {

    interface Interaction {
        fun onRegisterClick(mobile: String)
        fun onForgetClick(mobile: String)
        fun onLoginSuccess()
    }

    companion object {
        /**
         * The delegate is set as a field on the new instance; no arguments Bundle is created.
         */
        fun newInstance(interaction: Interaction): FrgAuthLogin {
            val fragment = FrgAuthLogin()
            fragment.delegate = interaction
            return fragment
        }
    }

    private lateinit var binding: FragmentAuthLoginBinding
    lateinit var delegate: Interaction

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_auth_login, container, false)
        binding = FragmentAuthLoginBinding.bind(view)

        val edtMobile = binding.edtMobile
        val edtPassword = binding.edtPassword

        val goldfinger = Goldfinger.Builder(requireContext()).build()
        // Checked once, when the view is created, to pick which listener linFinger gets.
        if (goldfinger.canAuthenticate()) {
            binding.linFinger.setOnClickListener {
                val promptParams = Goldfinger.PromptParams.Builder(activity!!).title("ورود به حساب کاربری")
                    .negativeButtonText("انصراف").build()
                goldfinger.authenticate(promptParams, object : Goldfinger.Callback {
                    override fun onResult(result: Goldfinger.Result) {
                    }

                    override fun onError(e: Exception) {
                    }
                })
            }
        } else {
            binding.linFinger.setOnClickListener {
                showToast("دستگاه شما ورود با اثر انگشت را پشتیبانی نمی‌کند.")
            }
        }

        binding.tvRegister.setOnClickListener {
            delegate.onRegisterClick(edtMobile.text.toString())
        }

        binding.tvForget.setOnClickListener {
            // Stores the typed number so DialogForgetPassword fills its field with it.
            Constant.mobile = edtMobile.text.toString()
            forgetPass()
        }

        binding.linLogin.setOnClickListener {

            // Clears earlier errors so that only the field failing now shows one.
            edtMobile.error = null
            edtPassword.error = null
            // Only length is checked, not content: "12345678901" passes, while a 10-character
            // entry stops here with an error.
            if (edtMobile.text.toString().length < 11) {
                edtMobile.error = "لطفا شماره موبایل خود را وارد کنید."
                return@setOnClickListener
            }

            if (edtPassword.text.toString().length < 3) {
                edtPassword.error = "لطفا رمز عبور خود را وارد کنید."
                return@setOnClickListener
            }

            login(edtMobile.text.toString(), edtPassword.text.toString())
        }

        return view
    }

    private fun login(mobile: String, password: String) {
        showLoading()
        val call = retrofitService.login(App.deviceCode, "login", mobile, password)
        ApiBase(requireActivity()).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(response: Any) {
                val json = Gson().toJsonTree(response).asJsonObject.toString()
                val data = Gson().fromJson(json, UserModel::class.java)
                // A mainuserid above zero counts as a successful login; zero or a negative value
                // leads to the error toast.
                if (data.mainuserid > 0) {
                    SharedPreferencesHelper(requireActivity()).saveUserModel(data)

                    // The mobile and password are saved exactly as given; after the forget flow,
                    // password here is the SMS code.
                    SharedPreferencesHelper(requireActivity()).sharedPreferencesSave(SharedPreferencesHelper.KEY_USER, mobile)
                    SharedPreferencesHelper(requireActivity()).sharedPreferencesSave(SharedPreferencesHelper.KEY_PASS, password)

                    // When accesslimit is null, nothing is written to KEY_ACCESS.
                    if (data.accesslimit != null)
                        SharedPreferencesHelper(requireActivity()).sharedPreferencesSave(SharedPreferencesHelper.KEY_ACCESS, data.accesslimit)

                    // Any nonzero staffuserid marks the account as staff.
                    App.isStaff = data.staffuserid != 0
                    if (App.isStaff && data.diveceAccess != null) {
                        // The list is pipe-separated: "a||b|" splits into a, empty, b, empty, and
                        // only a and b are added. It is cleared before the refill and left alone
                        // when the user is not staff or the field is null.
                        val devices = data.diveceAccess.split("|")
                        App.deviceListAccess.clear()
                        for (item in devices) {
                            if (item.isNotEmpty()) App.deviceListAccess.add(item)
                        }
                    }
                    delegate.onLoginSuccess()
                } else {
                    showToast("نام کاربری یا رمز عبور صحیح نیست.")
                }
            }

            override fun onFailed(error: String) {
                showToast(error)
            }

            override fun onLogOut() {
                // On this screen, an onLogOut from ApiBase is reported as wrong credentials.
                showToast("نام کاربری یا رمز عبور صحیح نیست.")
            }

            override fun onResult(code: Int) {
                // The only hideLoading call on this path, pairing with the showLoading at the
                // start of login.
                hideLoading()
            }
        })
    }

    private fun forgetPass() {
        // The dialog is shown as a child fragment under the tag forgetPass.
        DialogForgetPassword.newInstance(object : DialogForgetPassword.Interaction {
            // The code from the SMS is sent as the password, and the server checks it
            override fun onSuccess(mobile: String, code: String) {
                login(mobile, code)
            }
        }).show(childFragmentManager, "forgetPass")
    }

}
