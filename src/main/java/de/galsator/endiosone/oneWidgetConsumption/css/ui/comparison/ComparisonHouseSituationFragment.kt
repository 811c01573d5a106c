/*
 * Shows the comparison questionnaire step that asks whether the user lives in their own house,
 * rendered with Compose inside a fragment. The activity-scoped session view model is shared with
 * the screen's view model and records analytics. A click copies the incoming comparison model with
 * the answer, hands it to the view model, and then logs the decision. The fragment navigates only
 * when the view model emits a navigation event.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import de.galsator.endiosone.oneWidgetConsumption.css.ui.analytics.AnalyticsConstants
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables.ComparisonHouseSituationContent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ComparisonHouseSituationFragment : Fragment() {

    /**
     * Scoped to the activity, so every comparison step shares this instance and its session data.
     */
    private val sessionViewModel: SessionViewModel by activityViewModel()

    /**
     * Resolved lazily, so first use also creates sessionViewModel and passes it to the view
     * model's constructor.
     */
    private val viewModel: ComparisonHouseSituationViewModel by viewModel { parametersOf(sessionViewModel) }

    /**
     * Supplies the comparisonModel built by earlier steps, which this screen extends.
     */
    private val args: ComparisonHouseSituationFragmentArgs by navArgs()

    @SuppressLint("ComposableNaming")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, so returning to this screen from the back stack logs
        // another screen view.
        sessionViewModel.trackEvent(AnalyticsConstants.COMPARISON_HOUSE_SCREEN_NAME, eventType = EventType.SCREEN_VIEW)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle ends, not the fragment's, which
            // matches views rebuilt on back navigation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    // The click handler copies the model rather than changing the argument, passes
                    // it on, then logs "ja" for true or "nein" for false under the house-situation
                    // name.
                    ComparisonHouseSituationContent(
                        viewModel.viewState,
                        viewModel.iconUrls,
                        onClick = { isOwnHouse ->
                            val newModel = args.comparisonModel.copy(livingInHouse = isOwnHouse)
                            viewModel.onButtonClick(newModel)
                            val clickData = if (isOwnHouse) AnalyticsConstants.CONTEXT_DETAIL_YES else AnalyticsConstants.CONTEXT_DETAIL_NO
                            sessionViewModel.trackEvent(AnalyticsConstants.CONTEXT_NAME_HOUSE_SITUATION,clickData, EventType.USER_DECISION)
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events other than NavigateTo are ignored; collection follows the view lifecycle.
        collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
            if (viewEvent is StatefulViewModel.ViewEvent.NavigateTo) {
                findNavController().navigate(viewEvent.navDirection)
            }
        }
    }
}
