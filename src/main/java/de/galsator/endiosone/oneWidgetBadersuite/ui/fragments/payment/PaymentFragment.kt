/*
 * Shows a payment page in a WebView and turns what the page does into app navigation. The payment
 * URL comes from the navigation arguments. The WebView client watches the page's traffic. A
 * request whose path contains the cart-flush segment makes PaymentViewModel emit an Action. A
 * visited URL with both an order id and a token makes it emit a NavigateTo event toward the
 * waiting screen. The fragment observes these events and either navigates onward or pops back to
 * ticket selection, and the back button leads to that same pop.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.payment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteFragmentPaymentBinding
import de.galsator.endiosone.oneWidgetBadersuite.ui.BadersuiteViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentFragment :
    Fragment(R.layout.badersuite_fragment_payment) {

    private companion object {
        @Deprecated("")
        const val URL_PARAMETER_ORDER_ID = "order_id"

        @Deprecated("")
        const val URL_PARAMETER_JWT = "jwt"

        @Deprecated("")
        const val URL_PARAMETER_FLUSH_CART = "/cart/flush"
    } // end of companion object

    private val binding by viewBinding(BadersuiteFragmentPaymentBinding::bind)
    private val args by navArgs<PaymentFragmentArgs>()
    private val viewModel by viewModel<PaymentViewModel>()
    private val mainViewModel by activityViewModel<BadersuiteViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.trackEvent(
            name = "Webview: Zahlung",
            type = EventType.SCREEN_VIEW
        )

        // JavaScript is turned on and the client is attached before loadUrl, so the first page
        // load already passes through the hooks below.
        binding.badersuiteFragmentPaymentWebView.also {
            it.settings.javaScriptEnabled = true
            it.webViewClient = paymentWebViewClient
            it.loadUrl(args.paymentUrl)
        } // end of also

        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            if (viewEvent is StatefulViewModel.ViewEvent.NavigateTo) {
                findNavController().navigate(viewEvent.navDirection)
            } else if (viewEvent is StatefulViewModel.ViewEvent.Action) {
                // An Action means the cart was flushed. The fragment pops back to
                // selectTicketFragment and keeps that screen (inclusive is false). It then turns
                // off the back callback, so later back presses get the normal handling.
                findNavController().popBackStack(R.id.selectTicketFragment, false)
                goToSelectTicketCallback.isEnabled = false
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, goToSelectTicketCallback)
    } // end of fun onViewCreated

    private var paymentWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {

            // The path only has to contain the segment, so "/shop/cart/flush" matches as well. A
            // null request, url or path compares as not true, so no event is sent.
            if(request?.url?.path?.contains(URL_PARAMETER_FLUSH_CART) == true) {
                viewModel.goToSelectTickets()
            }

            return super.shouldInterceptRequest(view, request)
        } // end of fun shouldInterceptRequest

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)

            // For "...?order_id=42&jwt=abc" this gives 42 and "abc", and the app navigates. For
            // "order_id=x", toLongOrNull returns null, so nothing happens.
            val orderId = Uri.parse(url).getQueryParameter(URL_PARAMETER_ORDER_ID)?.toLongOrNull()
            val jwt = Uri.parse(url).getQueryParameter(URL_PARAMETER_JWT)

            if(orderId != null && jwt != null) {
                viewModel.goToWaiting(orderId, jwt)
            }
        } // end of fun doUpdateVisitedHistory
    } // end of paymentWebViewClient

    /**
     * The callback is on from the start, so a back press on this screen pops straight to ticket
     * selection instead of doing the default back step.
     */
    private val goToSelectTicketCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack(R.id.selectTicketFragment, false)
            isEnabled = false
        } // end of fun handleOnBackPressed
    }
}
