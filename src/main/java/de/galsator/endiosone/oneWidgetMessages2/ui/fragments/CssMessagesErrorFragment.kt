/*
 * Shows the error page as a Compose screen through the shared base fragment. The headline, image,
 * text, context switch and mock flag all come from the view model's tile widget config. Retrying
 * restarts the widget, and the options menu stays hidden.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.fragments

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetMessages2.ui.screens.ErrorScreen

class CssMessagesErrorFragment : BaseFragment() {

    /**
     * Falls back to an empty toolbar title when no config is loaded.
     */
    override val toolBarTitle get() = mainViewModel.tileWidgetConfig?.errorPage?.errorNav.orEmpty()

    override val analyticsScreenName get() = getString(R.string.css_messages_analytics_fragment_error_context_name)

    override val showOptionMenu = false

    @SuppressLint("FlowOperatorInvokedInComposition")
    @Composable
    override fun ScreenContent() {
        // Without a loaded config the screen renders nothing at all.
        mainViewModel.tileWidgetConfig?.let { config ->
            ErrorScreen(
                title = config.errorPage.errorHeadline,
                null,
                imageUrl = config.errorPage.errorImage,
                description = config.errorPage.errorText,
                contextSwitchConfig = config.contextSwitch,
                mock = config.mock,
                onContextSwitched = { restartWidget() },
            )
        }
    }
}
