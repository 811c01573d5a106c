/*
 * Shows an info screen when there are no contracts, built from the widget config's noContracts
 * section. Its button opens the configured URL through the main view model, and retry recreates
 * the hosting activity.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.noContracts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.NoContractsConfig
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.composables.InfoViewContent
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.base.BaseFragment

class NoContractsFragment: BaseFragment() {
    /**
     * Read once on first access and then cached, so later changes to widgetConfig are not picked
     * up; null if widgetConfig or its noContracts section is null.
     */
    val config: NoContractsConfig? by lazy {
        widgetConfig?.noContracts
    }

    override val navBarTitle: String
        get() = ""

    @Composable
    override fun ScreenContent(savedInstanceState: Bundle?) {
        // With no config the screen renders nothing.
        config?.let {
            InfoViewContent(
                it,
                onClick = { mainViewModel.goToUrl(it.buttonUrl) },
                // Recreating the activity reloads the widget
                onContextSwitched = { (activity as? AppCompatActivity)?.recreate() },
            )
        }
    }
}
