package net.ixdatec.android.view.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject

import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.ApiBase
import net.ixdatec.android.dao.api.ApiDelegates
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.databinding.DialogProfileDetailBinding

/**
 * Loads the account's profile into the form when opened and sends the whole form back on tvDone.
 */
class DialogProfileDetail : BottomSheetDialogBase() {
    private lateinit var binding: DialogProfileDetailBinding
    private lateinit var delegate: Interaction

    /**
     * update_profile overwrites every key it receives, so the form is not sent until get_profile
     * has filled it; otherwise a failed load would blank the stored profile.
     */
    private var isLoaded = false

    interface Interaction {
        fun onUpdate()
    }

    companion object {
        fun newInstance(delegate: Interaction): DialogProfileDetail {
            val fragment = DialogProfileDetail()
            val args = Bundle()
            // delegate is held only as a field. The bundle set as arguments carries nothing.
            fragment.arguments = args
            fragment.delegate = delegate
            return fragment
        }

        private val GENDERS = listOf("آقا", "خانم")
        private val SEND_SMS = listOf("بله", "خیر")
        private val NUMBERS = listOf("1", "2", "3", "4", "5")

        data class UpdateProfileResponse(val act: Boolean, val message: String)
    }

    /**
     * Server keys of the text fields. The same list is used to fill the form and to send it back.
     */
    private fun textFields(): List<Pair<String, TextInputEditText>> = listOf(
        "address" to binding.edtAddress,
        "city" to binding.edtCity,
        "detail" to binding.edtDetail,
        "mail" to binding.edtMail,
        "mob2" to binding.edtMob2,
        "national" to binding.edtNational,
        "panel" to binding.edtPanel,
        "panelpass" to binding.edtPanelPass,
        "paneluser" to binding.edtPanelUser,
        "postal" to binding.edtPostal,
        "rabet1" to binding.edtRabet1,
        "rabet1phone" to binding.edtRabet1Phone,
        "rabet2" to binding.edtRabet2,
        "rabet2phone" to binding.edtRabet2Phone,
        "telephone" to binding.edtTelephone,
        "website" to binding.edtWebSite
    )

    /**
     * Server keys of the spinners, with the choices each one lists. A spinner's value is the text
     * of its selected item.
     */
    private fun spinnerFields(): List<Triple<String, Spinner, List<String>>> = listOf(
        Triple("gender", binding.spinnerGender, GENDERS),
        Triple("numbers", binding.spinnerNumbers, NUMBERS),
        Triple("sendsms", binding.spinnerSendSms, SEND_SMS)
    )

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
        val view = inflater.inflate(R.layout.dialog_profile_detail, container, false)
        binding = DialogProfileDetailBinding.bind(view)

        spinnerFields().forEach { (_, spinner, items) ->
            val adapter = ArrayAdapter(requireActivity(), R.layout.custom_ui_spinner_item, items)
            adapter.setDropDownViewResource(R.layout.custom_ui_spinner_dropdown_item)
            spinner.adapter = adapter
        }

        binding.tvDone.setOnClickListener {
            if (!isLoaded) {
                showToast("اطلاعات پروفایل هنوز دریافت نشده است.")
                return@setOnClickListener
            }
            updateProfile()
        }
        loadProfile()
        return view
    }

    private fun loadProfile() {
        showLoading()
        val userModel = SharedPreferencesHelper(requireActivity()).userModel!!
        ApiBase(requireContext()).execute(
            retrofitService.getProfile(
                App.deviceCode,
                "get_profile",
                userModel.mainuserid.toString()
            ),
            object : ApiDelegates.OnWebServicesResponse {
                override fun onSuccess(result: Any) {
                    // The dialog may have been closed while the request was running.
                    if (!isAdded) return
                    val data = Gson().toJsonTree(result).asJsonObject
                    textFields().forEach { (key, edt) ->
                        edt.setText(value(data, key))
                    }
                    // A value that matches none of the choices leaves the first item selected.
                    spinnerFields().forEach { (key, spinner, items) ->
                        val index = items.indexOf(value(data, key))
                        if (index >= 0) spinner.setSelection(index)
                    }
                    isLoaded = true
                }

                override fun onFailed(error: String) {
                    // With no network onResult is not called, so loading is also hidden here.
                    hideLoading()
                    if (isAdded) showToast(error)
                }

                override fun onResult(code: Int) {
                    hideLoading()
                }

                override fun onLogOut() {
                }
            })
    }

    private fun updateProfile() {
        val map = HashMap<String, String>()
        textFields().forEach { (key, edt) ->
            map[key] = edt.text.toString()
        }
        spinnerFields().forEach { (key, spinner, _) ->
            map[key] = spinner.selectedItem?.toString() ?: ""
        }
        showLoading()
        val userModel = SharedPreferencesHelper(requireActivity()).userModel!!
        ApiBase(requireContext()).execute(
            retrofitService.updateProfileDetail(
                App.deviceCode,
                "update_profile",
                userModel.mainuserid.toString(),
                map
            ),
            object : ApiDelegates.OnWebServicesResponse {
                override fun onSuccess(result: Any) {
                    val json = Gson().toJsonTree(result).asJsonObject.toString()
                    val resp = Gson().fromJson(json, UpdateProfileResponse::class.java)
                    showToast(resp.message)
                    // A rejected form stays open for correction.
                    if (resp.act) {
                        delegate.onUpdate()
                        dismiss()
                    }
                }

                override fun onFailed(error: String) {
                    hideLoading()
                    showToast(error)
                }

                override fun onResult(code: Int) {
                    hideLoading()
                }

                override fun onLogOut() {
                }
            })
    }

    /**
     * A missing key or a JSON null reads as an empty string.
     */
    private fun value(data: JsonObject, key: String): String {
        val element = data.get(key)
        return if (element == null || element.isJsonNull) "" else element.asString
    }
}
