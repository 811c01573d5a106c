/*
 * Registers one Koin singleton, a TileUIContainerImpl, and binds it to four container interfaces.
 * Because it is a single definition, a request for any of those interfaces returns the same shared
 * instance.
 */
package de.galsator.endiosone.foundation.storage.provider

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.storage.TileInfoHolderContainer
import de.galsator.endiosone.foundation.storage.WidgetDeeplinkHandlerContainer
import de.galsator.endiosone.foundation.storage.internal.TileUIContainerImpl
import de.galsator.endiosone.foundation.viewholder.storage.TileViewHolderProviderContainer
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Responsible for providing storage related dependencies.
 */
object TileStorageProvider {

    /**
     * Returns a module including storage related dependencies.
     */
    val module = module {
        // Container for tile related data to be provided to features.
        single {
            // Each get() is resolved by type from the loaded modules. If any constructor
            // dependency has no definition, creating this singleton fails when it is first
            // requested.
            TileUIContainerImpl(
                get(),
                get(),
                get(),
                get(),
            )

        } binds arrayOf(
            TileDataContainer::class,
            TileViewHolderProviderContainer::class,
            TileInfoHolderContainer::class,
            WidgetDeeplinkHandlerContainer::class,
        )
    }
}
