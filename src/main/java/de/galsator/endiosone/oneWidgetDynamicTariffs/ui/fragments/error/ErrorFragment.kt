/*
 * Shows the error screen described by the widget configuration's error section. Its primary button
 * asks the shared main view model to reload addresses and tabs, and its secondary button closes
 * the hosting activity.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.error

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.Error
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.composables.InfoViewContent
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.base.BaseFragment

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
    }
}
