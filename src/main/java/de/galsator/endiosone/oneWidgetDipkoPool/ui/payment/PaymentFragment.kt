/*
 * Shows a payment page in a WebView and turns its redirects into navigation to a purchase status
 * screen. The WebView client passes each intercepted URL to PaymentUtils.checkUrl. A missing
 * purchase id navigates straight to an error status, while a found id goes to PaymentViewModel for
 * verification. A Success state from that view model then navigates with its data as the purchase
 * id. Status titles come from the activity-shared DipkoPoolViewModel config.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentPaymentBinding
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentFragment : Fragment(R.layout.fragment_payment) {

    /**
     * Lazy because requireView only works once the view exists; it is first used from callbacks
     * that run after onViewCreated.
     */
    private val navController by lazy { Navigation.findNavController(requireView()) }
    private val binding by viewBinding(FragmentPaymentBinding::bind)

    private val webClient by lazy { createWebClient() }
    private val args by navArgs<PaymentFragmentArgs>()

    private val viewModel by viewModel<PaymentViewModel>()
    private val mainViewModel by activityViewModel<DipkoPoolViewModel>()
    /**
     * Read once on first use; if widgetConfigValues is null then, it stays null and every title
     * falls back to an empty string.
     */
    private val paymentConfigValues by lazy { mainViewModel.widgetConfigValues?.paymentConfigValues }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.webView) {
            // Set before loadUrl so that redirects from the first page already pass through the
            // interception below.
            webViewClient = webClient
            settings.javaScriptEnabled = true

            loadUrl(args.url)
        }

        // Tied to viewLifecycleOwner so no navigation is attempted after the fragment's view is
        // destroyed.
        viewModel.state().observe(viewLifecycleOwner) {
            if (it is StatefulViewModel.State.Success) {
                navController.navigate(generatePaymentStatusDirection(it.data))
            }
        }
    }

    private fun createWebClient(): WebViewClient =
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                PaymentUtils.checkUrl(url.orEmpty())?.let {
                    if (it == PaymentUtils.EMPTY_PURCHASE_ID)
                        navController.navigate(generatePaymentStatusDirection())
                    else
                        viewModel.verifyPurchase(it)

                    true
                } ?: false
        }

    private fun generatePaymentStatusDirection(
        purchaseId: Int = PaymentUtils.EMPTY_PURCHASE_ID
    ): NavDirections {
        // For example, purchaseId -1 picks errorTitle, while 42 picks successTitle.
        val paymentTitle = if (purchaseId == PaymentUtils.EMPTY_PURCHASE_ID)
            paymentConfigValues?.errorTitle.orEmpty()
        else
            paymentConfigValues?.successTitle.orEmpty()

        return PaymentFragmentDirections
            .actionPaymentFragmentToPurchaseStatusFragment(
                paymentTitle, purchaseId, args.url
            )
    }
}
