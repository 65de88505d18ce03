/*
 * Base fragment that builds a loading sheet, a no-network sheet and a web service client in
 * onCreate. It offers helpers around them, plus toast and logout calls through App. createDialogs
 * builds each sheet only while it is null, and the helpers that show a sheet call it again first,
 * so they work in any order after onCreate.
 */
package net.ixdatec.android.view.fragment.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import net.ixdatec.android.App
import net.ixdatec.android.dao.api.WebServiceFactory

open class FragmentBase : Fragment(){
    private var loadingDF: DialogLoading? = null
    /**
     * Set as soon as show is called, before the transaction commits and isAdded turns true, so two
     * quick calls do not add the sheet twice.
     */
    private var isShowLoading = false
    private var dialogNetwork: DialogNetwork? = null
    lateinit var retrofitService: WebServiceFactory
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createDialogs()
        retrofitService = WebServiceFactory.create(requireActivity(), true)
    }

    private fun createDialogs() {
        if (loadingDF == null)
            loadingDF = DialogLoading.newInstance(object : DialogLoading.Interaction {
                override fun onCancel() {
                    hideLoading()
                }
            })
        if (dialogNetwork == null)
            dialogNetwork = DialogNetwork.newInstance(object : DialogNetwork.Interaction {
                // Retry triggers no action from this fragment.
                override fun onRetry() {

                }
            })
    }


    fun showLoading() {
        createDialogs()
        val loading = loadingDF ?: return
        if (!loading.isAdded && !isShowLoading) {
            loading.show(childFragmentManager, "loading")
           isShowLoading = true
        }
    }

    fun hideLoading() {
        try {
            loadingDF?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reset even when dismiss throws, so the next showLoading can show the sheet again.
        isShowLoading = false
    }

    fun changeLoadingText(message: String) {
        // Text sent while the sheet is not visible is dropped, not kept for later.
        if (loadingDF != null && loadingDF!!.isVisible) {
            loadingDF!!.setTextLoading(message)
        }
    }



    fun showFragment(frg: BottomSheetDialogFragment,tag: String) {
        frg.show(childFragmentManager, tag)
    }

   fun showToast(txt:String) {
        App.getApp(requireActivity()).toaster(txt,requireActivity())
    }

    fun logOut() {
        App.getApp(requireActivity()).logout(requireActivity())
    }

     fun isNetworkConnected(isShowErrorDialog: Boolean = false): Boolean {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = cm.activeNetworkInfo
        // A null active network counts as offline. For example, with no connection and
        // isShowErrorDialog true, the no-network sheet is shown and false is returned.
        val isNetworkWorking = activeNetwork?.isConnected == true
        if (isShowErrorDialog && !isNetworkWorking) {
            createDialogs()
            // A sheet already shown is not added a second time.
            if (!dialogNetwork!!.isAdded)
                showFragment(dialogNetwork!!, "noNetwork")
        }
        return isNetworkWorking
    }
}
