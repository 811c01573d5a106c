/*
 * Shows a widget's pending reading as Compose content. Widget configuration comes from the
 * activity-scoped MainCssMeterViewModel, and a fragment-scoped PendingReadingViewModel is keyed by
 * the widget id. Navigation events from that view model go to the NavController, and its loading
 * state and pending view state drive the content. On attach, a host activity that implements
 * ToolbarTitleChangeListener gets a title.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.pendingreading

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.main.ToolbarTitleChangeListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PendingReadingFragment : Fragment() {

    private val sharedViewModel by activityViewModel<MainCssMeterViewModel>()
    /**
     * Read once and cached, so later changes in the shared view model are not seen here.
     */
    private val widgetConfigValues by lazy {
        sharedViewModel.widgetConfigValues
    }

    // -1 when no tile data is configured
    private val widgetId by lazy {
        widgetConfigValues?.tileData?.widgetId ?: -1L
    }

    /**
     * The first access resolves widgetId and then widgetConfigValues, and Koin passes the id to
     * the view model's factory.
     */
    internal val viewModel: PendingReadingViewModel by viewModel { parametersOf(widgetId) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only NavigateTo events act; every other event is ignored.
        collectFlowLifeCycleAware(viewModel.viewEvents) {
            when (it) {
                is StatefulViewModel.ViewEvent.NavigateTo -> {
                    findNavController().navigate(it.navDirection)
                }
                else -> Unit
            }
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view, not the fragment, so a recreated
            // view composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    var isLoading by remember { mutableStateOf(false) }
                    // Recomputed on every recomposition, so isLoading is true only while the state
                    // is Loading.
                    isLoading = viewModel.state.collectAsState().value is StatefulViewModel.VmState.Loading
                    PendingReadingContent(
                        viewModel.getPendingViewState(),
                        isLoading = isLoading,
                        onSendClick = { viewModel.sendCssMeterReport(false) },
                        onCancelClick = { viewModel.deleteReport() }
                    )
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener){
            // Falls back to an empty title when the config or its open-reading data is missing.
            val title = widgetConfigValues?.openReading?.openReadingNav ?: ""

            context.onToolbarTitleChanged(
                title
            )
        }
    }
}
