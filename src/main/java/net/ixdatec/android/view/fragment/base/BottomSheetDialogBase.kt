/*
 * Gives bottom sheet dialogs shared helpers: a loading dialog and a network-error dialog, each
 * created once, a retrofitService built in onCreate, toasts and logout through App, and a
 * connectivity check. showLoading and hideLoading share the isShowLoading flag, so repeated show
 * calls add the loading dialog only once. Helpers that use requireActivity or childFragmentManager
 * need the fragment attached, and retrofitService exists only after onCreate.
 */
package net.ixdatec.android.view.fragment.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.ixdatec.android.App
import net.ixdatec.android.dao.api.WebServiceFactory

open class BottomSheetDialogBase : BottomSheetDialogFragment() {
    private var loadingDF: DialogLoading? = null
    private var dialogNetwork: DialogNetwork? = null

    /**
     * True from a showLoading that displayed the dialog until the next hideLoading or
     * changeLoadingText.
     */
    private var isShowLoading = false

    lateinit var retrofitService: WebServiceFactory

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        createDialogs()
        retrofitService = WebServiceFactory.create(requireActivity(), true)
    }

    /**
     * Builds each dialog only while its field is null, so repeated calls reuse the same instances.
     */
    private fun createDialogs() {
        if (loadingDF == null) {
            loadingDF = DialogLoading.newInstance(object : DialogLoading.Interaction {
                override fun onCancel() {
                    // Cancelling goes through hideLoading so that isShowLoading is reset as well.
                    hideLoading()
                }
            })
        }

        if (dialogNetwork == null) {
            dialogNetwork = DialogNetwork.newInstance(object : DialogNetwork.Interaction {
                override fun onRetry() {

                }
            })
        }
    }

    fun showLoading() {
        createDialogs()
        // Two guards against a double show: isAdded catches a dialog already in the manager, and
        // the flag catches a show whose transaction has not yet run.
        if (!loadingDF!!.isAdded && !isShowLoading) {
            loadingDF!!.show(childFragmentManager, "loading")

            isShowLoading = true
        }
    }

    fun showToast(txt: String) {
        App.getApp(requireActivity()).toaster(txt, requireActivity())
    }

    fun logOut() {
        App.getApp(requireActivity()).logout(requireActivity())
    }

    fun isNetworkConnected(isShowErrorDialog: Boolean = false): Boolean {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // False when there is no active network at all.
        val isConnected = cm.activeNetworkInfo != null
                && cm.activeNetworkInfo!!.isConnected
        if (isShowErrorDialog && !isConnected) {
            createDialogs()
            showFragment(dialogNetwork!!, "noNetwork")
        }
        return isConnected
    }

    fun hideLoading() {
        try {
            // Any exception from dismiss is printed and ignored, so isShowLoading is still
            // cleared.
            loadingDF?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isShowLoading = false
    }

    fun changeLoadingText(message: String) {
        if (loadingDF != null) {
            // The text changes only while the dialog is visible.
            if (loadingDF!!.isVisible)
                loadingDF!!.setTextLoading(message)
        }
        isShowLoading = false
    }

    fun showFragment(frg: BottomSheetDialogFragment, tag: String) {
        frg.show(childFragmentManager, tag)
    }
}
