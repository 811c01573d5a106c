/*
 * Shows the day/night tariff housing comparison. It builds a shared consumption model from the
 * session's selected meter and contract, asks it for day/night comparison values, and uses the
 * result to order the chart blocks, fill the chart and header, and wire the down-payment button.
 * Control runs from onViewCreated through setupConstrains and then setupView, and a negative
 * result also opens a bottom sheet. All inputs come from the activity-scoped SessionViewModel, and
 * if the meter, contract or tariff config is missing the view is left as inflated.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssConsumptionDayNightBinding
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ViewComparisonChartBinding
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ViewComparisonChartHeaderBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.dialogue.NegativeComparisonBottomSheetFragment
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionModelFactory
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionSharedModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff.ConsumptionSingleTariffConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.view.ViewChartScreenGenerator
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ConsumptionDayAndNightFragment :
    Fragment(R.layout.fragment_consumption_css_consumption_day_night) {

    private val binding by viewBinding(FragmentConsumptionCssConsumptionDayNightBinding::bind)
    private val chartViewBinding by viewBinding(ViewComparisonChartBinding::bind)
    private val headerViewBinding by viewBinding(ViewComparisonChartHeaderBinding::bind)
    private val sessionViewModel: SessionViewModel by activityViewModel()

    /**
     * Read once on first access, so later changes to the session's config values are not seen;
     * null when no config is present.
     */
    private val singleTariffConfigValues by lazy {
        sessionViewModel.cssConfigValues?.consumptionSingleTariffConfig
    }

    /**
     * Null unless both a meter and a contract are selected; created at most once per fragment
     * instance, so a new selection needs a new fragment.
     */
    private val consumptionSharedModel by lazy {
        sessionViewModel.selectedMeter?.let { meter ->
            sessionViewModel.selectedContract?.let { contract ->
                ConsumptionModelFactory.createConsumptionSharedModel(
                    meter,
                    contract,
                    sessionViewModel.widgetId
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both nullable inputs must be present; otherwise no layout change, chart setup, button
        // wiring or bottom sheet happens.
        consumptionSharedModel?.let { consumptionModel ->
            singleTariffConfigValues?.let { tariffConfigValues ->
                consumptionModel.getHousingComparisonByTariffType(
                    ConsumptionSharedModel.TariffType.DAY_NIGHT,
                    requireContext(),
                    tariffConfigValues
                )
                    .apply {
                        // Constraints are applied before the chart and header are filled, so
                        // content is placed into blocks that already have their final order.
                        setupConstrains(this)
                        setupView(consumptionModel, this, tariffConfigValues)
                        // The sheet is attached to childFragmentManager under a fixed tag, and it
                        // is shown each time the view is created with a negative result.
                        if (this.isNegativeResult) {
                            NegativeComparisonBottomSheetFragment.newInstance()
                                .show(
                                    childFragmentManager,
                                    "NegativeComparisonBottomSheetFragment"
                                )
                        }
                    }
            }
        }
    }

    private fun setupConstrains(comparisonValues: ConsumptionSharedModel.ComparisonTariffValues) {
        // NEUTRAL reuses the positive ordering; setupNeutral later hides the housing block without
        // removing its space.
        when (comparisonValues.resultType) {
            ConsumptionSharedModel.ResultType.POSITIVE -> getPositiveConstraint()
            ConsumptionSharedModel.ResultType.NEGATIVE -> getNegativeConstraint()
            ConsumptionSharedModel.ResultType.NEUTRAL -> getPositiveConstraint()
        }.applyTo(binding.chartContainer)
    }

    /**
     * Fills the chart and header through ViewChartScreenGenerator, applies the neutral hiding when
     * needed, and configures the down-payment button, which it returns.
     */
    private fun setupView(
        consumptionModel: ConsumptionSharedModel,
        comparisonValues: ConsumptionSharedModel.ComparisonTariffValues,
        tariffConfigValues: ConsumptionSingleTariffConfig
    ): OneButton {
        val screenGenerator = ViewChartScreenGenerator(
            headerViewBinding,
            chartViewBinding,
            consumptionModel,
            comparisonValues,
            tariffConfigValues,
            requireContext()
        ).apply {
            setupChartAndHeader()
        }

        if (comparisonValues.isNeutralResult) {
            setupNeutral()
        }

        return binding.goToCssDownPaymentButton.also {
            // Reads the same lazy config that onViewCreated already checked for null, so on this
            // path it matches tariffConfigValues.
            it.text = singleTariffConfigValues?.compareButtonPayment
            it.setOnClickListener {
                // The click first hands navigation to the generator with the model's widget id,
                // then records a deeplink analytics event.
                screenGenerator.gotToCSSBudgetBilling(consumptionModel.widgetId)
                sessionViewModel.trackEvent(
                    "CSS Abschlag",
                    eventType = EventType.DEEPLINK
                )
            }
        }
    }

    /**
     * The header uses GONE and frees its space, while the chart parts use INVISIBLE and keep
     * theirs, so the positioning set by setupConstrains still holds.
     */
    private fun setupNeutral() {
        with(headerViewBinding) {
            compareHeader.visibility = View.GONE
        }
        chartViewBinding.housingComparisonParent.visibility = View.INVISIBLE
        chartViewBinding.ivDash.visibility = View.INVISIBLE
    }

    /**
     * Starts from a clone of the container's current constraints, so only the three listed top
     * edges change: the housing block at the top, predicted consumption two grid units below it,
     * and the background below the housing block.
     */
    private fun getPositiveConstraint(): ConstraintSet {
        return ConstraintSet().also {
            it.clone(binding.chartContainer)

            it.connect(
                R.id.housingComparisonParent, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP
            )

            it.connect(
                R.id.predictedConsumptionParent, ConstraintSet.TOP,
                R.id.housingComparisonParent, ConstraintSet.BOTTOM,
                resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
            )

            it.connect(
                R.id.backgroundColorLayout, ConstraintSet.TOP,
                R.id.housingComparisonParent, ConstraintSet.BOTTOM
            )
        }
    }

    /**
     * Mirror of the positive order: predicted consumption at the top, the housing block six grid
     * units below it, and the background anchored under predicted consumption.
     */
    private fun getNegativeConstraint(): ConstraintSet {
        return ConstraintSet().also {
            it.clone(binding.chartContainer)

            it.connect(
                R.id.predictedConsumptionParent,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )

            it.connect(
                R.id.housingComparisonParent,
                ConstraintSet.TOP,
                R.id.predictedConsumptionParent,
                ConstraintSet.BOTTOM,
                resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.six_grid_unit)
            )

            it.connect(
                R.id.backgroundColorLayout,
                ConstraintSet.TOP,
                R.id.predictedConsumptionParent,
                ConstraintSet.BOTTOM
            )
        }
    }
}
