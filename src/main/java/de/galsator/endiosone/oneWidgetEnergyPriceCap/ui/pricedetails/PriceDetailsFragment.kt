/*
 * Fills a price-cap details screen from the selected contract and meter, plus optional configured
 * texts and an image. Creation logs one screen-view event; onViewCreated then reads the
 * consumption limit, unit labels and subsidy price target from the view model's selectionProvider,
 * tints the three cards and fills each text view through one helper that also applies the
 * contrasting color. The view model receives the widget id from the activity-scoped session view
 * model. Whether the second section shows depends on the contract-type rule at the end.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.pricedetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.contrastingColorForAppBackground
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcContract
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentEpcPriceDetailsBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.extensions.formattedAmountNoCommas
import de.galsator.endiosone.oneWidgetEnergyPriceCap.extensions.tintContrastingColor
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SessionViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PriceDetailsFragment : Fragment(R.layout.fragment_epc_price_details) {

    private val binding by viewBinding(FragmentEpcPriceDetailsBinding::bind)

    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * The factory lambda reads widgetId from the activity-scoped session view model, so the
     * session must be resolvable before this view model is first used.
     */
    private val viewModel: PriceDetailsViewModel by viewModel {
        parametersOf(sessionViewModel.widgetId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracking here rather than in onViewCreated logs once per fragment instance, not again
        // each time the view is recreated, for example on return from the back stack.
        sessionViewModel.trackEvent(
            type = EventType.SCREEN_VIEW,
            name = "Details: Preisbremse",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These four values are nullable and are read once, before binding, from the current
        // selection.
        val consumption =
            viewModel.selectionProvider.selectedMeterFirstObis?.priceCapOverview?.subsidizedConsumptionLimit
        val consumptionLabel = viewModel.selectionProvider.selectedContract?.reportingUnitLabels?.consumption
        val priceLabel = viewModel.selectionProvider.selectedContract?.reportingUnitLabels?.price
        val adjustedPrice = viewModel.selectionProvider.selectedMeterFirstObis?.priceCapOverview?.subsidyPriceTarget

        with(binding) {

            cardviewCssEpcFirstSection.background.tintContrastingColor()
            cardviewCssEpcSecondSection.background.tintContrastingColor()
            cardviewCssEpcThirdSection.background.tintContrastingColor()

            // With no selected contract this falls back to false, so the section is GONE; a
            // contract of type "GAS" or "DISTRICT_HEATING" makes it VISIBLE.
            val showSecondSection =
                viewModel.selectionProvider.selectedContract?.let { contract -> contract.showSecondSection } ?: false
            clSecondSection.visibility = if (showSecondSection) View.VISIBLE else View.GONE

            // The formatted consumption limit and its unit label fill the title string's arguments
            // in that order.
            setTextViewData(
                textViewEpcSubsidyPriceTitle,
                getString(
                    R.string.epc_subsidy_price_target_title,
                    consumption.toString().formattedAmountNoCommas,
                    consumptionLabel
                )
            )
            // The target price and the price unit label are passed as the two arguments of one
            // format string.
            setTextViewData(
                textViewEpcSubsidyPriceValue,
                getString(R.string.epc_two_strings, adjustedPrice.toString(), priceLabel)
            )

            setTextViewData(
                textViewEpcUnsubsidizedPriceTitle,
                getString(
                    R.string.epc_unsubsidised_price_title,
                    consumption.toString().formattedAmountNoCommas,
                    consumptionLabel
                )
            )
            // When no config values exist, the degree-days image and these six texts keep whatever
            // the layout defines.
            viewModel.priceDetailsConfigsValues?.let { energyPriceCapValues ->
                imageViewEpcDetailsDegreeDays.load(energyPriceCapValues.degreeDaysImage)
                setTextViewData(
                    textViewEpcPriceBreakdownTableHeader,
                    energyPriceCapValues.priceBreakdownTableHeader
                )
                setTextViewData(
                    textViewEpcUnsubsidizedPriceDescription,
                    energyPriceCapValues.unsubsidisedPrice
                )

                setTextViewData(
                    textViewEpcDetailsDegreeDaysTitle,
                    energyPriceCapValues.degreeDaysHeader
                )
                setTextViewData(
                    textViewEpcDetailsDegreeDaysDescription,
                    energyPriceCapValues.degreeDaysTextBody
                )
                setTextViewData(
                    textViewEpcDetailsMostImportantDataTitle,
                    energyPriceCapValues.energyPriceCapHeader
                )
                setTextViewData(
                    textViewEpcDetailsMostImportantDataDescription,
                    energyPriceCapValues.energyPriceCapBody
                )
            }

            // The separator and the alert icon use the same contrasting color as the texts, so the
            // whole screen stays readable against the app background.
            viewSeparator.setBackgroundColor(contrastingColorForAppBackground)
            icDialogAlert.setColorFilter(contrastingColorForAppBackground)
        }
    }

    /**
     * Setting text and color together keeps every filled text view in the contrasting color.
     */
    private fun OneTextView.setTextViewData(textString: String?) {
        setText(textString)
        setTextColor(contrastingColorForAppBackground)
    }

    /**
     * This overload lets the calls inside with(binding) pass each text view explicitly.
     */
    @JvmName("setTextViewDataOf")
    private fun setTextViewData(textView: OneTextView, textString: String?) {
        textView.setTextViewData(textString)
    }
}

/** The second section is only shown for gas and district heating contracts. */
val EpcContract.showSecondSection: Boolean
    get() = type == "GAS" || type == "DISTRICT_HEATING"
