/*
 * Shows the error screen described by the widget configuration's error section. Its primary button
 * asks the shared main view model to reload addresses and tabs, whose navigation event this screen
 * follows, and its secondary button closes the hosting activity.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.error

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.Error
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.composables.InfoViewContent
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.tryNavigate

class ErrorFragment : BaseFragment() {

    val config: Error? by lazy {
        widgetConfig?.error
    }

    /**
     * The title is empty when the configuration or its errorNav is missing.
     */
    override val navBarTitle by lazy { config?.errorNav ?: "" }

    @Composable
    override fun ScreenContent(bundle: Bundle?) {
        // With no error section configured, the screen draws nothing.
        config?.let { infoViewConfig ->
            InfoViewContent(
                config = infoViewConfig,
                onOutlineClick = {
                    mainViewModel.getAddressesAndTabs()
                },
                onClick = {
                    activity?.finish()
                }
            )
        }

        // The reload's navigation event is followed here, by the screen in front, as HomeFragment
        // follows the first load's.
        LaunchedEffect(Unit) {
            collectFlowLifeCycleAware(mainViewModel.viewEvents) { event ->
                if (event is StatefulViewModel.ViewEvent.NavigateTo) {
                    tryNavigate(event.navDirection)
                }
            }
        }
    }
}
