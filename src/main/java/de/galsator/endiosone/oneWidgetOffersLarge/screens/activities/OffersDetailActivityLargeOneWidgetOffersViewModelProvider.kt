/*
 * Resolves the offers view model for an activity through Koin, acting as a no-argument function so
 * it can back a lazy property. The view model lives in the activity's store, so later calls return
 * the same instance while that store exists.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/** Lazily creates [OneWidgetOffersViewModel] for [OffersDetailActivityLarge]. */
class OffersDetailActivityLargeOneWidgetOffersViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OneWidgetOffersViewModel {

    /**
     * The first call reads viewModelStore, so it needs an activity already attached to its
     * application.
     */
    override fun invoke(): OneWidgetOffersViewModel {
        val viewModelStore = activity.viewModelStore
        // Caller-supplied extras win; when no producer is given, the activity's default creation
        // extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()

        return resolveViewModel<OneWidgetOffersViewModel>(
            OneWidgetOffersViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
