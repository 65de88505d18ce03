/*
 * Shows a web page in a WebView under a toolbar title. The address and the title are read from the
 * shared Constant fields when the view is created, so they must be set before this fragment is
 * shown. The back and rules buttons only forward to the Interaction passed to newInstance.
 */
package net.ixdatec.android.view.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import net.ixdatec.android.R
import net.ixdatec.android.databinding.FragmentShowStaticPageBinding
import net.ixdatec.android.helper.Constant

/**
 * Shows the page at Constant.WB_ADDRESS under the title Constant.WB_TITLE.
 */
class FrgShowStaticPages : FragmentBase() {
    lateinit var delegate: Interaction
    private lateinit var binding: FragmentShowStaticPageBinding

    interface Interaction {
        fun onBack()
        fun onRulesAccept()
    }

    companion object {
        fun newInstance(interaction: Interaction): FrgShowStaticPages {
            val frg = FrgShowStaticPages()
            frg.delegate = interaction
            return frg
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_show_static_page, container, false)
        binding = FragmentShowStaticPageBinding.bind(view)

        binding.toolbarTvTitle.text = Constant.WB_TITLE
        binding.toolbarImgBack.setOnClickListener { delegate.onBack() }
        binding.btnRules.setOnClickListener { delegate.onRulesAccept() }

        // A camera address is typed as ip:port, without a scheme.
        val address = Constant.WB_ADDRESS
        binding.webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links the page follows open inside this WebView instead of
        // being handed to a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(if (address.contains("://")) address else "http://$address")

        return view
    }
}
