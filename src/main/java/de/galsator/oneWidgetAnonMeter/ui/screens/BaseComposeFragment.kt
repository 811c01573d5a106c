/*
 * Hosts a Compose screen inside a fragment. Subclasses supply ScreenContent, which is rendered
 * inside OneTheme, and a title that is shown in the activity's action bar once the view exists.
 * The widget configuration and its id are read lazily from the activity-scoped view model, so all
 * fragments of one activity share the same configuration.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.oneWidgetAnonMeter.ui.config.AnonMeterConfigValues
import de.galsator.oneWidgetAnonMeter.ui.screens.main.MainAnonMeterViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseComposeFragment : Fragment() {

    abstract val navBarTitle: String?

    val mainViewModel: MainAnonMeterViewModel by activityViewModel()

    val widgetConfig: AnonMeterConfigValues? by lazy {
        mainViewModel.widgetConfigValues
    }

    /**
     * Falls back to -1 when there is no configuration or tile data, and the value is kept after
     * the first read.
     */
    val widgetId: Long by lazy {
        widgetConfig?.tileData?.widgetId ?: -1
    }

    @Composable
    internal abstract fun ScreenContent(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the fragment's view lifecycle
            // rather than the fragment itself.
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
        setToolbarTitle(navBarTitle.orEmpty())
    }

    private fun setToolbarTitle(title: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

}
