/*
 * Shows a bottom sheet of buttons, and each button texts a fixed command to one device's phone
 * number. A tap goes first through checkPerm, which asks for the SEND_SMS permission with Dexter.
 * It then goes through sendSms, which asks the user to confirm before SmsManager sends the text.
 * The device and the callback are set only by newInstance, so the sheet must be built through it.
 */
package net.ixdatec.android.view.fragment.base

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.telephony.SmsManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import net.ixdatec.android.R
import net.ixdatec.android.dao.entity.MdlDevice
import net.ixdatec.android.databinding.DialogSmsMessagesBinding

class DialogSmsMessages : BottomSheetDialogBase() {
    private lateinit var binding: DialogSmsMessagesBinding
    private lateinit var delegate: Interaction
    /**
     * If the sheet is built any other way than through newInstance, this stays unset and the first
     * tap on a command button throws.
     */
    private lateinit var dev: MdlDevice

     interface Interaction {
        fun onRetry()
    }

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { val viewRoot = inflater.inflate(R.layout.dialog_sms_messages, container, false)
        // Binds to the root inflated just above instead of inflating again, so the listeners are
        // attached to the views that are returned.
        binding = DialogSmsMessagesBinding.bind(viewRoot)

        binding.tvBack.setOnClickListener{
            dismiss()
        }
        // Each button sends a fixed SMS command to the device's number
        binding.tvActiveDevice.setOnClickListener {
            checkPerm("dev_en",dev.mobile)
        }
        binding.deActiveDevice.setOnClickListener {
            checkPerm("dev_dis",dev.mobile)
        }
        binding.ActiveMoshaaat.setOnClickListener {
            checkPerm("ena_M",dev.mobile)
        }
        binding.DeActiveMoshaaat.setOnClickListener {
            checkPerm("dis_M",dev.mobile)
        }
        return viewRoot
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the window to its content, centers it and clears its background. Tapping outside
        // does not close it, but cancelling (for example with back) still can.
        dialog!!.run {
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            setCancelable(true)
            window!!.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setGravity(Gravity.CENTER)
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        fun newInstance(dev: MdlDevice,delegate: Interaction): DialogSmsMessages {
            val dialogFragment = DialogSmsMessages()
            // The bundle stays empty, because the device and the delegate are kept only in fields
            // and not in the arguments.
            val bundle = Bundle()

            dialogFragment.delegate = delegate
            dialogFragment.arguments = bundle
            dialogFragment.dev = dev
            return dialogFragment
        }
    }

    /**
     * Nothing is sent from here. A granted permission only leads on to the confirmation prompt in
     * sendSms.
     */
    private fun checkPerm(txt:String,number:String)
    {
        Dexter.withContext(requireActivity())
            .withPermission(Manifest.permission.SEND_SMS)
            .withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                sendSms(txt,number)
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                // After a denial the command is dropped, and the user must tap the button again
                // once permission is granted.
                showToast("دسترسی پیامک برای ارسال پیام مورد نیاز است. پس از اعطای دسترسی می‌توانید پیامک ارسال کنید")
            }

            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest?,
                token: PermissionToken?
            ) {
                // Continues the request without showing any explanation first.
                token?.continuePermissionRequest()
            }
        })
            .check()
    }
    private fun sendSms(txt:String,number:String)
    {
        // Sending happens only from the positive button, so cancelling or dismissing this prompt
        // sends nothing.
        AlertDialog.Builder(requireContext()).create().apply {
            setTitle("ارسال پیامک")
            setMessage("آیا مایل هستید دستور پیامکی ارسال شود؟")
            setButton(AlertDialog.BUTTON_POSITIVE,"بله، ارسال پیامک") { dialog, _ ->
                val smsManager = SmsManager.getDefault()
                // No service centre and no sent or delivery intents are passed. The toast that
                // follows confirms only that the message was handed to the system, not that it was
                // delivered.
                smsManager.sendTextMessage(number,null,txt,null,null)
                showToast("دستور پیامکی ارسال شد")
                dialog.dismiss()
            }
            setButton(AlertDialog.BUTTON_NEGATIVE,"خیر، بازگشت") { dialog, _ ->
                dialog.dismiss()
            }
            show()

        }
    }
}
