/*
 * Shows a payment verification page in a WebView and turns the result into navigation to a status
 * screen. The redirect URL and payment id come from the navigation arguments. Each time the page
 * reports load progress while its URL contains a fixed marker, the fragment asks the
 * activity-scoped MainViewModel to check that payment. The observed verifyPaymentResult then picks
 * the status screen to open.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentNewPaymentVerifyBinding
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NewPaymentVerifyFragment : BaseFragment(R.layout.one_widget_dipko_parking_fragment_new_payment_verify) {
    private val binding by viewBinding(OneWidgetDipkoParkingFragmentNewPaymentVerifyBinding::bind)
    private val args: NewPaymentVerifyFragmentArgs by navArgs()
    private val viewModel by activityViewModel<MainViewModel>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WebView.setWebContentsDebuggingEnabled(false)

        // The add state is reset before the observer is attached, so the observer starts from the
        // view model's reset state rather than from an earlier attempt.
        viewModel.resetPaymentAddState()
        viewModel.verifyPaymentResult.observe(viewLifecycleOwner) { state ->
            val statusType = when (state) {
                is StatefulViewModel.State.Success -> StatusType.PaymentAddSuccess
                is StatefulViewModel.State.Empty -> null
                else -> {
                    // Any state that is neither Success nor Empty counts as a failure, and
                    // isReverification picks which failure screen is shown.
                    if (args.isReverification)
                        StatusType.PaymentReVerifyFailure
                    else
                        StatusType.PaymentAddFailure
                }
            }

            // Empty yields null, so the user stays on the page until a real result arrives.
            if (statusType != null) {
                findNavController().navigate(
                    NewPaymentVerifyFragmentDirections.newPaymentVerifyToStatus(
                        statusType
                    )
                )
            }
        }

        collectErrorCodeFlow(viewModel.errorCodeFlow)

        val webView = binding.webview
        webView.loadUrl(args.redirectUrl)
        val myWebViewInterface = WebAppInterface {

        }
        webView.addJavascriptInterface(myWebViewInterface, "Android")
        webView.webChromeClient = object : WebChromeClient() {
            // Progress is reported several times per page load, so the check can run more than
            // once for the same paymentId while the URL matches.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                view?.url?.let { url ->
                    if (url.contains("unzer", ignoreCase = true)) {
                        try {
                            viewModel.checkPaymentVerifiedCorrectly(args.paymentId)
                        } catch (e: Exception) {
                            // ignored
                        }
                    }
                }
            }
        }

        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        // The verification page relies on JavaScript and DOM storage, and may open windows through
        // script.
        webView.settings.javaScriptEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets the WebView load every navigation itself, so redirects stay
                // in this view where progress is watched.
                return false
            }
        }
    }

    companion object {
        private const val SUCCESS_URL = "unzer"
    }
}
