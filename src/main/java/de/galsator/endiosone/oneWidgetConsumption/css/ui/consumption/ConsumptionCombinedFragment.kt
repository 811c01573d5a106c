/*
 * Shows the result screen after the consumption questionnaire. It builds a consumption model from
 * the session's selected meter and contract, then draws it as a chart. It picks header, subtitle
 * and optional button texts from the remote screen config list that matches the model's result
 * type. Both buttons branch on that same result type: to the overview screen, to a web link, or to
 * the meter-reading menu option through the widget link service. The session view model is shared
 * with the activity and supplies config, selection, widget id and analytics tracking.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssConsumptionCombinedBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionModelFactory
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionScreenConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.view.ConsumptionChart
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.applyHeaderStyle
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.MenuOptionId
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.toNavigationParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Displays the result once the consumption questions were answered.
 * Highlights potential saving of energy if average consumption was exceeded
 */
class ConsumptionCombinedFragment : Fragment(R.layout.fragment_consumption_css_consumption_combined) {

    /**
     * Binds to the fragment's current view, so it is only usable between view creation and
     * destruction.
     */
    private val binding: FragmentConsumptionCssConsumptionCombinedBinding by viewBinding(
        FragmentConsumptionCssConsumptionCombinedBinding::bind
    )
    /**
     * Resolved lazily from requireView(), so the first access must come after the view exists;
     * only the click handlers use it.
     */
    private val navController: NavController by lazy { Navigation.findNavController(requireView()) }
    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * Read once on first access; later changes to the session's config are not picked up by this
     * fragment.
     */
    private val consumptionScreenConfig: ConsumptionScreenConfig? by lazy {
        sessionViewModel.cssConfigValues?.consumptionScreenConfig
    }
    private val widgetLinkService: OneWidgetLinkService by inject()
    /**
     * Stays null when no meter is selected. Then the chart gets no data, the empty config list is
     * used, and both click handlers hit their null branch and do nothing.
     */
    private val consumption: ConsumptionModel? by lazy {
        sessionViewModel.selectedMeter?.let {
            ConsumptionModelFactory.createConsumptionModelCombined(
                requireContext(),
                it,
                sessionViewModel.selectedContract?.getReadingUnit(),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first access to the lazy consumption model, so the model is built here,
        // inside onViewCreated, where requireContext() is valid.
        trackScreenOpen(resultType = consumption?.resultType)

        // create and bind consumption chart
        val combinedChart = ConsumptionChart(requireContext())
            .apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }

        consumption?.let {
            // When no screen config is present, both colors fall back to 0.
            combinedChart.setData(it,
                consumptionScreenConfig?.emptyHighBarColor ?: 0,
                consumptionScreenConfig?.negativeBgColor ?: 0,
            )
        }

        // bind infoView definitions from config
        val infoConfigFromRemote = when(consumption?.resultType) {
            // When no config list exists for the result type, or the type is null, the code falls
            // back to ConsumptionScreenConfig.EMPTY_CONFIG_LIST.
            ConsumptionModel.Type.POSITIVE -> consumptionScreenConfig?.positiveConfigList
            ConsumptionModel.Type.NEGATIVE -> consumptionScreenConfig?.negativeConfigList
            ConsumptionModel.Type.NEUTRAL -> consumptionScreenConfig?.neutralConfigList
            else -> null
        } ?: ConsumptionScreenConfig.EMPTY_CONFIG_LIST

        // The list is positional: index 0 is the header description, 1 the header title, 2 the
        // subtitle and 3 the additional button label. Each entry may be null.
        val titleDescription = infoConfigFromRemote[0]
        val title = infoConfigFromRemote[1]
        val subtitle = infoConfigFromRemote[2]
        val additionalButtonText = infoConfigFromRemote[3]

        with(binding.root) {
            setup(
                OneInfoViewState(
                    headerState = OneHeaderViewState(titleDescription ?: "", title ?: "").apply {
                        colorHeaderForAppBackground = false
                    },
                    contentState = OneInfoContentViewState(body = subtitle),
                )
            )

            // bind buttons
            button.setOnClickListener {
                onProceedButtonClick()
            }

            // The second button exists only when the config supplies a label at index 3, so
            // onAdditionalButtonClick runs only in that case.
            if (additionalButtonText != null) {
                addAdditionalButton(additionalButtonText, 2) {
                    onAdditionalButtonClick()
                }
            }

            // add chart to placeholder view
            with(placeholderTop) {
                visible()

                // The placeholder gets full width and wrap-content height before the chart is
                // added to it.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                addView(combinedChart)
            }
        }

        // Runs after setup(...) has filled the header view from the view state.
        binding.root.headerView.applyHeaderStyle()
    }

    private fun onAdditionalButtonClick() {
        when (consumption?.resultType) {
            ConsumptionModel.Type.POSITIVE -> {} // only proceed, no additional button
            // A missing tipsURL still opens a WebUrl destination, just with an empty string. The
            // tips-viewed event is tracked after the link call.
            ConsumptionModel.Type.NEGATIVE -> {
                openWebLink(
                    url = consumptionScreenConfig?.tipsURL ?: ""
                )

                sessionViewModel.trackEvent(
                    "Energiespartipps angesehen",
                    eventType = EventType.OPTIONAL_INTERACTION
                )
            }
            ConsumptionModel.Type.NEUTRAL -> {
                // The overview screen gets the overview config's navBar text and false here. The
                // proceed button passes the compare text and true instead.
                navController.navigate(
                    ConsumptionCombinedFragmentDirections.navToConsumptionOverviewFragment(
                        sessionViewModel.cssConfigValues?.consumptionOverviewScreenConfig?.navBar ?: "",
                        false
                    )
                )
            }
            null -> {}
        }
    }

    private fun onProceedButtonClick() {
        // POSITIVE and NEGATIVE both lead to the overview screen. For example, a NEGATIVE result
        // navigates with consumptionScreenConfig.compareNav, or with "" if that is missing, and
        // the flag true.
        when (consumption?.resultType) {
            ConsumptionModel.Type.POSITIVE,
            ConsumptionModel.Type.NEGATIVE
            -> {
                navController.navigate(
                    ConsumptionCombinedFragmentDirections.navToConsumptionOverviewFragment(
                        consumptionScreenConfig?.compareNav ?: "",
                        true
                    )
                )
            }
            // NEUTRAL deep-links to the meter-reading menu option for the session's widget id
            // instead of using the local nav graph, then tracks a DEEPLINK event.
            ConsumptionModel.Type.NEUTRAL -> {
                // open meter reading option
                widgetLinkService.navigateTo(navigationParams = MenuOptionId.OPTION_CSS_METER.toNavigationParams(
                    sourceWidgetId = sessionViewModel.widgetId
                ))

                sessionViewModel.trackEvent(
                    "CSS Zählerstand",
                    eventType = EventType.DEEPLINK
                )
            }
            null -> {}
        }
    }

    private fun openWebLink(url: String) {
        // Every web link goes out with Source.Other, whatever button triggered it.
        widgetLinkService.navigateTo(
            navigationParams = OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.WebUrl(url = url)
            )
        )
    }

    private fun trackScreenOpen(resultType: ConsumptionModel.Type?) {
        // Each result type maps to its own analytics label. A null type returns early, so no
        // screen-view event is sent when no meter was selected.
        val result = resultType?.let {
            when (it) {
                ConsumptionModel.Type.POSITIVE -> "Unterdurchschnittlicher Verbrauch"
                ConsumptionModel.Type.NEGATIVE -> "Überdurchschnittlicher Verbrauch"
                ConsumptionModel.Type.NEUTRAL -> "Keine Vergleichsdaten"
            }
        } ?: return

        sessionViewModel.trackEvent("Fragebogen: Ergebnis", result, EventType.SCREEN_VIEW)
    }
}
