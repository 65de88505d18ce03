/*
 * A bottom-sheet dialog that controls one device's outputs by text message and lets the user give
 * those outputs local names. Four spinners share one adapter, which loadAll builds from seven
 * saved names. Their listeners keep the 1-based selection in the current* fields, and the click
 * handlers read those fields to build the command text. Every command goes through sendSms, which
 * checks the SEND_SMS permission, and then through sendSmsDirectly, which asks the user to confirm
 * before sending to dev.mobile. Renaming writes to SharedPreferences under a per-device key and
 * rebuilds the spinners through loadAll.
 */
package net.ixdatec.android.view.fragment.base

import android.Manifest
import android.os.Bundle
import android.telephony.SmsManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import net.ixdatec.android.R
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.dao.entity.MdlDevice
import net.ixdatec.android.databinding.DialogOutputBinding

class DialogOutput : BottomSheetDialogBase() {
    /**
     * Output selected for the timed command, from 1 to 7. It starts at 1, so a send made before
     * any selection targets the first output.
     */
    private var currentOutAll = 1
    /**
     * The output numbers for the on and off commands are kept as strings because they are only
     * pasted into the SMS text.
     */
    private var currentOutOn = "1"
    private var currentOutOff = "1"

    /**
     * The output chosen for renaming, from 1 to 7, picks one of the seven KEY_OUT keys in the
     * rename handler.
     */
    private var currentOutRename = 1
    private var currentOutRenameName = ""
    private lateinit var delegate: Interaction
    private lateinit var dev: MdlDevice
    private lateinit var binding: DialogOutputBinding
    interface Interaction {
        fun onSuccess()
    }

    companion object {
        /**
         * dev and delegate are assigned directly rather than put in the Bundle, so they exist only
         * on this instance and are lost if the system recreates the fragment.
         */
        fun newInstance( dev: MdlDevice,delegate: Interaction): DialogOutput {
            val fragment = DialogOutput()
            val bundle = Bundle()

            fragment.dev = dev
            fragment.arguments = bundle
            fragment.delegate = delegate
            return fragment
        }
        data class ChangePassResponse(val act:Boolean,val message:String)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Recreated by the system, this dialog has lost what newInstance gave it, so it closes.
        if (!::dev.isInitialized) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.dialog_output, container, false)
        binding = DialogOutputBinding.bind(view)
        binding.activateTvTitle.text = "مدیریت خروجی ها (${dev.name})"
        binding.actionSendAll.setOnClickListener {
            binding.tilTime.error = null
            // Only the length of the time text, 1 to 4 characters, is checked. For example, time
            // "120" with output 3 gives "cout3120", and with output 6 it gives "r1t120".
            if (binding.edtTime.text.toString().length in 1..4) {
                val time = binding.edtTime.text.toString()
                // Outputs 1-5 are transistor outputs, 6 and 7 are the two relays
                if (currentOutAll in 1..5) {
                    val sms = "cout${currentOutAll}${time}"
                    sendSms(sms, dev.mobile)
                } else if (currentOutAll == 6) {
                    val sms = "r1t${time}"
                    sendSms(sms, dev.mobile)
                } else if (currentOutAll == 7) {
                    val sms = "r2t${time}"
                    sendSms(sms, dev.mobile)
                }
            } else {
                // If the time is empty or longer than four characters, the required-field error is
                // shown on the time field and nothing is sent.
                binding.tilTime.error = "اجباری"
            }
        }
        binding.tvSendOn.setOnClickListener {
            // For example, choosing the second item in spinnerAllOn gives "OUTon2".
            val sms = "OUTon${currentOutOn}"
            sendSms(sms, dev.mobile)
        }
        binding.sendOff.setOnClickListener {
            val sms = "OUToff${currentOutOff}"
            sendSms(sms, dev.mobile)
        }
        // This fills the spinners once binding and dev are ready, so the selection listeners are
        // in place before any button can be used.
        loadAll()

