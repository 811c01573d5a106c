/*
 * Shows the questionnaire's start screen as Compose content inside a fragment. The activity-scoped
 * SessionViewModel is shared across the flow's screens and passed through Koin into
 * ComparisonStartViewModel, which supplies the texts and handles the button. The ViewModel answers
 * clicks by emitting events on viewEvents. The fragment collects them once its view exists and
 * turns NavigateTo into a navigation call.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables.ComparisonStartContent

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ComparisonStartFragment : Fragment() {

    private val sessionViewModel by activityViewModel<SessionViewModel>()
    /**
     * The session ViewModel is handed over as the construction parameter, so it is resolved when
     * this lazy delegate is first read.
     */
    internal val viewModel: ComparisonStartViewModel by viewModel { parametersOf(sessionViewModel) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This runs on every view creation, so coming back to this fragment from the back stack
        // records another screen view.
        sessionViewModel.trackEvent("Fragebogen: Start", eventType = EventType.SCREEN_VIEW)
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view's lifecycle, not the fragment's. A fragment on
            // the back stack outlives its view, so the composition is disposed without the
            // fragment being destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    ComparisonStartContent(viewModel.viewState) {
                        viewModel.onButtonClick()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = viewModel.navTitle
        // Collection is bound to the view lifecycle and starts only after the view exists. Event
        // types other than NavigateTo are ignored.
        collectFlowLifeCycleAware(viewModel.viewEvents) {
            when (it) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(it.navDirection)
                else -> {}
            }
        }
    }
}
