/*
 * Shows a pending meter reading in a Compose screen hosted by a fragment, and lets the user upload
 * or delete it. The widget configuration comes lazily from the activity-scoped shared view model.
 * Its widget id is passed to this screen's own view model when that view model is first created.
 * Navigation events from the screen's view model are forwarded to the nav controller, and its
 * loading state drives the upload indicator. On attach, the host activity gets the toolbar title
 * if it implements the listener.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.pendingreading

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.main.MainAnonMeterViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.main.ToolbarTitleChangeListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PendingReadingFragment : Fragment() {

    private val sharedViewModel: MainAnonMeterViewModel by activityViewModel()
    /**
     * Read lazily because an activity-scoped view model can only be resolved once the fragment is
     * attached to an activity.
     */
    private val widgetConfigValues by lazy { sharedViewModel.widgetConfigValues }
    // Falls back to -1 when no tile data is configured
    private val widgetId: Long by lazy { widgetConfigValues?.tileData?.widgetId ?: -1L }
    /**
     * Resolving this view model also resolves widgetId, so with no tile data configured the view
     * model receives -1.
     */
    internal val viewModel: PendingReadingViewModel by viewModel(parameters = {
        parametersOf(widgetId)
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        collectFlowLifeCycleAware(viewModel.viewEvents) {
            // Only navigation events are acted on here; any other view event is ignored.
            if (it is StatefulViewModel.ViewEvent.NavigateTo) {
                findNavController().apply {
                    navigate(it.navDirection)
                }
            }
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view, so a view recreated after
            // returning from the back stack composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    val uploading = remember {
                        mutableStateOf(false)
                    }
                    // Recomputed on every recomposition, so the upload indicator shows exactly
                    // while the view model's state is Loading.
                    uploading.value = viewModel.state.collectAsState().value is StatefulViewModel.VmState.Loading
                    PendingReadingContent(
                        viewState = viewModel.pendingViewState,
                        isLoading = uploading.value,
                        onSendClick = { viewModel.sendAnonMeterReport(false) },
                        onCancelClick = { viewModel.deleteReport() }
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // widgetConfigValues is first touched after super.onAttach, once an activity exists; a
        // missing open-reading config gives an empty title.
        super.onAttach(context)
        (context as? ToolbarTitleChangeListener)?.onToolbarTitleChanged(
            widgetConfigValues?.openReading?.openReadingNav ?: ""
        )
    }
}
