/*
 * Base for the search fragments, which render their screens with Compose inside a ComposeView
 * wrapped in OneTheme. They share the activity-scoped SearchViewModel, so subclasses only
 * implement ScreenContent.
 */
package de.galsator.endiosone.oneWidgetSearch.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.oneWidgetSearch.config.SearchConfigValues
import de.galsator.endiosone.oneWidgetSearch.ui.SearchViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseFragment: Fragment() {

    /**
     * Activity scope makes this the same instance SearchMainActivity created with the widget id.
     */
    val mainViewModel: SearchViewModel by activityViewModel()

    /**
     * The config is read once, on first access, so later changes in the view model are not seen
     * here.
     */
    val widgetConfig: SearchConfigValues? by lazy { mainViewModel.tileWidgetConfig }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than when the fragment itself goes.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    ScreenContent(savedInstanceState)
                }
            }
        }
    }

    @Composable
    internal abstract fun ScreenContent(savedInstanceState: Bundle?)
}
