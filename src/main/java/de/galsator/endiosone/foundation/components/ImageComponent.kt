/*
 * Resolves the image service by type from Koin's root scope on each call.
 */
package de.galsator.endiosone.foundation.components

import de.galsator.endiosone.foundation.image.OneImageService
import org.koin.core.context.GlobalContext

object ImageComponent {

    private val koin get() = GlobalContext.get()

    fun getImageService(): OneImageService {
        return koin.scopeRegistry.rootScope.get()
    }

}
