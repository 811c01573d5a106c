/*
 * Supplies the redemption view model to an activity on demand by resolving it through Koin against
 * the activity's own view model store, so it survives as long as that store does.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import de.galsator.endiosone.oneWidgetOffersLarge.network.redemption.OneWidgetOffersRedemptionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/** Lazily creates [OneWidgetOffersRedemptionViewModel] for [OffersDetailActivityLarge]. */
internal class OffersDetailActivityLargeRedemptionViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OneWidgetOffersRedemptionViewModel {

    /**
     * Reads viewModelStore, so the first call needs an activity already attached to its
     * application.
     */
    override fun invoke(): OneWidgetOffersRedemptionViewModel {
        val viewModelStore = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()

        // No key is passed; the qualifier, scope and parameters come from the constructor and pick
        // the Koin definition.
        return resolveViewModel<OneWidgetOffersRedemptionViewModel>(
            OneWidgetOffersRedemptionViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
