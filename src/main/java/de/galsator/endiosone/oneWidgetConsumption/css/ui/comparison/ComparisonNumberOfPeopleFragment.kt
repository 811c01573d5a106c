/*
 * Shows the number-of-people question as Compose content and passes the chosen count to its view
 * model, which decides where to go next. When the view model emits a NavigateTo event, the
 * fragment runs that navigation. The session view model is scoped to the activity, so it is shared
 * with the other questionnaire steps. It is also handed to this fragment's view model as a Koin
 * parameter. Analytics are recorded through the session for both the screen view and the chosen
 * count.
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
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables.ComparisonNumberOfPeopleContent

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ComparisonNumberOfPeopleFragment : Fragment() {
    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * The lambda reads sessionViewModel only when the view model is first created, so the
     * activity-scoped instance is passed in.
     */
    private val viewModel: ComparisonNumberOfPeopleViewModel by viewModel { parametersOf(sessionViewModel) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including a return from the back stack, so one visit can be
        // tracked more than once.
        sessionViewModel.trackEvent(
            "Fragebogen: Personenzahl",
            eventType = EventType.SCREEN_VIEW
        )
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // fragment, so a rebuilt view gets fresh content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    ComparisonNumberOfPeopleContent(viewModel.viewState) { numberOfPeople ->
                        onButtonClick(numberOfPeople)
                    }
                }
            }
        }
    }

    /**
     * For example, picking 3 tells the view model first, then logs a user decision with the label
     * "3".
     */
    private fun onButtonClick(numberOfPeople: Int) {
        viewModel.onButtonClick(numberOfPeople)
        sessionViewModel.trackEvent(
            "Personenanzahl",
            numberOfPeople.toString(),
            EventType.USER_DECISION
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection follows the view lifecycle, and any event other than NavigateTo is ignored.
        collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(viewEvent.navDirection)
                else -> {}
            }
        }
    }
}
