package net.ixdatec.android.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS that SmsRetriever hands over and passes its text to the listener.
 */
class SMSBroadCastReceiver : BroadcastReceiver() {
    private var onCodeReceive: ((String) -> Unit)? = null

    fun setOnCodeReceiveListener(listener: (String) -> Unit) {
        onCodeReceive = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        // A timeout or any other status carries no message.
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { onCodeReceive?.invoke(it) }
        }
    }
}
