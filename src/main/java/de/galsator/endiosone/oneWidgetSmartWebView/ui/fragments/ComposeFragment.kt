/*
 * Base of the smart web view fragments: each renders its screen with Compose inside a ComposeView
 * wrapped in OneTheme and shares the activity-scoped SmartWebViewViewModel. On resume the host's
 * toolbar shows toolBarTitle, by default the tile's title.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.ui.fragments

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
import de.galsator.endiosone.oneWidgetSmartWebView.ui.SmartWebViewViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class ComposeFragment : Fragment() {

    /**
     * The same instance SmartWebViewMainActivity created with the widget id.
     */
    val mainViewModel: SmartWebViewViewModel by activityViewModel()

    open val toolBarTitle: String?
        get() = mainViewModel.tileWidgetConfig?.provideWidgetTitle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    ScreenContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.title = toolBarTitle.orEmpty()
    }

    @Composable
    abstract fun ScreenContent()
}
