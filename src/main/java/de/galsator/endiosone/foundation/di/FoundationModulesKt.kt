/*
 * Assembles the foundation layer's Koin definitions: the caller's config and default main
 * container, a config id, a map of tile view holder providers, assets, the Wi-Fi and activity
 * managers, plus the widget load, tile storage and widget activator modules. foundationModules
 * joins the three private builders in that order into one list. Each single lambda captures the
 * arguments and runs only when Koin first resolves that type.
 */
@file:JvmName("FoundationModulesKt")

package de.galsator.endiosone.foundation.di

import android.app.ActivityManager
import android.content.Context
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.activator.module.WidgetActivatorModule
import de.galsator.endiosone.foundation.core.config.FoundationConfig
import de.galsator.endiosone.foundation.core.context.FoundationContext
import de.galsator.endiosone.foundation.load.provider.WidgetLoadProvider
import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endiosone.foundation.storage.provider.TileStorageProvider
import de.galsator.endiosone.foundation.views.tile.viewholderprovider.DeviceDebugTileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholderprovider.EmptyTileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholderprovider.PlaceholderTileViewHolderProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Base module providing the [FoundationConfig], [MainContainerModel], config id and system services. */
fun foundationModules(
    context: Context,
    defaultAppContainer: MainContainerModel,
    config: FoundationConfig
): List<Module> =
    foundation(context, defaultAppContainer, config) +
        systemService(context) +
        widgets()


/** Modules providing the base foundation components. */
private fun foundation(
    context: Context,
    defaultAppContainer: MainContainerModel,
    config: FoundationConfig
) = module {
    // Returns the caller's own instance, so every lookup of FoundationConfig yields that same
    // object.
    single { config }
    single { defaultAppContainer }
    // Falls back to config id "1" when the context does not carry one
    single(named("ConfigId")) { if (context is FoundationContext) context.configId else "1" }
    // Registered without a qualifier, so it is found by its Map type; keys are matched as exact,
    // case-sensitive strings ("Empty" but "placeholder"), and each provider is built once here and
    // paired with null.
    single {
        mapOf(
            "Empty" to (EmptyTileViewHolderProvider() to null),
            "placeholder" to (PlaceholderTileViewHolderProvider() to null),
            "deviceDebug" to (DeviceDebugTileViewHolderProvider() to null)
        )
    }
}

/** Modules providing the base widgets. */
private fun widgets() =
    WidgetLoadProvider.module +
        TileStorageProvider.module +
        WidgetActivatorModule.module

/** Modules providing common Android system services. */
private fun systemService(context: Context): Module =
    module {
        // The captured context supplies the assets and both services below, so they belong to
        // whatever context the caller passed in.
        single { context.assets }
        // ContextCompat returns null when the service is unavailable, so this definition has the
        // nullable type WifiManager?.
        single { ContextCompat.getSystemService(context, WifiManager::class.java) }
        single { ContextCompat.getSystemService(context, ActivityManager::class.java) }
    }
