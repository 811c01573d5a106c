/*
 * Shows the meter overview as a Compose screen inside a fragment and turns view-model navigation
 * events into Navigation component calls. The ComposeView content reads viewState from the
 * screen's view model and forwards list clicks back to it. onViewCreated collects viewEvents, tied
 * to the view lifecycle. The screen's view model is built with the activity-scoped
 * SessionViewModel as a parameter.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.meters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MetersOverviewFragment : Fragment() {

    /**
     * Scoped to the host activity, so fragments in that activity resolve the same instance.
     */
    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * Koin hands the session view model to the constructor; the property resolves lazily on first
     * access.
     */
    internal val viewModel: MetersOverviewViewModel by
        viewModel { parametersOf(sessionViewModel) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, so a recreated
            // view gets a new composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    MetersOverviewContent(
                        viewState = viewModel.viewState,
                        itemCLickListener = { viewModel.onListItemClickListener(it) },
                        onContextSwitched = {
                            activity?.run {
                                // Refresh restarts the host activity by finishing it and
                                // relaunching its own intent; nothing happens when the fragment
                                // has no activity.
                                finish()
                                this@MetersOverviewFragment.startActivity(intent)
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only NavigateTo is handled; every other event is ignored.
        collectFlowLifeCycleAware(viewModel.viewEvents) { event ->
            when (event) {
                is StatefulViewModel.ViewEvent.NavigateTo -> {
                    // Pop the current destination when the direction's "popBackStack" argument asks for it
                    val currentDestination = findNavController().currentDestination?.id
                    var navOptions: NavOptions? = null
                    // A missing argument counts as false, so the back stack is kept by default.
                    val shouldPop = event.navDirection.arguments.getBoolean("popBackStack", false)
                    if(shouldPop && currentDestination != null) {
                        // Inclusive popUpTo removes the current screen itself, so Back skips it.
                        navOptions = NavOptions.Builder().setPopUpTo(currentDestination, true).build()
                    }

                    findNavController().navigate(event.navDirection, navOptions)
                }
                else -> {}
            }
        }
    }
}
