/*
 * Builds the Koin module list the app starts with: an app behavior singleton exposed as
 * OneApplicationBehavior, the Google key and Places client singletons, and the asset service,
 * followed by the login provider's modules and modulesMain. Each singleton here takes an Android
 * Context from the container, so a Context must be registered before they are resolved.
 */
package de.galsator.endiosone.internal.di

import android.content.Context

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

import de.galsator.endiosone.GalsatorAppBehavior
import de.galsator.endiosone.foundation.auth.provider.LoginProvider
import de.galsator.endiosone.foundation.core.context.OneApplicationBehavior
import de.galsator.endiosone.foundation.core.google.GoogleKeysInfo
import de.galsator.endiosone.foundation.main.di.modulesMain
import de.galsator.endiosone.internal.assets.AssetService
import de.galsator.endiosone.internal.assets.OneAssetService
import de.galsator.endiosone.R

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Returns a list of dependency injection modules for the app.
 *
 * This function aggregates various modules to manage dependency injection across the app.
 *
 * @return The list of Koin modules including main app modules, auth-related modules,
 *         Google API modules, and asset service modules.
 */
fun appModules(): List<Module> = listOf(
    module { single { GalsatorAppBehavior() } bind OneApplicationBehavior::class },
    googleApi(),
    assetService()
) + authModules() + modulesMain

/**
 * Returns a list of dependency injection modules related to authentication.
 *
 * This function retrieves the required authentication modules from the `LoginProvider`.
 */
private fun authModules() = LoginProvider.modules

/**
 * Creates a Koin module for providing Google API-related dependencies.
 *
 * This module initializes and provides the Google API key and the Places client.
 */
private fun googleApi() = module {
    // createdAtStart builds this when Koin starts, so the key is ready before the Places client
    // reads it.
    single<GoogleKeysInfo>(createdAtStart = true) {
        GoogleKeysInfo(get<Context>().getString(R.string.google_api_key))
    }
    single<PlacesClient>(createdAtStart = true) {
        // Places must be initialized with the API key before createClient is called, and both run
        // once, when this eager singleton is built.
        Places.initializeWithNewPlacesApiEnabled(
            get<Context>(), get<GoogleKeysInfo>().apiKey
        )
        Places.createClient(get<Context>())
    }
}

/**
 * Creates a Koin module providing the asset service.
 */
private fun assetService() = module {
    // This is a lazy singleton, built the first time OneAssetService is injected and given the
    // container's Context for the icon check.
    single<OneAssetService> { AssetService(get<Context>()) }
}
