/*
 * Shows the no-internet error screen on top of the shared fragment base. The toolbar title and
 * analytics screen name come from string resources, and the option menu is turned off. The reload
 * action is the base's restartWidget, which finishes and relaunches the hosting activity.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetMessages2.ui.screens.ErrorScreen

class CssMessagesOfflineErrorFragment : BaseFragment() {

    override val toolBarTitle: String
        get() = getString(R.string.messages_no_internet_connection_navtext)

    override val analyticsScreenName: String
        get() = getString(R.string.css_messages_analytics_fragment_error_context_name)

    override val showOptionMenu: Boolean = false

    @Composable
    override fun ScreenContent() {
        ErrorScreen(
            title = stringResource(id = R.string.messages_no_internet_connection_title),
            imageRes = R.drawable.ic_no_internet_connection,
            null,
            description = stringResource(id = R.string.messages_no_internet_connection),
            contextSwitchConfig = mainViewModel.tileWidgetConfig?.contextSwitch,
            mock = mainViewModel.tileWidgetConfig?.mock ?: false,
            onContextSwitched = ::restartWidget
        )
    }
}
