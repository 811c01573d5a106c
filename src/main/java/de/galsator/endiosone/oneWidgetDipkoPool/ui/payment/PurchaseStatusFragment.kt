/*
 * Shows the outcome screen after a purchase, taking success or failure from a purchase id in the
 * navigation arguments. That one flag sets the status view text, the button icon and target, the
 * toolbar icon and the back behaviour. The status text comes from payment config held by the
 * activity-scoped session view model. On success, both the close icon and a system back press
 * finish the whole activity.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentPurchaseStatusBinding
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.oneWidgetDipkoPool.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.applyBackgroundColor
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.applyHeaderStyle
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.extensions.toViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import de.galsator.endiosone.foundation.fragment.R as FragmentR
import de.galsator.endiosone.foundation.views.info.R as InfoR

class PurchaseStatusFragment : Fragment(R.layout.fragment_purchase_status) {

    private val binding by viewBinding(FragmentPurchaseStatusBinding::bind)
    /**
     * Resolved lazily because requireView only works once the view exists; it is first used in the
     * click listener, after onViewCreated.
     */
    private val navController by lazy { Navigation.findNavController(requireView()) }
    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * Both config lookups run once, on first use; if the session holds no widget config they stay
     * null and the titles passed on navigation become empty strings.
     */
    private val userTicketsConfigValues by lazy {
        sessionViewModel.widgetConfigValues?.userConfigs
    }
    private val paymentConfigValues by lazy {
        sessionViewModel.widgetConfigValues?.paymentConfigValues
    }
    private val oneAttributes: OneAttributes by inject()
    private val args: PurchaseStatusFragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        binding.purchaseStatusView.apply {
            // With no payment config, or when toViewState returns null, the status view is never
            // set up, but the button below is still wired.
            paymentConfigValues?.let { configValues ->
                val isPurchaseSucceeded = args.isPurchaseSucceeded
                val result = getString(
                    if (args.isPurchaseSucceeded) R.string.to_my_tickets
                    else R.string.try_again,
                )

                configValues.toViewState(isPurchaseSucceeded, result)?.let { setup(it) }
            }

            button.setIconResource(
                if (args.isPurchaseSucceeded) R.drawable.ic_freizeit_tickets
                else R.drawable.ic_undo,
            )
            button.setOnClickListener {
                if (args.isPurchaseSucceeded) {
                    navController.navigate(
                        PurchaseStatusFragmentDirections.actionPurchaseStatusFragmentToUserTicketsFragment(
                            userTicketsConfigValues?.navigationBarTitle.orEmpty(),
                        ),
                    )
                } else {
                    // Passing args.url back lets the payment screen retry the same payment.
                    navController.navigate(
                        PurchaseStatusFragmentDirections.actionPurchaseStatusFragmentToPaymentFragment(
                            paymentConfigValues?.title.orEmpty(),
                            args.url,
                        ),
                    )
                }
            }

            // Styling
            oneAttributes.app.applyBackgroundColor(findViewById<View>(InfoR.id.one_view_info_container))

            headerView.applyHeaderStyle()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(
                if (args.isPurchaseSucceeded) FragmentR.drawable.ic_close
                else FragmentR.drawable.ic_back,
            )
            title = args.title
            setNavigationOnClickListener {
                if (args.isPurchaseSucceeded) {
                    requireActivity().finish()
                } else {
                    // On failure the callback registered below is disabled, so this reaches the
                    // default back handling and returns to the previous screen.
                    requireActivity().onBackPressed()
                }
            }
        }

        // Tied to the view lifecycle so it is removed with the view; it starts enabled only on
        // success.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(args.isPurchaseSucceeded) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            },
        )
    }

    /**
     * Any id of zero or above counts as success, so purchaseId 0 gives true and -1 gives false.
     */
    private val PurchaseStatusFragmentArgs.isPurchaseSucceeded get() = purchaseId > -1
}
