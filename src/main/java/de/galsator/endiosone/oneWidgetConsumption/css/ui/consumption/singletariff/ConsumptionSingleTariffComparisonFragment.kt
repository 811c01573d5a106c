/*
 * Shows a single-tariff consumption comparison screen. When the view is created, it reads the
 * single-tariff config from the activity-scoped session view model and builds a comparison model
 * from the navigation arguments. The comparison's result type picks one of three ConstraintSets,
 * which moves the prediction and housing-comparison blocks around the background layout.
 * ViewChartScreenGenerator then fills the chart and header. A neutral result also hides the
 * comparison parts and centers the prediction row, and the button opens budget billing and tracks
 * a deeplink event.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.utils.R as ViewsUtilsR
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssConsumptionSingleBinding
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ViewComparisonChartBinding
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ViewComparisonChartHeaderBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionSharedModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.view.ViewChartScreenGenerator
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.getDynamicColor
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ConsumptionSingleTariffComparisonFragment : Fragment(R.layout.fragment_consumption_css_consumption_single) {

    private val binding: FragmentConsumptionCssConsumptionSingleBinding by viewBinding(
        FragmentConsumptionCssConsumptionSingleBinding::bind
    )
    private val chartViewBinding: ViewComparisonChartBinding by viewBinding(
        ViewComparisonChartBinding::bind
    )
    private val headerViewBinding: ViewComparisonChartHeaderBinding by viewBinding(
        ViewComparisonChartHeaderBinding::bind
    )

    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * Lazy, so it is read once on first access; it is null when either cssConfigValues or its
     * single-tariff config is absent.
     */
    private val singleTariffConfigValues by lazy { sessionViewModel.cssConfigValues?.consumptionSingleTariffConfig }
    private val args: ConsumptionSingleTariffComparisonFragmentArgs by navArgs()
    private val tariffModel get() = args.tariffModel
    /**
     * Recomputed on every access, and valueOf throws IllegalArgumentException if the argument
     * string is not exactly an enum constant name.
     */
    private val tariffType get() = ConsumptionSharedModel.TariffType.valueOf(args.tariffType)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no config, nothing below runs and the layout stays as inflated.
        singleTariffConfigValues?.let { tariffConfigValues ->
            val comparisonModel = tariffModel.getHousingComparisonByTariffType(
                tariffType,
                requireContext(),
                tariffConfigValues
            )
            setupConstrains(comparisonModel)
            setupView(comparisonModel, tariffConfigValues)
        }
    }


    /**
     * Returns the set it applied, though onViewCreated ignores the return value.
     */
    private fun setupConstrains(comparisonModel: ConsumptionSharedModel.ComparisonTariffValues): ConstraintSet {
        val constraintSet = when (comparisonModel.resultType) {
            ConsumptionSharedModel.ResultType.POSITIVE -> positiveConstraint
            ConsumptionSharedModel.ResultType.NEGATIVE -> negativeConstraint
            ConsumptionSharedModel.ResultType.NEUTRAL -> neutralConstraint
        }
        // Added on top of whichever set was chosen, so the background always takes half the parent
        // height, for example 400 px of an 800 px root.
        constraintSet.constrainPercentHeight(
            R.id.backgroundColorLayout,
            CHART_HALF_SCREEN_PERCENTAGE
        )
        // Replaces the constraints of the root's children with this set, so the tweaks above only
        // take effect here.
        constraintSet.applyTo(binding.root)
        return constraintSet
    }

    private fun setupView(
        comparisonModel: ConsumptionSharedModel.ComparisonTariffValues,
        tariffConfigValues: ConsumptionSingleTariffConfig,
    ) {
        val screenGenerator = ViewChartScreenGenerator(
            headerViewBinding = headerViewBinding,
            chartViewBinding = chartViewBinding,
            consumptionSharedModel = tariffModel,
            comparisonValues = comparisonModel,
            tariffConfigValues = tariffConfigValues,
            context = requireContext()
        )
        screenGenerator.setupChartAndHeader()

        // A neutral result needs both steps: setupNeutral hides parts, and the next call centers
        // the prediction row that stays visible.
        if (comparisonModel.isNeutralResult) {
            setupNeutral()
            setupNeutralContainsLayoutConstrains()
        }
        binding.goToCssDownPaymentButton.apply {
            // Read through the lazy property; inside the let in onViewCreated it is the same
            // non-null config as tariffConfigValues.
            text = singleTariffConfigValues?.compareButtonPayment
            setOnClickListener {
                screenGenerator.gotToCSSBudgetBilling(tariffModel.widgetId)
                sessionViewModel.trackEvent("CSS Abschlag", eventType = EventType.DEEPLINK)
            }
        }
    }

    private fun setupNeutralContainsLayoutConstrains() {
        // Centers the prediction header, value and up icon; the safe cast leaves the icon alone if
        // its params are not LinearLayout params.
        with(chartViewBinding) {
            llPredictionHeader.gravity = Gravity.CENTER
            llPredictionValue.orientation = LinearLayout.VERTICAL
            llPredictionValue.gravity = Gravity.CENTER
            (ivPredictionIconUp.layoutParams as? LinearLayout.LayoutParams)?.gravity =
                Gravity.CENTER
        }
    }

    private fun setupNeutral() {
        // GONE frees the header's space, while INVISIBLE keeps the chart parent's size so
        // constraints anchored to it still resolve.
        headerViewBinding.compareHeader.visibility = View.GONE
        chartViewBinding.housingComparisonParent.visibility = View.INVISIBLE
        chartViewBinding.ivDash.visibility = View.INVISIBLE
        chartViewBinding.ivPredictionIconUp.apply {
            visibility = View.VISIBLE
            imageTintList =
                ColorStateList.valueOf(ThemeComponent.commonColors.tertiary.getDynamicColor())
        }
    }

    /**
     * Every access builds a new set cloned from the root's current constraints. Housing comparison
     * ends at the background's top edge, and prediction starts two grid units below that edge.
     */
    private val positiveConstraint: ConstraintSet get() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.connect(
            R.id.housingComparisonParent,
            ConstraintSet.BOTTOM,
            R.id.backgroundColorLayout,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.predictedConsumptionParent,
            ConstraintSet.TOP,
            R.id.backgroundColorLayout,
            ConstraintSet.TOP,
            resources.getDimensionPixelSize(ViewsUtilsR.dimen.two_grid_unit)
        )
        return constraintSet
    }

    /**
     * Clears the prediction's top so its bottom can pin to the background's top, and housing
     * comparison is placed six grid units below the prediction's bottom.
     */
    private val negativeConstraint: ConstraintSet get() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.clear(R.id.predictedConsumptionParent, ConstraintSet.TOP)
        constraintSet.connect(
            R.id.predictedConsumptionParent,
            ConstraintSet.BOTTOM,
            R.id.backgroundColorLayout,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.housingComparisonParent,
            ConstraintSet.TOP,
            R.id.predictedConsumptionParent,
            ConstraintSet.BOTTOM,
            resources.getDimensionPixelSize(ViewsUtilsR.dimen.six_grid_unit)
        )
        return constraintSet
    }

    /**
     * Starts from a fresh positive set and also ties the prediction's bottom to the background's
     * bottom. The prediction is then held between the background's top, plus its margin, and its
     * bottom edge.
     */
    private val neutralConstraint: ConstraintSet get() {
        val constraintSet = positiveConstraint
        constraintSet.connect(
            R.id.predictedConsumptionParent,
            ConstraintSet.BOTTOM,
            R.id.backgroundColorLayout,
            ConstraintSet.BOTTOM,
        )
        return constraintSet
    }

    companion object {
        /**
         * Fraction of the parent's height passed to constrainPercentHeight.
         */
        const val CHART_HALF_SCREEN_PERCENTAGE = 0.5f
        /**
         * Sets the bundle as the fragment's arguments, which navArgs reads, so it must carry the
         * tariffModel and tariffType entries.
         */
        fun newInstance(args: Bundle): ConsumptionSingleTariffComparisonFragment {
            return ConsumptionSingleTariffComparisonFragment().apply {
                this.arguments = args
            }
        }
    }
}
