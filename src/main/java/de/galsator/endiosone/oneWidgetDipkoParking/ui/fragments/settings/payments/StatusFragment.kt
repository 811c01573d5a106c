/*
 * Shows a result screen after a payment method is added or re-verified, or after a purchase, and
 * takes the kind of result from the statusType navigation argument. When the view is created, it
 * registers a back handler, updates view-model state and fills the action bar title, headline,
 * image, description and button from the view model's config values. It then loads the button icon
 * in a coroutine. Every choice branches on the same statusType, and PaymentAddFailure and
 * PaymentReVerifyFailure share all failure content. Both the back press and the button end in
 * close(), which returns to a back-stack destination that depends on the status.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.OneImageService
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.config.DipkoParkingConfigValues
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentStatusBinding
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class StatusFragment :
    Fragment(R.layout.one_widget_dipko_parking_fragment_status) {

    private val binding by viewBinding(OneWidgetDipkoParkingFragmentStatusBinding::bind)
    private val viewModel by activityViewModel<MainViewModel>()
    private val args by navArgs<StatusFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed. It is created enabled, so a back press goes through close() instead of the
        // default single pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    close()
                }
            },
        )
        // Only a failed purchase calls allowPurchaseRetry, and it runs before
        // resetPaymentAddState. The other statuses only reset.
        if (args.statusType == StatusType.PurchaseFailure) viewModel.allowPurchaseRetry()
        viewModel.resetPaymentAddState()
        // When configValues is null, initView is skipped and the layout keeps its default texts
        // and image.
        viewModel.configValues?.let { initView(it) }
        collectErrorCodeFlow(viewModel.errorCodeFlow)
        // OneImageService is looked up in Koin's root scope with no qualifier and no parameters.
        // The lazy wrapper delays the lookup until .value is first read inside the coroutine
        // below.
        val koin = GlobalContext.get()
        val lazyMode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        val oneImageService: Lazy<OneImageService> = lazy(lazyMode) {
            rootScope.get<OneImageService>(
                OneImageService::class,
                null,
                null,
            )
        }
        // The button icon is loaded asynchronously; the click listener is set once it is applied.
        lifecycleScope.launch {
            // The purchase statuses reuse the add-payment icons: success statuses get the success
            // icon and failure statuses get the fail icon. A null configValues gives a null icon,
            // which is still passed to getDrawable.
            val icon = when (args.statusType) {
                StatusType.PaymentAddSuccess -> viewModel.configValues?.addPaymentSuccessCTAIcon
                StatusType.PaymentAddFailure, StatusType.PaymentReVerifyFailure -> viewModel.configValues?.addPaymentFailCTAIcon
                StatusType.PurchaseSuccess -> viewModel.configValues?.addPaymentSuccessCTAIcon
                StatusType.PurchaseFailure -> viewModel.configValues?.addPaymentFailCTAIcon
            }
            binding.oneWidgetDipkoParkingFragmentStatusButton.icon =
                oneImageService.value.getDrawable(icon)
            binding.oneWidgetDipkoParkingFragmentStatusButton.setOnClickListener {
                close()
            }
        }
    }

    /**
     * Each step reads args.statusType on its own, so the order of these calls only decides which
     * view is filled first.
     */
    private fun initView(configValues: DipkoParkingConfigValues) {
        initActionBar(configValues)
        initStatus(configValues)
        initDescription(configValues)
        initStatusButton(configValues)
    }

    private fun initActionBar(configValues: DipkoParkingConfigValues) {
        // The cast assumes the host activity is an AppCompatActivity. Without a support action bar
        // the title is left unchanged.
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.title = when (args.statusType) {
                StatusType.PaymentAddSuccess -> configValues.addPaymentSuccessTitle
                StatusType.PaymentAddFailure, StatusType.PaymentReVerifyFailure -> configValues.addPaymentFailTitle
                StatusType.PurchaseSuccess -> configValues.flexPurchaseConfirmationTitle
                StatusType.PurchaseFailure -> configValues.fixPurchaseErrorTitle
            }
        }
    }

    private fun initStatus(configValues: DipkoParkingConfigValues) {
        binding.oneWidgetDipkoParkingFragmentStatusTitle.text = when (args.statusType) {
            StatusType.PaymentAddSuccess -> configValues.addPaymentSuccessHeader
            StatusType.PaymentAddFailure, StatusType.PaymentReVerifyFailure -> configValues.addPaymentFailHeader
            StatusType.PurchaseSuccess -> configValues.flexPurchaseConfirmationHeadline
            StatusType.PurchaseFailure -> configValues.fixPurchaseErrorHeadline
        }
        // Purchase results use different image keys than add-payment results. For example,
        // PurchaseSuccess loads fixExtSuccessfulImage rather than addPaymentSuccessImage.
        binding.oneWidgetDipkoParkingFragmentStatusImage.load(
            when (args.statusType) {
                StatusType.PaymentAddSuccess -> configValues.addPaymentSuccessImage
                StatusType.PaymentAddFailure, StatusType.PaymentReVerifyFailure -> configValues.addPaymentFailImage
                StatusType.PurchaseSuccess -> configValues.fixExtSuccessfulImage
                StatusType.PurchaseFailure -> configValues.fixPurchaseErrorImage
            },
        )
    }

    private fun initDescription(configValues: DipkoParkingConfigValues) {
        binding.oneWidgetDipkoParkingFragmentStatusDescription.text = when (args.statusType) {
            StatusType.PaymentAddSuccess -> configValues.addPaymentSuccessDescription
            StatusType.PaymentAddFailure, StatusType.PaymentReVerifyFailure -> configValues.addPaymentFailDescription
            StatusType.PurchaseSuccess -> configValues.fixPurchaseConfirmationSubline
            StatusType.PurchaseFailure -> configValues.fixPurchaseErrorSublineCoverage
        }
    }

    private fun initStatusButton(configValues: DipkoParkingConfigValues) {
        // The button text for PurchaseFailure comes from fixPurchaseErrorButtonTryAgain, which
        // matches close() popping only this screen for that status.
        binding.oneWidgetDipkoParkingFragmentStatusButton.text = when (args.statusType) {
            StatusType.PaymentAddSuccess -> configValues.addPaymentSuccessCTA
            StatusType.PaymentAddFailure, StatusType.PaymentReVerifyFailure -> configValues.addPaymentFailCTA
            StatusType.PurchaseSuccess -> configValues.fixExtSuccessfulButtonParkingDetail
            StatusType.PurchaseFailure -> configValues.fixPurchaseErrorButtonTryAgain
        }
    }

    /**
     * Each popBackStack call passes inclusive false, so the named destination stays on top. For
     * example, PaymentReVerifyFailure and PaymentAddSuccess both return to paymentsFragment, while
     * PaymentAddFailure returns to newPaymentDetailsFragment. If the named destination is not on
     * the back stack, popBackStack returns false and nothing is popped.
     */
    fun close() {
        when (args.statusType) {
            StatusType.PaymentAddSuccess -> {
                findNavController().popBackStack(R.id.paymentsFragment, false)
            }

            StatusType.PaymentAddFailure -> {
                findNavController().popBackStack(R.id.newPaymentDetailsFragment, false)
            }

            StatusType.PaymentReVerifyFailure -> {
                findNavController().popBackStack(R.id.paymentsFragment, false)
            }

            StatusType.PurchaseSuccess -> {
                findNavController().popBackStack(R.id.mapFragment, false)
            }

            StatusType.PurchaseFailure -> {
                // With no destination given, only the top entry, which is this status screen, is
                // removed.
                findNavController().popBackStack()
            }
        }
    }
}