        binding.actionRename.setOnClickListener {
            // Each key is the KEY_OUT_n constant, then "_", then dev.id, so names are stored
            // separately for each device. The text in edtName is saved as it stands, even if it is
            // empty.
            when (currentOutRename) {
                1 ->  SharedPreferencesHelper(requireContext()).sharedPreferencesSave("${SharedPreferencesHelper.KEY_OUT_1}_${dev.id}",binding.edtName.text.toString())
                2 ->  SharedPreferencesHelper(requireContext()).sharedPreferencesSave("${SharedPreferencesHelper.KEY_OUT_2}_${dev.id}",binding.edtName.text.toString())
                3 ->  SharedPreferencesHelper(requireContext()).sharedPreferencesSave("${SharedPreferencesHelper.KEY_OUT_3}_${dev.id}",binding.edtName.text.toString())
                4 ->  SharedPreferencesHelper(requireContext()).sharedPreferencesSave("${SharedPreferencesHelper.KEY_OUT_4}_${dev.id}",binding.edtName.text.toString())
                5 ->  SharedPreferencesHelper(requireContext()).sharedPreferencesSave("${SharedPreferencesHelper.KEY_OUT_5}_${dev.id}",binding.edtName.text.toString())
                6 ->  SharedPreferencesHelper(requireContext()).sharedPreferencesSave("${SharedPreferencesHelper.KEY_OUT_6}_${dev.id}",binding.edtName.text.toString())
                7 ->  SharedPreferencesHelper(requireContext()).sharedPreferencesSave("${SharedPreferencesHelper.KEY_OUT_7}_${dev.id}",binding.edtName.text.toString())
            }
            showToast("تغییر نام انجام شد.")
            // Reloading builds a new adapter, so every spinner lists the new name.
            loadAll()
        }
        return view
    }


    /**
     * Reads the seven output names in order, falling back to default labels (five transistor
     * outputs, then two relays) when none is saved. Because of this order, list position + 1
     * equals the output number used in the commands.
     */
    private fun loadAll(){
        val spinnerArray: MutableList<String> = ArrayList()
        spinnerArray.add(SharedPreferencesHelper(requireContext()).sharedPreferencesLoad("${SharedPreferencesHelper.KEY_OUT_1}_${dev.id}","ترانزیستوری 1"))
        spinnerArray.add(SharedPreferencesHelper(requireContext()).sharedPreferencesLoad("${SharedPreferencesHelper.KEY_OUT_2}_${dev.id}","ترانزیستوری 2"))
        spinnerArray.add(SharedPreferencesHelper(requireContext()).sharedPreferencesLoad("${SharedPreferencesHelper.KEY_OUT_3}_${dev.id}","ترانزیستوری 3"))
        spinnerArray.add(SharedPreferencesHelper(requireContext()).sharedPreferencesLoad("${SharedPreferencesHelper.KEY_OUT_4}_${dev.id}","ترانزیستوری 4"))
        spinnerArray.add(SharedPreferencesHelper(requireContext()).sharedPreferencesLoad("${SharedPreferencesHelper.KEY_OUT_5}_${dev.id}","ترانزیستوری 5"))
        spinnerArray.add(SharedPreferencesHelper(requireContext()).sharedPreferencesLoad("${SharedPreferencesHelper.KEY_OUT_6}_${dev.id}","رله 1"))
        spinnerArray.add(SharedPreferencesHelper(requireContext()).sharedPreferencesLoad("${SharedPreferencesHelper.KEY_OUT_7}_${dev.id}","رله 2"))


        val spinnerArrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireActivity(),
            android.R.layout.simple_spinner_item, spinnerArray
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // The same adapter backs all four spinners, so they always list the same names in the same
        // order.
        binding.spinnerAll.adapter = spinnerArrayAdapter
        binding.spinnerAllOn.adapter = spinnerArrayAdapter
        binding.spinnerAllOff.adapter = spinnerArrayAdapter

        binding.spinnerAllForRename.adapter = spinnerArrayAdapter
        binding.spinnerAll.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Position 0 is output 1, so position 5 selects relay 1, which is output 6.
                currentOutAll = position + 1
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
        binding.spinnerAllOn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                currentOutOn = "${position + 1}"
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
        binding.spinnerAllOff.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                currentOutOff = "${position + 1}"
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
        binding.spinnerAllForRename.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                currentOutRename = position + 1
                // Puts the current name into the name field so the user can edit it rather than
                // retype it.
                currentOutRenameName=spinnerArray[position]
                binding.edtName.setText(currentOutRenameName)
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
    }

    /**
     * Nothing is sent until Dexter reports that SEND_SMS is granted; a denial only shows a toast.
     */
    private fun sendSms(txt: String, number: String) {
        Dexter.withContext(requireActivity())
            .withPermission(Manifest.permission.SEND_SMS)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    sendSmsDirectly(txt, number)
                }
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    showToast("دسترسی پیامک برای ارسال پیام مورد نیاز است. پس از اعطای دسترسی می‌توانید پیامک ارسال کنید")
                }
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    // Goes straight on to the system permission request without showing an
                    // explanation first.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * The message is sent only when the user presses the positive button; the negative button just
     * closes the alert.
     */
    private fun sendSmsDirectly(txt: String, number: String) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setTitle("ارسال پیامک")
        dialog.setMessage("آیا مایل هستید دستور پیامکی ارسال شود؟")
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE, "بله، ارسال پیامک"
        ) { _dialog, which ->
            val smsManager = SmsManager.getDefault()
            // The message is sent as a single part with no sent or delivery intents, so the toast
            // only means it was handed to SmsManager, not that it arrived.
            smsManager.sendTextMessage(number, null, txt, null, null)
            showToast("دستور پیامکی ارسال شد")
            _dialog.dismiss()
        }
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "خیر، بازگشت") { _dialog, which -> _dialog.dismiss() }
        dialog.show()
    }

}
