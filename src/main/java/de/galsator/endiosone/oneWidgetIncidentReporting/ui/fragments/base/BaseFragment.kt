/*
 * Base class for incident-reporting fragments whose screens are written in Compose. onCreateView
 * returns a ComposeView that runs the subclass's ScreenContent inside OneTheme, and onViewCreated
 * then sets the toolbar title from navBarTitle. Every subclass reaches the same activity-scoped
 * view model.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.oneWidgetIncidentReporting.config.IncidentReportingConfigValues
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.setToolbarTitle
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseFragment : Fragment() {

    /**
     * Scoped to the host activity, so all fragments in it share one instance.
     */
    val mainViewModel: IncidentReportingViewModel by activityViewModel()

    /**
     * Read on first access, which needs the fragment attached to its activity.
     */
    val widgetConfig: IncidentReportingConfigValues? by lazy {
        mainViewModel.tileWidgetConfig
    }

    abstract fun getNavBarTitle(): String?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, so a recreated view
            // composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    ScreenContent(savedInstanceState)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null title shows as empty.
        setToolbarTitle(getNavBarTitle() ?: "")
    }

    @Composable
    internal abstract fun ScreenContent(savedInstanceState: Bundle?)
}
