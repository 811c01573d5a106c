/*
 * Shows a Compose screen for choosing a contract and turns its view model's navigation events into
 * navigation calls. The session view model is scoped to the hosting activity and passed into this
 * screen's own view model, so both work on the same session. A selection goes to contractSelected,
 * and the NavigateTo events that follow are collected in onViewCreated.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.contracts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.css.selectcontract.SelectContractContent
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContractsOverviewFragment : Fragment() {

  private val sessionViewModel: SessionViewModel by activityViewModel()
  /**
   * Koin creates this lazily with sessionViewModel as its parameter, so the activity-scoped
   * instance is resolved first.
   */
  internal val viewModel: ContractsOverviewViewModel by viewModel { parametersOf(sessionViewModel) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Runs every time the view is created, so coming back from the back stack logs another screen
    // view.
    sessionViewModel.trackEvent("Auswahl: Vertrag", eventType = EventType.SCREEN_VIEW)
    return ComposeView(requireContext()).apply {
      // Ties the composition to the view's lifecycle, so it is disposed when the fragment's view
      // is destroyed, not only when the fragment is.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        OneTheme {
          SelectContractContent(
            viewState = viewModel.viewState,
            onContractSelected = viewModel::contractSelected,
          ) {
            // Restart the hosting activity
            activity?.apply {
              // The activity is finished and then started again with its own intent, so it
              // restarts with the same extras.
              finish()
              startActivity(intent)
            }
          }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    collectFlowLifeCycleAware(viewModel.viewEvents) { event ->
      when (event) {
        is StatefulViewModel.ViewEvent.NavigateTo -> {
          // The current destination is popped, inclusively, only when the direction's arguments
          // hold popBackStack = true. If that key is absent, getBoolean returns false, takeIf
          // gives null and navigation uses default options.
          findNavController().navigate(
            event.navDirection,
            findNavController().currentDestination
              ?.id
              ?.takeIf { event.navDirection.arguments.getBoolean("popBackStack", false) }
              ?.let { currentDestinationID ->
                NavOptions.Builder()
                  .setPopUpTo(currentDestinationID, true)
                  .build()
              },
          )
        }
        else -> {}
      }
    }
  }
}
