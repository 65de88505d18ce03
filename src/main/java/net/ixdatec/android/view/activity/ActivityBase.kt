/*
 * Base activity that builds the web service and starts the SMS Retriever on creation; when that
 * start succeeds, it registers a receiver that pulls a five-digit code from each message and
 * passes it to App.smsDelegate, and onDestroy unregisters it. It also holds a loading dialog and a
 * no-network sheet, both created lazily and reused. showLoading with a Call stores the request so
 * hideLoading can cancel it, while the no-argument form marks the request as not cancellable. The
 * sheet's retry button runs the retry Runnable only after a subclass has assigned it.
 */
package net.ixdatec.android.view.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.regex.Matcher
import java.util.regex.Pattern
import net.ixdatec.android.App
import net.ixdatec.android.R
import net.ixdatec.android.dao.api.WebServiceFactory
import net.ixdatec.android.dao.db.SharedPreferencesHelper
import net.ixdatec.android.helper.SMSBroadCastReceiver
import net.ixdatec.android.view.fragment.base.DialogLoading
import net.ixdatec.android.view.fragment.base.DialogNetwork
import retrofit2.Call

open class ActivityBase : AppCompatActivity() {

    /**
     * Set when the loading dialog is shown and cleared only by hideLoading, so repeated
     * showLoading calls do not add the dialog twice.
     */
    private var isShowLoading = false
    /**
     * Tells hideLoading whether it may cancel callApi.
     */
    private var isCanCancelRequest = true
    private var loadingDF: DialogLoading? = null
    private var dialogNetwork: DialogNetwork? = null
    lateinit var retrofitService: WebServiceFactory
    private var callApi : Call<*>? = null
    private var smsBroadcast: SMSBroadCastReceiver? = null
    lateinit var retry : Runnable

    /**
     * The anonymous TypeToken keeps T's type arguments at runtime, so a type such as List<Item>
     * parses to that element type.
     */
    internal inline fun <reified T> Gson.fromJson(json: String) = fromJson<T>(json, object: TypeToken<T>() {}.type)

    fun hideKeyboard(){
        App.hideKeyboard(this,window.decorView.rootView)
    }

    /**
     * On confirmation, clears all stored preferences and restarts from ActivitySplash, closing
     * this activity.
     */
    fun exitFromAccount() {
        val builder = MaterialAlertDialogBuilder(this)

        builder.setTitle(getString(R.string.global_exit_from_account))
        builder.setMessage(getString(R.string.global_exit_question))

        builder.setPositiveButton(getString(R.string.global_yes)) { _, _ ->
            SharedPreferencesHelper(this).deleteAll()
            startActivity(Intent(this, ActivitySplash::class.java))
            finish()
        }

        builder.setNegativeButton(getString(R.string.global_no)) { di, _ ->
            di.dismiss()
        }

        builder.show()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before anything else, so subclasses can use retrofitService once super.onCreate
        // returns.
        retrofitService = WebServiceFactory.create(this,true)
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        // The receiver exists only if the retriever starts; on failure smsBroadcast stays null and
        // onDestroy skips it.
        task.addOnSuccessListener {
            val smsBroadcast = SMSBroadCastReceiver()
            this.smsBroadcast = smsBroadcast
            smsBroadcast.setOnCodeReceiveListener { message ->
                val pattern = Pattern.compile("(|^)\\d{5}")
                val matcher: Matcher = pattern.matcher(message)
                if (matcher.find()) {
                    val otp = matcher.group(0)!!
                    // The first code sets the shared flag, so any code arriving within the next
                    // 1000 ms is dropped.
                    if (!App.isReadSms) {
                        App.smsDelegate?.onNewSms(otp)
                        App.isReadSms = true
                        Handler().postDelayed({
                            App.isReadSms = false
                        }, 1000L)
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

            // The overload that takes a flag exists from API 33; older versions use the
            // two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(smsBroadcast,intentFilter,RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(smsBroadcast,intentFilter)
            } }
    }

    override fun onDestroy() {
        super.onDestroy()
        smsBroadcast?.let { unregisterReceiver(it) }
    }

    /**
     * Each dialog is built once per activity; cancelling the loading dialog goes through
     * hideLoading, so it also cancels the stored call.
     */
    private fun createDialogs() {
        if (loadingDF == null) {
            loadingDF = DialogLoading.newInstance(object : DialogLoading.Interaction {
                override fun onCancel() {
                    hideLoading()
                }
            })
        }

        if (dialogNetwork == null) {
            dialogNetwork = DialogNetwork.newInstance(object : DialogNetwork.Interaction {
                override fun onRetry() {
                    if (::retry.isInitialized)
                        retry.run()
                }
            })
        }
    }

    /**
     * The call is stored even if the dialog is already showing, but the cancellable flag is set
     * only when it is actually shown.
     */
    fun showLoading(currentApiCall: Call<*>) {
        callApi = currentApiCall
        createDialogs()
        loadingDF?.let {
            if (!it.isAdded && !isShowLoading) {
                it.show(supportFragmentManager, "loading")
                isCanCancelRequest = true
                isShowLoading = true
            }
        }
    }


    /**
     * Clears the cancellable flag first, so hideLoading will not cancel a call stored by an
     * earlier showLoading(call).
     */
    fun showLoading() {
        isCanCancelRequest = false
        createDialogs()
        loadingDF?.let {
            if (!it.isAdded && !isShowLoading) {
                it.show(supportFragmentManager, "loading")
                isShowLoading = true
            }
        }
    }

    /**
     * Returns false when there is no active network; only then, with the flag set, is the
     * no-network sheet shown.
     */
    fun isNetworkConnected(isShowErrorDialog : Boolean = false) : Boolean{
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        val isConnected =  activeNetwork != null && activeNetwork.isConnected
        if (isShowErrorDialog && !isConnected){
            createDialogs()
            // A sheet already shown is not added a second time.
            if (!dialogNetwork!!.isAdded)
                showFragment(dialogNetwork!!,"noNetwork")
        }
        return isConnected
    }


    /**
     * The stored call is cancelled only if it has executed and was registered as cancellable; an
     * exception is printed and swallowed, and isShowLoading is still reset.
     */
    fun hideLoading() {
        try {
            loadingDF?.dismiss()
            callApi?.let {
                if (it.isExecuted && isCanCancelRequest) {
                    it.cancel()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isShowLoading = false
    }

    /**
     * The text is changed only while the dialog is visible; otherwise the message is dropped.
     */
    fun changeLoadingText(message: String){
        loadingDF?.let {
            if (it.isVisible) {
                it.setTextLoading(message)
            }
        }
    }

    fun showFragment(frg: DialogFragment, tag: String) {
        frg.show(supportFragmentManager, tag)
    }

    /**
     * A BottomSheetDialogFragment argument selects this overload at compile time; its behaviour is
     * the same as the DialogFragment one.
     */
    fun showFragment(frg: BottomSheetDialogFragment, tag: String) {
        frg.show(supportFragmentManager, tag)
    }

}
