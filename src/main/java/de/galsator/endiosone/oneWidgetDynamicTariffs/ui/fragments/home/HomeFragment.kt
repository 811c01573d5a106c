/*
 * Shows a full-screen loading indicator while it listens to the shared main view model's view
 * events. It leaves this screen only when a navigation event arrives. The fragment has no content
 * of its own and an empty title.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.home

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.compose.ui.FullScreenLoadingIndicator
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.tryNavigate

class HomeFragment : BaseFragment() {

    override val navBarTitle = ""

    @Composable
    override fun ScreenContent(bundle: Bundle?) {
        FullScreenLoadingIndicator()

        // The Unit key starts collection once, when the content enters composition, rather than on
        // every recomposition. Events other than NavigateTo are ignored.
        LaunchedEffect(Unit) {
            collectFlowLifeCycleAware(mainViewModel.viewEvents) { event ->
                if (event is StatefulViewModel.ViewEvent.NavigateTo) {
                    tryNavigate(event.navDirection)
                }
            }
        }
    }
}

@Preview(
    showSystemUi = true,
    device = Devices.NEXUS_10
)
@Composable
fun HomeFragmentPreview() {
    HomeFragment().ScreenContent(bundle = null)
}
