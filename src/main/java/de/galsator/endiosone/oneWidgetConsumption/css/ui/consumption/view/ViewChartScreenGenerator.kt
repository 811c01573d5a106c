/*
 * Fills a consumption comparison screen's header and chart bindings from a shared consumption
 * model, the comparison values and a single-tariff config, then wires two icons to open hint
 * dialogs. setupChartAndHeader is the only entry point for the screen, and it runs its steps in a
 * fixed order. Several steps write the same views (predicted value, comparison background,
 * thumbs-up icon), so for properties set twice the later step's value is the one that stays. The
 * two bindings and one AlertDialog.Builder are shared by every step. Budget-billing navigation is
 * a separate public call that goes through a deeplink service taken from Koin.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.view

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyle
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ViewComparisonChartBinding
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ViewComparisonChartHeaderBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionSharedModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionSharedModel.TariffType
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff.ConsumptionSingleTariffConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.getDynamicColor
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.getTextColor
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.setConsumptionWithMeterUnit
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.MenuOptionId
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.toNavigationParams
import org.koin.core.context.GlobalContext

/**
 * Class to model data consumption and handle screen elements on the consumption_css screen
 *
 */
class ViewChartScreenGenerator(
    private val headerViewBinding: ViewComparisonChartHeaderBinding,
    private val chartViewBinding: ViewComparisonChartBinding,
    private val consumptionSharedModel: ConsumptionSharedModel,
    private val comparisonValues: ConsumptionSharedModel.ComparisonTariffValues,
    private val tariffConfigValues: ConsumptionSingleTariffConfig,
    val context: Context
) {

    /**
     * A getter rather than a stored value, so each access reads the current theme's text style.
     */
    private val subline1: TextStyle get() = ThemeComponent.styles.text.subline1
    private val body: TextStyle get() = ThemeComponent.styles.text.body
    /**
     * Koin's inject is lazy, so the service is resolved from the global context on first use in
     * gotToCSSBudgetBilling, and Koin must already be started by then.
     */
    private val deeplinkService: OneWidgetLinkService by GlobalContext.get().inject()
    /**
     * Built once with the screen context and reused by every showDialog call, which resets the
     * message and button each time.
     */
    private val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)

    /**
     * Header first, then chart basics, bars, prediction, household, and finally clicks; the
     * prediction and household steps reapply some chart properties, so reordering changes which
     * value wins.
     */
    fun setupChartAndHeader() {
        setupHeader()
        setupChartView()
        setupChartDayAndNightBars()
        setupChartPredictionView()
        setupChartHouseHoldView()
        setUpIconClicks()
    }

    /**
     * Setup the header/screen top
     *
     * @return Binding of this layout
     */
    private fun setupHeader(): ViewComparisonChartHeaderBinding {
        headerViewBinding.apply {
            meterId.text = consumptionSharedModel.meterId
            name.text = consumptionSharedModel.tariffName
            // The format string takes the year start and the latest reading date as its two
            // arguments, in that order.
            lastReadingDateText.text = context.getString(
                R.string.consumption_css_extrapolation_date,
                consumptionSharedModel.currentYearStart,
                consumptionSharedModel.latestReadingDate
            )
            compareHeader.apply {
                text = comparisonValues.header
                // Hidden for day/night tariffs, which show the groupDayNight bars instead.
                visibility = if (comparisonValues.isDayNightTariff) GONE else VISIBLE
                // Tint is the app-background contrasting color at alpha 51 of 255, about 20
                // percent.
                backgroundTintList = ColorStateList.valueOf(
                    withAlpha(
                        getContrastingColorForAppBackground(),
                        ALPHA_20_PERCENT
                    )
                )
            }
        }
        return headerViewBinding
    }

    /**
     * Choose the visuals for a tariff type
     *
     * @return Binding of this chart layout
     */
    private fun setupChartView(): ViewComparisonChartBinding {
        chartViewBinding.apply {

            // On a positive result the area gets tertiary at alpha 76 of 255, about 30 percent,
            // and otherwise it is transparent; setupChartHouseHoldView sets the same value again.
            housingComparisonParent.setBackgroundColor(
                if (comparisonValues.isPositiveResult) {
                    withAlpha(ThemeComponent.commonColors.tertiary, ALPHA_30_PERCENT)
                } else {
                    Color.TRANSPARENT
                }
            )

            // Negative results use the config's highlight color behind the chart, and the overlay
            // below is shown only in that case.
            backgroundColorLayout.setBackgroundColor(
                if (comparisonValues.isNegativeResult) {
                    tariffConfigValues.highlightColor
                } else {
                    ThemeComponent.commonColors.tertiary
                }
            )

            backgroundColorOverlayLayout.visibility =
                if (comparisonValues.isNegativeResult) VISIBLE else GONE

            // Shown only for positive results; the icon glyph gets getDynamicColor of secondary,
            // while its background is tinted with secondary itself.
            thumbsUpIcon.apply {
                visibility = if (comparisonValues.isPositiveResult) VISIBLE else GONE
                imageTintList = ColorStateList.valueOf(
                    ThemeComponent.commonColors.secondary.getDynamicColor()
                )
                setImageButtonBackgroundColor(this, ThemeComponent.commonColors.secondary)
            }

            predictedConsumptionValue.apply {
                // A null prediction for the tariff type, or a null unit, becomes an empty string
                // instead of failing; setupChartPredictionView later repeats this same write.
                setConsumptionWithMeterUnit(consumptionSharedModel
                        .getPredictedConsumptionByTariffType(
                            comparisonValues.tariffType
                        ) ?: "",
                    consumptionSharedModel.readingUnit ?: "",
                    subline1
                )
                setTextColor(subline1.getTextColor())
            }

            compareExtrapolationTitle.apply {
                text = tariffConfigValues.compareExtrapolation
                setTextColor(subline1.getTextColor())
            }
        }
        return chartViewBinding
    }

    /**
     * Setup the Prediction view
     *
     * @return Binding of this chart layout
     */
    private fun setupChartPredictionView(): ViewComparisonChartBinding {
        chartViewBinding.apply {
            predictedConsumptionValue.apply {
                setConsumptionWithMeterUnit(consumptionSharedModel
                        .getPredictedConsumptionByTariffType(
                            comparisonValues.tariffType
                        ) ?: "",
                    consumptionSharedModel.readingUnit ?: "",
                    subline1
                )
                setTextColor(subline1.getTextColor())
            }

            compareExtrapolationTitle.apply {
                text = tariffConfigValues.compareExtrapolation
                setTextColor(subline1.getTextColor())
            }

            // Shown only for negative results, so when neither flag is set both this icon and the
            // thumbs-up are hidden.
            alertIcon.apply {
                visibility = if (comparisonValues.isNegativeResult) VISIBLE else GONE
                imageTintList = ColorStateList.valueOf(
                    tariffConfigValues.highlightColor.getDynamicColor()
                )
                setImageButtonBackgroundColor(this, tariffConfigValues.highlightColor)
            }

        }
        return chartViewBinding
    }

    /**
     * Setup the household view (comparison view).
     *
     * @return Binding of this chart layout
     */
    private fun setupChartHouseHoldView(): ViewComparisonChartBinding {
        chartViewBinding.apply {
            // Value and label text default to white and switch to the theme's subline1 color only
            // for a positive result.
            var textColor = Color.WHITE
            if (comparisonValues.isPositiveResult) {
                textColor = subline1.getTextColor()
            }

            housingComparisonParent.setBackgroundColor(
                if (comparisonValues.isPositiveResult) {
                    withAlpha(ThemeComponent.commonColors.tertiary, ALPHA_30_PERCENT)
                } else {
                    Color.TRANSPARENT
                }
            )

            thumbsUpIcon.apply {
                setImageButtonBackgroundColor(this, ThemeComponent.commonColors.secondary)
                visibility = if (comparisonValues.isPositiveResult) VISIBLE else GONE
            }

            // Uses the comparison object's own value and reading unit, not the shared model's unit
            // used by the prediction.
            housingComparisonValue.apply {
                text =
                    context.getString(
                        R.string.consumption_css_consumption_format,
                        comparisonValues.comparisonValue,
                        comparisonValues.readingUnit
                    )
                setTextColor(textColor)
            }

            housingLabelText.apply {
                text = comparisonValues.comparisonLabel
                setTextColor(textColor)
            }

        }
        return chartViewBinding
    }

    /**
     * Setup a chart bar value
     *
     * @param barValue The view to setup
     * @param value The value to display
     * @param readingUnit The reading unit to display
     * @param isHighBar If this is a high bar
     */
    private fun setupChartBarValue(
        barValue: OneTextView,
        value: String,
        readingUnit: String,
        isHighBar: Boolean
    ) {
        // Bar values always use the body style in white; only the bar height depends on isHighBar.
        barValue.apply {
            setConsumptionWithMeterUnit(value,
                readingUnit,
                body
            )
            setTextColor(Color.WHITE)

            // Changes the height on the existing layoutParams object, so the view must already
            // have layout params from inflation.
            this.layoutParams.height = resources.getDimensionPixelSize(
                if (isHighBar) {
                    R.dimen.consumption_css_chart_high_bar_height
                } else {
                    R.dimen.consumption_css_chart_low_bar_height
                }
            )
        }
    }

    /**
     * Setup the day and night bars in daynight
     *
     * @return Binding of this chart layout
     */
    private fun setupChartDayAndNightBars(): ViewComparisonChartBinding {
        chartViewBinding.apply {
            groupDayNight.visibility = if (comparisonValues.isDayNightTariff) VISIBLE else GONE

            // Non-integer strings such as "12.5", or null, count as 0 here. Example: left "120"
            // and right "80" make leftIsHigher true, so the left bar gets the high height and the
            // right bar the low one.
            val leftBarValue = (consumptionSharedModel.dayAndNightLeftTariff?.toIntOrNull()) ?: 0
            val rightBarValue = (consumptionSharedModel.dayAndNightRightTariff?.toIntOrNull()) ?: 0
            // A tie, including both values unparseable, makes leftIsHigher false, so the right bar
            // is drawn high.
            val leftIsHigher = leftBarValue > rightBarValue

            // The raw string is displayed, not the parsed integer used for the comparison.
            setupChartBarValue(
                leftValueText,
                consumptionSharedModel.dayAndNightLeftTariff ?: "",
                consumptionSharedModel.readingUnit ?: "",
                leftIsHigher
            )

            setupChartBarValue(
                rightValueText,
                consumptionSharedModel.dayAndNightRightTariff ?: "",
                consumptionSharedModel.readingUnit ?: "",
                !leftIsHigher
            )
        }
        return chartViewBinding
    }

    /**
     * Builds navigation params from the budget-billing menu option and the widget id, and passes
     * back whatever OneResult the deeplink service returns.
     */
    fun gotToCSSBudgetBilling(widgetId: Long): OneResult<Boolean> {
        return deeplinkService.navigateTo(
            MenuOptionId.OPTION_WIDGET_BUDGET_BILLING.toNavigationParams(widgetId)
        )
    }

    /**
     * Set the background color of an icon button
     *
     * @param iconButton The button view
     * @param color The color to set as the background tint
     */
    private fun setImageButtonBackgroundColor(iconButton: AppCompatImageView, color: Int) {
        // The icon must already have a background drawable. It is wrapped, tinted and set back so
        // the view draws the tinted wrapper.
        val background = iconButton.background
        val wrappedBackground = DrawableCompat.wrap(background)
        DrawableCompat.setTint(wrappedBackground, color)
        iconButton.background = wrappedBackground
    }

    /**
     * Sets up the clicks for the two icons
     *
     * @return Pair<String, String> positive, negative
     */
    private fun setUpIconClicks(): Pair<String, String> {
        // The when covers every TariffType. DAY_NIGHT and SINGLE_TARIFF_YEAR share the yearly
        // hints, while SINGLE_TARIFF_HOUSING uses the housing hints.
        val tariffTextPair = when (comparisonValues.tariffType) {
            TariffType.DAY_NIGHT -> {
                Pair(
                    tariffConfigValues.compareHintPositiveYearly,
                    tariffConfigValues.compareHintNegativeYearly
                )
            }

            TariffType.SINGLE_TARIFF_HOUSING -> {
                Pair(
                    tariffConfigValues.compareHintPositiveHousing,
                    tariffConfigValues.compareHintNegativeHousing
                )
            }

            TariffType.SINGLE_TARIFF_YEAR -> {
                Pair(
                    tariffConfigValues.compareHintPositiveYearly,
                    tariffConfigValues.compareHintNegativeYearly
                )
            }
        }

        chartViewBinding.apply {
            // Each call replaces any earlier listener, so running setup again rebinds the icons to
            // the current tariff's hints.
            thumbsUpIcon.setOnClickListener {
                showDialog(tariffTextPair.first)
            }
            alertIcon.setOnClickListener {
                showDialog(tariffTextPair.second)
            }
        }
        // first is the positive hint (thumbs-up) and second is the negative hint (alert).
        return tariffTextPair
    }

    /**
     * Show a dialog with the provided text
     *
     * @param text The text to show
     */
    private fun showDialog(text: String) {
        // The shared builder is overwritten on each call and a new dialog is created every time,
        // so earlier dialogs are not reused.
        dialogBuilder.setMessage(text)
            .setPositiveButton(
                R.string.consumption_css_ok
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .create()
            .show()
    }

    companion object {
        // Alpha values on the 0..255 scale
        private const val ALPHA_20_PERCENT = 51
        /**
         * 76 is 30 percent of 255 (76.5) rounded down, and 51 is exactly 20 percent.
         */
        private const val ALPHA_30_PERCENT = 76
    }
}
