/*
 * Hands out the widget settings view model by resolving it via Koin into the activity's view model
 * store, so every call made while that store lives yields one shared instance.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/** Lazily creates [OneWidgetSettingsViewModel] for [OffersDetailActivityLarge]. */
class OffersDetailActivityLargeSettingsViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OneWidgetSettingsViewModel {

    override fun invoke(): OneWidgetSettingsViewModel {
        val viewModelStore = activity.viewModelStore
        // Falls back to the activity's default extras when the producer is null.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // Definitions and their dependencies are looked up in the Koin scope belonging to the
        // activity.
        val scope = activity.getKoinScope()

        return resolveViewModel<OneWidgetSettingsViewModel>(
            OneWidgetSettingsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
