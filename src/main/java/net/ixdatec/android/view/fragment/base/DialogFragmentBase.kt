/*
 * Base dialog fragment that gives subclasses a web service client, a loading dialog and a
 * no-network bottom sheet, all shown on childFragmentManager. onCreate builds both child dialogs
 * and the client, so the helpers below are meant for use after it. showLoading and hideLoading
 * share the isShowLoading flag, which stops repeated shows from stacking copies. Cancelling the
 * loading dialog routes back through hideLoading, so the flag resets however that dialog closes.
 */
package net.ixdatec.android.view.fragment.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import net.ixdatec.android.App
import net.ixdatec.android.dao.api.WebServiceFactory

open class DialogFragmentBase : DialogFragment() {
    /**
     * Built in onCreate with requireActivity(), so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var retrofitService: WebServiceFactory
    private lateinit var loadingDF: DialogLoading
    private lateinit var dialogNetwork: DialogNetwork
    private var isShowLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createDialogs()
        retrofitService = WebServiceFactory.create(requireActivity(), true)
    }


    /**
     * Builds each child dialog only once per instance; later calls from showLoading and
     * isNetworkConnected find them initialised and do nothing.
     */
    private fun createDialogs() {
        if (!::loadingDF.isInitialized) {
            loadingDF = DialogLoading.newInstance(object : DialogLoading.Interaction {
                override fun onCancel() {
                    hideLoading()
                }
            })
        }

        if (!::dialogNetwork.isInitialized) {
            dialogNetwork = DialogNetwork.newInstance(object : DialogNetwork.Interaction {
                override fun onRetry() {
                }
            })
        }
    }

    fun showLoading() {
        createDialogs()
        // The flag also blocks a repeat call made before the show transaction has run and isAdded
        // has turned true.
        if (!loadingDF.isAdded && !isShowLoading) {
            loadingDF.show(childFragmentManager, "loading")
            isShowLoading = true
        }
    }

    fun showToast(txt: String) {
        App.getApp(requireActivity()).toaster(txt,requireActivity())
    }


    fun logOut() {
        App.getApp(requireActivity()).logout(requireActivity())
    }

    /**
     * Returns true only when an active network exists and reports connected, so a null
     * activeNetworkInfo yields false; the sheet appears only on request.
     */
    fun isNetworkConnected(isShowErrorDialog: Boolean = false): Boolean {

        val cm = requireActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true

        if (isShowErrorDialog) {
            if (!isConnected) {
                createDialogs()
                // A sheet already shown is not added a second time.
                if (!dialogNetwork.isAdded)
                    showFragment(dialogNetwork, "noNetwork")
            }
        }
        return isConnected
    }


    /**
     * Any exception from dismiss is printed rather than thrown, and the flag is cleared either way
     * so a later showLoading can show again.
     */
    fun hideLoading() {
        try {
            if (::loadingDF.isInitialized)
                loadingDF.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isShowLoading = false
    }

    /**
     * Changes the text only while the dialog is visible, since tvLoadingTxt is assigned only once
     * the view exists.
     */
    fun changeLoadingText(message: String) {
        if (::loadingDF.isInitialized) {
            if (loadingDF.isVisible) {
                loadingDF.setTextLoading(message)
            }
        }
    }


    fun showFragment(frg: BottomSheetDialogFragment, tag: String) {
        frg.show(childFragmentManager, tag)
    }


}
