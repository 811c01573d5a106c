/*
 * Shows the second onboarding screen, which explains how much energy and greenhouse gas the user
 * should aim to save. Static texts come from the session's onboarding config. The reduction
 * figures come from SavingsExplanationViewModel, which the fragment observes before calling
 * setState. The next button asks the view model to go to the dashboard, and the fragment performs
 * that navigation when the resulting NavigateTo view event arrives.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.onboarding.savings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.OnboardingConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentEpcSavingsExplanationBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.extensions.formattedAmount
import de.galsator.endiosone.oneWidgetEnergyPriceCap.extensions.tintContrastingColor
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SharedSessionsViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale
import kotlin.math.roundToInt

class SavingsExplanationFragment :
    SharedSessionsViewModelFragment(R.layout.fragment_epc_savings_explanation) {

    private val binding by viewBinding(FragmentEpcSavingsExplanationBinding::bind)

    /**
     * The session's widgetId is passed to the Koin factory when the view model is first accessed,
     * which happens inside onViewCreated.
     */
    private val viewModel by viewModel<SavingsExplanationViewModel> {
        parametersOf(sessionViewModel.widgetId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionViewModel.trackEvent(
            name = "Onboarding 2",
            type = EventType.SCREEN_VIEW
        )
        initViews()
        // Without onboarding config, the texts keep their layout defaults and the next button gets
        // no click listener.
        configsValues?.let { configValues ->
            with(binding) {
                fragmentSavingsExplanationNextButton.text = configValues.buttonText
                fragmentSavingsExplanationNextButton.setOnClickListener {
                    viewModel.goToDashboard()
                }
                with(configValues.howMuchCanISave) {
                    fragmentCssEpcTextViewTableHeader.text = tableHeader
                    fragmentCssEpcTextViewReductionLabel.text = energyReductionLabel
                    fragmentCssEpcTextViewCo2ReductedLabel.text = co2ReductedLabel
                    fragmentCssEpcTextBody2.text = bodyText
                    fragmentCssEpcTitle.title.text = header
                }
            }
        }
        // Only a Success state updates the figures; any other state leaves the fields unchanged.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is StatefulViewModel.State.Success<*> -> {
                    // The cast holds because setState only ever posts a
                    // SavingsExplanationViewState.
                    val data = state.data as SavingsExplanationViewState
                    with(binding) {
                        fragmentCssEpcTextViewTargetReductionPercentage.text =
                            getPercentageText(data.reductionPercentage)
                        fragmentCssEpcTextViewEnergyReduction.text =
                            getDisplayString(data.targetReductionEnergy)
                        fragmentCssEpcTextViewGreenHouseGas.text =
                            getDisplayString(data.targetReductionGreenHouseGas)
                    }
                }
                else -> {}
            }
        }
        // This runs on every view creation, so returning to the screen recomputes the figures from
        // the current selection.
        viewModel.setState()
        // Only NavigateTo events are acted on; the destination comes from the view model, for
        // example the dashboard after the next button is pressed.
        viewModel.viewEvents().observe(viewLifecycleOwner) { event ->
            if (event is StatefulViewModel.ViewEvent.NavigateTo) {
                findNavController().navigate(event.navDirection)
            }
        }
    }

    /**
     * Gives the labels and values a colour that contrasts with the app background and tints the
     * table background to match. The percentage is the exception and uses the theme's secondary
     * colour instead.
     */
    private fun initViews() {
        // A local extension that accepts a nullable TextView and does nothing when it is null.
        fun TextView?.applyContrastColors() {
            this?.setTextColor(getContrastingColorForAppBackground())
        }
        with(binding) {
            fragmentCssEpcTextViewTableHeader.applyContrastColors()
            fragmentCssEpcTextViewReductionLabel.applyContrastColors()
            fragmentCssEpcTextViewEnergyReduction.applyContrastColors()
            fragmentCssEpcTextViewCo2ReductedLabel.applyContrastColors()
            fragmentCssEpcTextViewGreenHouseGas.applyContrastColors()
            fragmentCssEpcTextBody2.applyContrastColors()
            fragmentCssEpcTextViewTargetReductionPercentage.setTextColor(ThemeComponent.commonColors.secondary)
            clReductionDataTable.background.tintContrastingColor()
        }
    }

    /**
     * Joins an amount and its unit through the epc_two_strings resource. For example, (12.5f,
     * "kWh") passes the text "12.5" through getFormattedAmount and "kWh" as the second argument.
     */
    private fun getDisplayString(data: Pair<Float?, String?>): String {
        return getString(
            R.string.epc_two_strings,
            data.first.toString().formattedAmount,
            data.second
        )
    }

    /**
     * Rounds to the nearest whole percent and appends a percent sign, so 19.6 becomes "20%". A
     * null percentage yields an empty string.
     */
    private fun getPercentageText(percentage: Float?): String {
        return percentage?.let {
            String.format(Locale.GERMAN, "%d%%", percentage.roundToInt())
        } ?: ""
    }

    /**
     * Resolved once on first access, then reused for the rest of the fragment's life.
     */
    private val configsValues: OnboardingConfigValues? by lazy {
        sessionViewModel.cssConfigValues?.onboardingConfigValues
    }
}
