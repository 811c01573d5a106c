/*
 * Shows a themed dialog whose title, body text and button labels come from the single-tariff
 * section of the shared session configuration, along with an alert icon, a close button and two
 * optional action buttons. One button opens a tips web address through the link service, and the
 * other deep-links into the budget-billing widget. Each path first dismisses the dialog and then
 * records an analytics event through the activity-scoped SessionViewModel, which also supplies the
 * configuration and widget id. Background, corner radius and tint colours are all taken from the
 * current theme.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.dialogue

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.utils.gradientFromColors
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ViewComparisonChartTipsBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff.ConsumptionSingleTariffConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.setTextWithDynamicColor
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.MenuOptionId
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.toNavigationParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The host activity must be able to provide SessionViewModel, because it is scoped to the activity
 * rather than to this dialog.
 */
internal class ConsumptionWarningFragment : DialogFragment() {

    private val binding by viewBinding(ViewComparisonChartTipsBinding::bind)
    private val styles: OneStyles by inject()
    private val widgetLinkService: OneWidgetLinkService by inject()
    private val sessionViewModel: SessionViewModel by activityViewModel()

    /**
     * This is recomputed on every read, so each use picks up the theme's contrasting colour at
     * that moment.
     */
    private val tintColor: Int
        get() = getContrastingColorForAppBackground()

    /**
     * This is null when the session has no CSS configuration, in which case every text setter
     * below receives null and the tips button stays hidden.
     */
    private val singleTariffConfigValues: ConsumptionSingleTariffConfig?
        get() = sessionViewModel.cssConfigValues?.consumptionSingleTariffConfig

    /**
     * Each call builds a new drawable, so the window and the root view do not share one instance.
     * Without configured background colours it returns an empty GradientDrawable, and without a
     * themed corner radius the corners stay at 0.
     */
    private fun getBackgroundDrawable() =
        styles.view.groupBackgroundStyle.attributes.colorsBackground?.let {
            gradientFromColors(it.gradient).apply {
                cornerRadius = ThemeComponent.attributes.common.dimens.corner?.radius?.toPx()?.toFloat() ?: 0.0f
            }
        } ?: run { GradientDrawable() }

    /**
     * Any result other than Success from the link service, for example an unavailable widget,
     * makes this false and hides the budget-billing button.
     */
    private fun isBudgetBillingExists(): Boolean {
        return widgetLinkService.supportsNavigateTo(
            OneWidgetLinkService.Destination.Widget(null, "one_widget_css_budget_billing")
        ) is OneResult.Success
    }

    /**
     * This runs on every creation, including when the system recreates the fragment, so the pop-up
     * view event can be recorded more than once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionViewModel.trackEvent(
            "Verbrauch Gestiegen",
            eventType = EventType.POP_UP_VIEW
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.view_comparison_chart_tips, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dialog spans a fraction of the screen width and wraps its content height
        dialog?.window?.let { window ->
            val bounds = Rect()
            // The system display metrics give the full screen size, not the host window's, so a
            // screen 1080 px wide yields a dialog 972 px wide.
            with(Resources.getSystem().displayMetrics) {
                bounds.set(0, 0, widthPixels, heightPixels)
            }
            window.setLayout(
                (bounds.width() * SCREEN_WIDTH_PERCENT).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(getBackgroundDrawable())
        }
        with(binding) {
            root.background = getBackgroundDrawable()

            negativeSheetTitle.setTextWithDynamicColor(singleTariffConfigValues?.compareNegativeSheetTitle)
            negativeSheetText.setTextWithDynamicColor(singleTariffConfigValues?.compareNegativeSheetText)
            // Only a LinearLayout parent gets the extra top margin; under any other parent the
            // text keeps its inflated margins.
            negativeSheetText.layoutParams.apply {
                if (this is LinearLayout.LayoutParams) {
                    topMargin = negativeSheetText.resources.getDimensionPixelSize(
                        de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit
                    )
                }
            }

            alertIconPopup.imageTintList = ColorStateList.valueOf(tintColor)

            with(closeSheetViewButton) {
                imageTintList = ColorStateList.valueOf(tintColor)
                // When the theme has no solid group background, the button falls back to a
                // semi-transparent black.
                backgroundTintList = ColorStateList.valueOf(
                    (getViewGroupBackgroundSolidColor() ?: Color.BLACK).toSemiTransparentColor()
                )
                setOnClickListener {
                    dismiss()
                }
            }

            with(goToTipsButton) {
                text = singleTariffConfigValues?.compareButtonTips
                // The button is hidden when the URL is null, empty or only whitespace, so the
                // click handler only ever receives a non-blank address.
                isVisible = singleTariffConfigValues?.tipsUrl.orEmpty().isNotBlank()
                setOnClickListener {
                    dismiss()
                    openWebLink(singleTariffConfigValues?.tipsUrl.orEmpty())
                }
            }

            with(goToCssDownPaymentTipsButton) {
                text = singleTariffConfigValues?.compareButtonPayment
                // Visibility depends only on whether the budget-billing destination can be
                // reached, not on the configuration, so the label may be null while the button is
                // shown.
                isVisible = isBudgetBillingExists()
                setOnClickListener {
                    dismiss()
                    gotToCSSBudgetBilling()
                }
            }
        }
    }

    /**
     * The navigation request carries the session's widget id, and the deep-link event is recorded
     * after navigation is requested.
     */
    private fun gotToCSSBudgetBilling() {
        widgetLinkService.navigateTo(
            MenuOptionId.OPTION_WIDGET_BUDGET_BILLING.toNavigationParams(sessionViewModel.widgetId)
        )
        sessionViewModel.trackEvent(
            "CSS Abschlag",
            eventType = EventType.DEEPLINK
        )
    }

    private fun openWebLink(url: String) {
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.WebUrl(url = url)
            )
        )
        sessionViewModel.trackEvent(
            "Energiespartipps angesehen",
            eventType = EventType.OPTIONAL_INTERACTION
        )
    }

    companion object {
        /**
         * This is the fraction of the full screen width that the dialog window takes up.
         */
        const val SCREEN_WIDTH_PERCENT = 0.9f
    }

}
