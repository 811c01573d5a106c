/*
 * Shows a settings screen that lists the payment methods a user can add, PayPal and card, as
 * tappable rows. Each row is inflated from an item layout and appended to a container. Row titles
 * and the card icon come from the shared MainViewModel's config values. Tapping a row navigates to
 * the details screen with a flag saying whether the card was chosen. Error codes from the view
 * model are collected while the view exists.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentNewPaymentBinding
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingSettingsItemViewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.PaymentType
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.ColorUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NewPaymentFragment : BaseFragment(R.layout.one_widget_dipko_parking_fragment_new_payment) {

    private val binding: OneWidgetDipkoParkingFragmentNewPaymentBinding by viewBinding(
        OneWidgetDipkoParkingFragmentNewPaymentBinding::bind
    )

    /**
     * Scoped to the activity, so config values and the error flow are shared with the other
     * fragments of that activity.
     */
    private val viewModel: MainViewModel by activityViewModel()

    /**
     * The list order sets the row order on screen, with PayPal first and card second.
     */
    private var paymentTypes: List<PaymentType> = mutableListOf(
        PaymentType.PAYPAL,
        PaymentType.CARD
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.supportActionBar?.title =
            viewModel.configValues?.titleSettingsPaymentNewPaymentMethod ?: ""

        // Rows are added each time onViewCreated runs, so every new view hierarchy gets its own
        // fresh row views.
        paymentTypes.forEach { paymentType ->
            binding.platesContainer.addView(createItemView(paymentType))
        }

        // If the config is null, the text is set to null and the title shows empty.
        binding.oneWidgetDipkoParkingFragmentNewPaymentTitle.text =
            viewModel.configValues?.subTitleSettingsPaymentNewPaymentMethod

        ColorUtils.setDimmedBackground(
            backgroundIsDark = backgroundIsDark(),
            drawable = binding.platesContainer.background,
            backgroundColor = styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid
        )

        collectErrorCodeFlow(viewModel.errorCodeFlow)
    }


    /**
     * The local binding here shadows the fragment's binding, so every reference in this method
     * points to the row.
     */
    private fun createItemView(paymentType: PaymentType): View {
        // Inflated without a parent, so the row joins the screen only when onViewCreated calls
        // addView.
        val binding = OneWidgetDipkoParkingSettingsItemViewBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )

        binding.separator.setBackgroundColor(ColorUtils.getDividerColor(backgroundIsDark()))

        // Any other PaymentType keeps the layout's default title and icon but still gets the
        // marker tint and click handler.
        when (paymentType) {
            PaymentType.PAYPAL -> {
                binding.oneWidgetDipkoParkingSettingsItemTitle.text =
                    viewModel.configValues?.subTitleSettingsPaymentNewPaymentMethodPaypal
                binding.oneWidgetDipkoParkingParkingIcon.setImageResource(R.drawable.one_widget_dipko_parking_ic_paypal)
            }

            PaymentType.CARD -> {
                binding.oneWidgetDipkoParkingSettingsItemTitle.text =
                    viewModel.configValues?.subTitleSettingsPaymentNewPaymentMethodCard
                // Unlike PayPal's bundled drawable, the card icon is loaded from a URL in the
                // config.
                binding.oneWidgetDipkoParkingParkingIcon.load(
                    url = viewModel.configValues?.settingsPaymentsCardIcon
                )
            }

            else -> {}
        }

        binding.markerBackground.setColorFilter(secondaryColor)

        binding.root.setOnClickListener { onItemClick(paymentType) }

        return binding.root
    }

    private fun onItemClick(paymentType: PaymentType) {
        // isCard is true only for CARD, so PayPal navigates with false.
        findNavController().navigate(
            NewPaymentFragmentDirections.newPaymentToNewPaymentDetails(
                paymentType == PaymentType.CARD
            )
        )
    }

}
