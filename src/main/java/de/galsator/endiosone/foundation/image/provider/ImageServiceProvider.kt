/*
 * Registers a Koin module that binds OneImageService to one shared ImageService instance.
 */
package de.galsator.endiosone.foundation.image.provider

import de.galsator.endiosone.foundation.image.OneImageService
import de.galsator.endiosone.foundation.image.internal.ImageService
import org.koin.dsl.module

/**
 * Koin module for the Image Service, providing a singleton instance of [OneImageService].
 */
object ImageServiceProvider {
    val module = module {
        // Both constructor arguments are resolved by type from the Koin graph; single creates the
        // instance on first request.
        single<OneImageService> { ImageService(get(), get()) }
    }
}
