/*
 * Shows the empty-inbox page using the same ErrorScreen as the error fragment. It fills the title,
 * image URL and description from the config's no-messages page, and adds the config's context
 * switch and mock flag. Retry restarts the widget, and the options menu is hidden.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.fragments

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetMessages2.ui.screens.ErrorScreen

class CssMessagesNoMessagesFragment : BaseFragment() {

    /**
     * Falls back to an empty toolbar title if the config or its no-messages page is absent.
     */
    override val toolBarTitle get() = mainViewModel.tileWidgetConfig?.noMessagesPage?.navText.orEmpty()

    override val analyticsScreenName get() = getString(R.string.css_messages_analytics_fragment_no_messages_context_name)

    override val showOptionMenu = false

    @SuppressLint("FlowOperatorInvokedInComposition")
    @Composable
    override fun ScreenContent() {
        // Nothing is rendered unless both the config and its no-messages page are present.
        mainViewModel.tileWidgetConfig?.noMessagesPage?.let { noMessagesPage ->
            ErrorScreen(
                title = noMessagesPage.titleLabel,
                null,
                imageUrl = noMessagesPage.imageUrl,
                description = noMessagesPage.descriptionLabel,
                contextSwitchConfig = mainViewModel.tileWidgetConfig?.contextSwitch,
                mock = mainViewModel.tileWidgetConfig?.mock ?: false,
                onContextSwitched = { restartWidget() },
            )
        }
    }

}
