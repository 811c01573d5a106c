/*
 * Shows the user's stored payment methods as tappable rows on a settings screen. On view creation
 * it observes the shared view model's payment types and then asks the view model to load them, so
 * each emitted list is turned into rows by createPaymentView and added to the container. Tapping a
 * row either makes that method the default and returns to ticket purchase, when a purchase is in
 * progress, or opens that method's details. The add button opens the new-payment screen.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentPaymentsBinding
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingSettingsItemViewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.PaymentType
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.UserPaymentType
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.ColorUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel

internal class PaymentsFragment : BaseFragment(R.layout.one_widget_dipko_parking_fragment_payments) {

    /**
     * The view model is scoped to the activity, so purchaseInProgress and the default payment type
     * set here are shared with the other screens of the flow.
     */
    private val viewModel: MainViewModel by activityViewModel()
    private val binding by viewBinding(OneWidgetDipkoParkingFragmentPaymentsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val container=binding.oneWidgetDipkoParkingFragmentPaymentsContainer
        // Starts from an empty container, so only rows added by the observer below are shown.
        container.removeAllViews()

        // Loyalty entries are not listed as payment methods
        viewModel.userUserPaymentTypes.observe(viewLifecycleOwner){
                paymentTypes ->
            container.removeAllViews()
            for (paymentType in paymentTypes.filterNot { it.paymentType == PaymentType.LOYALTY }) {
                container.addView(createPaymentView(paymentType))
            }
        }

        // The observer is registered before loading starts, so the loaded list reaches it through
        // the LiveData.
        viewModel.loadUserPaymentTypes()

        // Clears the payment-add state held in the shared view model each time this screen's view
        // is created.
        viewModel.resetPaymentAddState()

        collectErrorCodeFlow(viewModel.errorCodeFlow)

        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(viewModel.configValues?.titleSettingsPayments?:"")

        binding.oneWidgetDipkoParkingFragmentPaymentsAddButton.text = viewModel.configValues?.titleSettingsPaymentNewPaymentMethod

        binding.oneWidgetDipkoParkingFragmentPaymentsAddButton.setOnClickListener {
            findNavController().navigate(R.id.newPaymentFragment)
        }

        // Dims the container's background according to whether the screen background is dark,
        // using the group background's solid colour.
        ColorUtils.setDimmedBackground(backgroundIsDark(),binding.oneWidgetDipkoParkingFragmentPaymentsContainer.background,styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid)
    }

    /**
     * Builds one row for a payment type. The row is inflated without a parent, so the caller
     * attaches it to the container.
     */
    private fun createPaymentView(paymentType: UserPaymentType): View{

        val iconPaymentBinding = OneWidgetDipkoParkingSettingsItemViewBinding.inflate(
            LayoutInflater.from(
                requireContext()
            ), null, false
        )

        // Only CARD and PAYPAL set a title and icon. Any other type keeps the layout's defaults.
        when(paymentType.paymentType){
            PaymentType.CARD -> {
                iconPaymentBinding.oneWidgetDipkoParkingSettingsItemTitle.text = viewModel.configValues?.subTitleSettingsPaymentNewPaymentMethodCard
                iconPaymentBinding.oneWidgetDipkoParkingParkingIcon.setImageResource(R.drawable.one_widget_dipko_parking_ic_events)
            }
            PaymentType.PAYPAL -> {
                iconPaymentBinding.oneWidgetDipkoParkingSettingsItemTitle.text =viewModel.configValues?.subTitleSettingsPaymentNewPaymentMethodPaypal
                iconPaymentBinding.oneWidgetDipkoParkingParkingIcon.setImageResource(R.drawable.one_widget_dipko_parking_ic_paypal)
            }
            else -> {}
        }

        // The marker background and the arrow are both tinted with the secondary colour.
        iconPaymentBinding.markerBackground.setColorFilter(secondaryColor)
        iconPaymentBinding.oneWidgetDipkoParkingSettingsItemArrow.setColorFilter(secondaryColor)

        iconPaymentBinding.root.setOnClickListener {

            // During a purchase the selected method becomes the default and the purchase continues
            if (viewModel.purchaseInProgress) {
                viewModel.defaultUserPaymentType = paymentType
                // Passes null as the argument to the purchase-ticket screen.
                findNavController().navigate(PaymentsFragmentDirections.paymentsToPurchaseTicket(null))
            }else{
                findNavController().navigate(PaymentsFragmentDirections.paymentsToPaymentDetails(paymentType))
            }

        }

        return iconPaymentBinding.root
    }
}
