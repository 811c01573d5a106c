/*
 * Shows a bottom sheet whose title, body text and button labels come from the single-tariff config
 * held by the activity-scoped SessionViewModel, with colours taken from the app background theme.
 * The layout is inflated in onCreateView and then filled and wired in onViewCreated. Both action
 * buttons go through OneWidgetLinkService: one opens the configured tips URL, the other navigates
 * to the budget billing widget for the session's widget and records a deeplink event. The close
 * button dismisses the sheet.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.dialogue

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ViewComparisonChartTipsBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff.ConsumptionSingleTariffConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.MenuOptionId
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.toNavigationParams
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class NegativeComparisonBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Binds the layout inflated in onCreateView, so it is only touched in onViewCreated, after
     * that view exists.
     */
    private val binding by viewBinding(ViewComparisonChartTipsBinding::bind)
    private val sessionViewModel: SessionViewModel by activityViewModel()

    /**
     * Read once on first access; if the session has no CSS config, all texts become null and the
     * tips URL falls back to an empty string.
     */
    private val tariffConfigValues: ConsumptionSingleTariffConfig? by lazy {
        sessionViewModel.cssConfigValues?.consumptionSingleTariffConfig
    }

    /**
     * Recomputed on every access, falling back to black when no solid background colour is
     * available.
     */
    private val themeBgColor: Int
        get() = getViewGroupBackgroundSolidColor() ?: Color.BLACK

    override fun getTheme(): Int {
        return R.style.GalsatorOne_Consumption_Css_NegativeBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.view_comparison_chart_tips, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The container uses the same background colour as the close button's tint, which
            // keeps the sheet consistent with the app background.
            tipsContainerView.backgroundTintList = ColorStateList.valueOf(themeBgColor)

            negativeSheetTitle.apply {
                setTextColorForAppBackground(this)
                text = tariffConfigValues?.compareNegativeSheetTitle
            }

            negativeSheetText.apply {
                setTextColorForAppBackground(this)
                text = tariffConfigValues?.compareNegativeSheetText
            }

            alertIconPopup.imageTintList =
                ColorStateList.valueOf(getContrastingColorForAppBackground())

            closeSheetViewButton.apply {
                imageTintList =
                    ColorStateList.valueOf(getContrastingColorForAppBackground())
                backgroundTintList =
                    ColorStateList.valueOf(themeBgColor.toSemiTransparentColor())
                setOnClickListener { this@NegativeComparisonBottomSheetFragment.dismiss() }
            }

            goToTipsButton.apply {
                text = tariffConfigValues?.compareButtonTips

                // The button is hidden when its label is null, empty or only whitespace, so a
                // label of "  " hides it; the URL itself is not checked.
                isVisible = !tariffConfigValues?.compareButtonTips.isNullOrBlank()

                setOnClickListener {
                    openWebLink(tariffConfigValues?.tipsUrl ?: "")
                }
            }

            // Unlike the tips button, this button stays visible whatever its label holds.
            goToCssDownPaymentTipsButton.apply {
                text = tariffConfigValues?.compareButtonPayment
                setOnClickListener {
                    goToCssBudgetBilling()
                }
            }
        }
    }

    // Resolved from the global Koin root scope, which is looked up when the fragment is created.
    private val widgetLinkService: OneWidgetLinkService by GlobalContext.get().scopeRegistry.rootScope.let { rootScope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<OneWidgetLinkService>() }
    }

    /**
     * Navigation runs first, and its returned result is not checked, so the tracking event is sent
     * after every call that does not throw.
     */
    private fun goToCssBudgetBilling() {
        widgetLinkService.navigateTo(
            MenuOptionId.OPTION_WIDGET_BUDGET_BILLING.toNavigationParams(sessionViewModel.widgetId),
        )

        sessionViewModel.trackEvent(
            "CSS Abschlag",
            eventType = EventType.DEEPLINK
        )
    }

    /**
     * Wraps the URL as a WebUrl destination with source Other and returns the service's result;
     * the click listener discards it.
     */
    private fun openWebLink(webUrl: String): OneResult<Boolean> =
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                OneWidgetLinkService.Source.Other,
                OneWidgetLinkService.Destination.WebUrl(webUrl),
            ),
        )

    companion object {
        const val TAG = "NegativeComparisonBottomSheetFragment"

        // Takes no arguments because all content comes from the shared SessionViewModel.
        fun newInstance() =
            NegativeComparisonBottomSheetFragment()
    }
}
