/*
 * Shows one saved payment method and lets the user delete it or, when it is not recurring, start
 * its verification. Both actions call the activity-scoped MainViewModel, and its
 * removePaymentResult and verifyPaymentResult LiveData drive navigation. A successful removal pops
 * back to the previous screen. A successful verification either opens the add-success status
 * screen or opens the verify screen with the returned redirect URL. Titles and labels come from
 * the view model's config values, which may be null.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.UpdatePaymentResponse
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentPaymentDetailsBinding
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.PaymentType
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PaymentDetailsFragment : BaseFragment(R.layout.one_widget_dipko_parking_fragment_payment_details) {
    private val binding by viewBinding(OneWidgetDipkoParkingFragmentPaymentDetailsBinding::bind)
    /**
     * Scoped to the activity, so the view model and its result LiveData are shared with other
     * screens and outlive this fragment.
     */
    private val viewModel by activityViewModel<MainViewModel>()
    private val args by navArgs<PaymentDetailsFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(
            when (args.userPaymentType.paymentType) {
                // The when is used as an expression, so it must cover every PaymentType; only
                // LOYALTY gets a fixed title instead of a config value.
                PaymentType.CARD -> viewModel.configValues?.subTitleSettingsPaymentNewPaymentMethodCard
                PaymentType.LOYALTY -> "LOYALTY"
                PaymentType.PAYPAL -> viewModel.configValues?.subTitleSettingsPaymentNewPaymentMethodPaypal
            }
        )

        // Runs before the observers below are attached, so add-flow state held in the shared view
        // model is reset first.
        viewModel.resetPaymentAddState()

        viewModel.removePaymentResult.observe(viewLifecycleOwner) { state ->
            if (state is StatefulViewModel.State.Success) {
                // Only a Success state navigates; loading or error states are ignored here.
                findNavController().popBackStack()
            }
        }

        // Error codes from the shared view model are shown through the common collector rather
        // than through the result observers.
        collectErrorCodeFlow(viewModel.errorCodeFlow)

        binding.oneWidgetDipkoParkingFragmentPaymentDetailsRemove.let { button ->
            button.text = viewModel.configValues?.titleSettingsPaymentsEditDeleteCTA
            button.setOnClickListener {
                showDeleteDialog()
            }
        }

        binding.oneWidgetDipkoParkingFragmentPaymentDetailsVerify.run {
            // A recurring method hides the verify button, so verifyPaymentType can be triggered
            // only for methods that are not recurring.
            visibility = if (args.userPaymentType.recurring) View.GONE else View.VISIBLE
        }

        viewModel.verifyPaymentResult.observe(viewLifecycleOwner) { state ->
            if (state is StatefulViewModel.State.Success) {
                // If the backend reports the method as already recurring, no redirect is needed
                // and the flow ends on the status screen.
                if ((state.data as UpdatePaymentResponse).isAlreadyRecurring) {
                    findNavController().navigate(
                        PaymentDetailsFragmentDirections.paymentDetailsToStatus(
                            StatusType.PaymentAddSuccess
                        )
                    )
                } else {
                    // Otherwise the redirect URL, the method id and true are passed on to the
                    // verify screen.
                    findNavController().navigate(
                        PaymentDetailsFragmentDirections.paymentDetailsToNewPaymentVerify(
                            (state.data as UpdatePaymentResponse).redirectUrl,
                            args.userPaymentType.id,
                            true
                        )
                    )
                }
            }
        }

        binding.oneWidgetDipkoParkingFragmentPaymentDetailsVerify.setOnClickListener {
            viewModel.verifyPaymentType(args.userPaymentType.id)
        }
    }

    private fun showDeleteDialog() {
        // bottomDialog is nullable on the binding, and the !! throws if it is missing from this
        // layout.
        binding.bottomDialog!!.apply {
            title(viewModel.configValues?.titleSettingsPaymentsDelete ?: "")
            description(
                viewModel.configValues?.subTitleSettingsPaymentsDelete ?: ""
            )
            image(viewModel.configValues?.settingsLicensePlateDeleteIcon)
            // Clears old buttons so that opening the dialog again still shows only these two.
            clearButtons()
            addButton(
                viewModel.configValues?.settingsPaymentsDeleteCancelCTA,
                2
            ) {
                collapse()
            }
            addButton(
                viewModel.configValues?.settingsPaymentsDeleteAcceptCTA,
                1
            ) {
                collapse()
                // Removal runs after the dialog closes, and the removePaymentResult observer
                // handles navigation once the removal succeeds.
                viewModel.removePaymentType(args.userPaymentType.id)
            }
            expand()
        }
    }
}
