/*
 * Registers the profile deletion service with Koin so that it is built with the Android
 * application as its context.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.service

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin Module provider for [ProfileDeletionService] class.
 *
 * @see ProfileDeletionService
 * @see ProfileDeletionServiceImpl
 */
object ProfileDeletionServiceProvider {
    val modules: Module = module {
        // single makes every injection of ProfileDeletionService receive the same instance.
        single<ProfileDeletionService> { ProfileDeletionServiceImpl(androidApplication()) }
    }
}
