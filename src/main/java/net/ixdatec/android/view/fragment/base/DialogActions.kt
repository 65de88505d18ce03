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
import net.ixdatec.android.dao.entity.MdlDevice
import net.ixdatec.android.databinding.DialogActionBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Quick SMS commands for one device. Activation and deactivation go to the part chosen in
 * spinnerType; every send asks for SEND_SMS and then for confirmation.
 */
class DialogActions : BottomSheetDialogBase() {
    private lateinit var binding: DialogActionBinding
    private lateinit var delegate: Interaction
    private lateinit var dev: MdlDevice

    /**
     * Starts at the first spinner item, so a send made before any selection callback targets P1.
     */
    private var currentPart = PARTS[0]

    interface Interaction {
        fun onSuccess()
    }

    companion object {
        /**
         * Part codes used in ena_<part> and dis_<part>. P1 to P4 are the partitions; the fifth
         * part (P5, shown as CM) is the common area and is addressed as M, as in FrgDevice.
         */
        private val PARTS = listOf("P1", "P2", "P3", "P4", "M")
        private val PART_TITLES = listOf("P1", "P2", "P3", "P4", "مشاعات M")

        fun newInstance(dev: MdlDevice, delegate: Interaction): DialogActions {
            val fragment = DialogActions()
            val bundle = Bundle()

            // dev and delegate are held only as fields. The bundle set as arguments carries
            // nothing.
            fragment.dev = dev
            fragment.arguments = bundle
            fragment.delegate = delegate
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated by the system, this dialog has lost what newInstance gave it, so it closes.
        if (!::dev.isInitialized) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.dialog_action, container, false)
        binding = DialogActionBinding.bind(view)
        binding.activateTvTitle.text = "دستورات سریع (${dev.name})"

        val adapter = ArrayAdapter(requireActivity(), R.layout.custom_ui_spinner_item, PART_TITLES)
        adapter.setDropDownViewResource(R.layout.custom_ui_spinner_dropdown_item)
        binding.spinnerType.adapter = adapter
        binding.spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                currentPart = PARTS[position]
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        // For example, choosing P2 sends "ena_P2", and choosing the common area sends "ena_M".
        binding.actionActive.setOnClickListener {
            sendSms("ena_${currentPart}", dev.mobile)
        }
        binding.actionDeActive.setOnClickListener {
            sendSms("dis_${currentPart}", dev.mobile)
        }

        // The other actions follow the same forms: device-level ones as dev_<word>, part-level
        // ones as <word>_<part>, the remote like OUTon/OUToff, and a time after its word as in
        // r1t<time>:
        //   device status -> dev_st          antenna signal   -> dev_ant
        //   get clock     -> dev_time        set clock        -> settime<HHmm> (the phone's time)
        //   activation time of the part -> enatime_<part>, deactivation time -> distime_<part>
        //   remote on -> REMon, remote off -> REMoff
        binding.actionDeviceStatus.setOnClickListener {
            sendSms("dev_st", dev.mobile)
        }
        binding.tvAntena.setOnClickListener {
            sendSms("dev_ant", dev.mobile)
        }
        binding.actionActiveTime.setOnClickListener {
            sendSms("enatime_${currentPart}", dev.mobile)
        }
        binding.actionDeActiveTime.setOnClickListener {
            sendSms("distime_${currentPart}", dev.mobile)
        }
        binding.actionRemoteOn.setOnClickListener {
            sendSms("REMon", dev.mobile)
        }
        binding.actionRemoteOff.setOnClickListener {
            sendSms("REMoff", dev.mobile)
        }
        binding.actionGetTime.setOnClickListener {
            sendSms("dev_time", dev.mobile)
        }
        binding.actionSetTime.setOnClickListener {
            sendSms("settime${SimpleDateFormat("HHmm", Locale.US).format(Date())}", dev.mobile)
        }
        return view
    }

    /**
     * SEND_SMS is checked before every send. If the permission is denied, only a toast is shown
     * and nothing is sent.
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
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Nothing goes out until the user presses the positive button. The delegate hears onSuccess
     * only after the text has been handed to SmsManager.
     */
    private fun sendSmsDirectly(txt: String, number: String) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setTitle("ارسال پیامک")
        dialog.setMessage("آیا مایل هستید دستور پیامکی ارسال شود؟")
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE, "بله، ارسال پیامک"
        ) { _dialog, _ ->
            val smsManager = SmsManager.getDefault()
            smsManager.sendTextMessage(number, null, txt, null, null)
            showToast("دستور پیامکی ارسال شد")
            _dialog.dismiss()
            delegate.onSuccess()
        }
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "خیر، بازگشت") { _dialog, _ -> _dialog.dismiss() }
        dialog.show()
    }
}
