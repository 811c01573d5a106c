/*
 * Shows a yes/no choice, rendered in Compose inside a fragment. The activity-scoped session view
 * model is passed into this screen's own view model. On creation it logs a screen view; on a click
 * it logs the answer and forwards the navigation argument's comparison model with the answer set.
 * Navigation happens only when the view model emits a NavigateTo event.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables.ComparisonWaterHeatingContent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ComparisonWaterHeatingFragment : Fragment() {
    val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * Passes the activity-scoped session view model into this view model, so both work on the same
     * instance.
     */
    val viewModel: ComparisonWaterHeatingViewModel by viewModel {
        parametersOf(sessionViewModel)
    }
    val args: ComparisonWaterHeatingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sessionViewModel.trackEvent(
            "Fragebogen: Personenzahl",
            eventType = EventType.SCREEN_VIEW
        )
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // fragment's own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    // Set to true on the first click and never reset here; it lives only as long
                    // as this composition.
                    var isLoading by remember { mutableStateOf(false) }
                    ComparisonWaterHeatingContent(
                        viewState = viewModel.viewState,
                        isLoading = isLoading
                    ) {
                        isLoading = true

                        // The Boolean choice becomes the tracking label, for example true gives
                        // "ja" and false gives "nein".
                        val answer = if (it) "ja" else "nein"
                        sessionViewModel.trackEvent(
                            "Elektrische Warmwasseraufbereitung",
                            answer,
                            EventType.USER_DECISION
                        )

                        // copy keeps every other field of the argument model and replaces only
                        // electricWaterHeating.
                        viewModel.onButtonClick(args.comparisonModel.copy(electricalWaterHeating = it))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any event other than NavigateTo is ignored.
        collectFlowLifeCycleAware(viewModel.viewEvents) {
            when (it) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(it.navDirection)
                else -> {}
            }
        }
    }
}
