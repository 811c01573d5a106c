/*
 * Shows a photovoltaic consumption screen inside a host activity. The fragment shares the
 * activity-scoped session view model and builds its own overview view model from it. It fills an
 * info view from that model's state, and fills the text fields directly from the session's
 * selected contract and meter. Two buttons take their labels from optional configuration. One
 * opens the budget billing widget, the other opens a web link, and both record a tracking event
 * through the session view model.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.photovoltaic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssPhotovoltaicBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff.ConsumptionSingleTariffConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.applyHeaderStyle
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.ext.setupPlaceholderTop
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoListViewStateModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.MenuOptionId
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.toNavigationParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ConsumptionPhotovoltaicFragment :
    Fragment(R.layout.fragment_consumption_css_photovoltaic) {
    private val binding by viewBinding(FragmentConsumptionCssPhotovoltaicBinding::bind)
    private val widgetLinkService: OneWidgetLinkService by inject()
    private val oneStyles: OneStyles by inject()

    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * Created on first access, with the shared session view model passed as its construction
     * parameter.
     */
    private val viewModel: PhotovoltaicOverviewViewModel by lazy {
        getViewModel<PhotovoltaicOverviewViewModel> { parametersOf(sessionViewModel) }
    }

    /**
     * This is a getter, so every access reads the session's current config. If the config is
     * absent it yields null, which leaves button labels and the tips URL empty.
     */
    private val configValues: ConsumptionSingleTariffConfig?
        get() = sessionViewModel.cssConfigValues?.consumptionSingleTariffConfig

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards. Only Success states with non-null data change the
        // view; all other states are ignored.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            if (state is StatefulViewModel.State.Success<InfoListViewStateModel>) {
                state.data?.let { model ->
                    with(binding.oneInfoViewPhotovoltaic) {
                        setup(model.oneInfoViewState)
                        headerView.applyHeaderStyle()
                        // The top placeholder is set up only when the model names one. Its middle
                        // click listener does nothing.
                        model.placeholderTop?.let { placeholderId ->
                            setupPlaceholderTop(
                                state = placeholderId,
                                oneStyles = oneStyles,
                                onClickListener = { _, _ -> }
                            )
                        }
                    }
                }
            }
        }

        // Runs once per view creation, separately from the observer, so the contract texts appear
        // without waiting for a state.
        setUpPhotovoltaicValues()
    }

    private fun setUpPhotovoltaicValues() {
        val contract = sessionViewModel.selectedContract

        binding.apply {
            // A missing contract gives empty texts rather than null.
            name.text = contract?.getTariffName() ?: ""
            meterId.text = contract?.contractNumber ?: ""

            // The template gets two arguments: the current billing start date and the latest meter
            // reading date. String.format renders a missing value as "null". If the resource
            // lookup yields null, the text itself is set to null.
            lastReadingDateText.text = getString(R.string.consumption_css_extrapolation_date)?.let {
                val contractEndDate = contract?.getCurrentBillingStartDateFormatted()
                String.format(
                    it,
                    contractEndDate,
                    sessionViewModel.selectedMeter?.getLatestReadingDateFormatted()
                )
            }

            goToCssDownPaymentTipsButton.apply {
                text = configValues?.compareButtonPayment
                setOnClickListener {
                    // The widget id is read when the button is clicked, not when the listener is
                    // attached.
                    gotToCSSDownPayment(widgetId = sessionViewModel.widgetId)
                }
            }

            goToTipsButton.apply {
                text = configValues?.compareButtonTips
                setOnClickListener {
                    // A missing tips URL is passed on as an empty string.
                    openWebLink(configValues?.tipsUrl.orEmpty())
                    sessionViewModel.trackEvent(
                        "Energiespartipps angesehen",
                        eventType = EventType.OPTIONAL_INTERACTION
                    )
                }
            }
        }
    }

    /**
     * Wraps the URL as a web destination with the source Other.
     */
    private fun openWebLink(url: String) {
        widgetLinkService.navigateTo(
            navigationParams = OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.WebUrl(url = url)
            )
        )
    }

    /**
     * Navigates first and then records a deeplink event, so the event is logged after navigateTo
     * returns.
     */
    private fun gotToCSSDownPayment(widgetId: Long) {
        widgetLinkService.navigateTo(
            MenuOptionId.OPTION_WIDGET_BUDGET_BILLING.toNavigationParams(
                sourceWidgetId = widgetId
            )
        )
        sessionViewModel.trackEvent(
            "CSS Abschlag",
            eventType = EventType.DEEPLINK
        )
    }
}
