/*
 * Renders the consumption overview with Compose and reacts to two event flows from its view model.
 * Navigation events go to the NavController. Action events either deep-link through the widget
 * link service or open the explanation dialog, and popup events open that same dialog. The view
 * model is created with the activity-scoped session view model as its parameter, so the fragment
 * and its activity share session state. Dialog texts come from the view model's screen config, and
 * analytics go through the session view model.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationParams
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables.ConsumptionOverview
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.MenuOptionId
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.toNavigationParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/** A fragment holding a ComposeView and render the consumption overview. */
class ConsumptionOverviewFragment : Fragment() {

    /**
     * Lazy because requireView only works once the view exists; the first use happens while
     * handling events collected from onViewCreated onward.
     */
    private val navController: NavController by lazy { Navigation.findNavController(requireView()) }
    private val sessionViewModel by activityViewModel<SessionViewModel>()
    private val widgetLinkService: OneWidgetLinkService by inject()
    /**
     * Resolved through getViewModel on every access instead of being cached in a field; the
     * session parameter matters only when the view model is first created.
     */
    internal val viewModel: ConsumptionOverviewViewModel
        get() = getViewModel { parametersOf(sessionViewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so a recreated
            // view builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    // Restarts the hosting activity with its original intent
                    ConsumptionOverview(viewModel.overviewConfiguration) { activity?.let { it.finish(); startActivity(it.intent) } }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here rather than in onCreateView, so navController can already find
        // the view when a NavigateTo arrives.
        collectFlowLifeCycleAware(viewModel.viewEvents) {
            when (it) {
                is ViewEvent.NavigateTo -> navController.navigate(it.navDirection)
                is ViewEvent.Action -> {
                    // Only the first argument is checked, so empty args or a non-NavigationParams
                    // first argument both give null and show the dialog instead of deep-linking.
                    val navigationParams = it.args.firstOrNull() as? NavigationParams
                    if (navigationParams == null) showExplanationDialogue() else widgetLinkService.navigateTo(navigationParams)
                }
                else -> {}
            }
        }
        // ShowPopup is the only overview event handled, and it opens the same dialog as an Action
        // without parameters.
        collectFlowLifeCycleAware(viewModel.overviewEvent) {
            when (it) {
                is ConsumptionOverviewViewModel.OverviewEvent.ShowPopup -> showExplanationDialogue()
            }
        }
    }

    private fun showExplanationDialogue() {
        OneDialog(requireContext()).apply {
            // screenConfig may be null, in which case a null title and message are passed to the
            // dialog.
            setTitle(viewModel.screenConfig?.projectedConsumptionExplanationTitle)
            setMessage(viewModel.screenConfig?.projectedConsumptionExplanationBody)
            setPositiveButton(getString(R.string.consumption_css_ok)) {}
            // The negative button deep-links to the meter-reading menu option for the session's
            // widget id and records that as a deeplink event.
            setNegativeButton(getString(R.string.consumption_css_dialog_report_meter_reading)) {
                                widgetLinkService.navigateTo(MenuOptionId.OPTION_CSS_METER.toNavigationParams(sessionViewModel.widgetId))
                sessionViewModel.trackEvent("CSS Zählerstand", eventType = EventType.DEEPLINK)
            }
            show()
            // Tracked right after show(), so every time the dialog opens is counted once,
            // whichever path opened it.
            sessionViewModel.trackEvent("Erklärung Prognose", eventType = EventType.POP_UP_VIEW)
        }
    }
}
