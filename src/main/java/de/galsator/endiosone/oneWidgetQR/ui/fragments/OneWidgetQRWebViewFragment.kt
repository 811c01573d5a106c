/*
 * Shows a scanned URL in an in-app web view. The URL comes in the arguments built by
 * getWebViewArgs; links on the page open in the same view, and pulling down reloads the page.
 */
package de.galsator.endiosone.oneWidgetQR.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetQR.R
import de.galsator.endiosone.oneWidgetQR.databinding.OneWidgetQrWebViewBinding

class OneWidgetQRWebViewFragment : Fragment(R.layout.one_widget_qr_web_view) {

    private val binding by viewBinding(OneWidgetQrWebViewBinding::bind)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    swipeRefresh.isRefreshing = false
                }
            }
            swipeRefresh.setOnRefreshListener { webView.reload() }
            webView.loadUrl(arguments?.getString(ARG_URL).orEmpty())
        }
    }

    companion object {
        private const val ARG_URL = "url"

        fun getWebViewArgs(url: String): Bundle = bundleOf(ARG_URL to url)
    }
}
