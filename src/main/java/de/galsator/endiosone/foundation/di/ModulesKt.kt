/*
 * Produces the complete Koin module list for the app by concatenating the foundation modules, the
 * service provider modules and the context switcher modules, in that order. servicesModules lists
 * one module per service provider and appends the cache modules at its end; NetworkProvider is the
 * only provider whose module is built from arguments. The JvmName lets Java code call this as
 * ModulesKt.modules, and because no overloads are generated, Java callers must pass every
 * argument, including interceptHosts.
 */
@file:JvmName("ModulesKt")

package de.galsator.endiosone.foundation.di

import android.content.Context
import de.galsator.endiosone.foundation.contextSwitcher.di.contextSwitcherModules
import de.galsator.endiosone.foundation.core.config.FoundationConfig
import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endionsone.foundation.onecoreapprating.service.AppRatingServiceProvider
import de.galsator.endiosone.foundation.analytics.provider.AnalyticsProvider
import de.galsator.endiosone.foundation.appconfig.provider.AppConfigProvider
import de.galsator.endiosone.foundation.caching.provider.CacheProvider
import de.galsator.endiosone.foundation.common.coroutines.provider.CoroutinesProvider
import de.galsator.endiosone.foundation.deeplink.provider.DeeplinkProvider
import de.galsator.endiosone.foundation.device.provider.DeviceInfoProvider
import de.galsator.endiosone.foundation.firebase.provider.FirebaseProvider
import de.galsator.endiosone.foundation.geocoder.provider.GeocoderProvider
import de.galsator.endiosone.foundation.image.provider.ImageServiceProvider
import de.galsator.endiosone.foundation.location.provider.LocationProvider
import de.galsator.endiosone.foundation.logging.provider.LoggingProvider
import de.galsator.endiosone.foundation.network.provider.NetworkProvider
import de.galsator.endiosone.foundation.preferences.provider.PreferencesProvider
import de.galsator.endiosone.foundation.theme.provider.ThemeProvider
import de.galsator.endiosone.foundation.tracking.provider.TrackingProvider
import de.galsator.endiosone.foundation.user.provider.UserServiceProvider
import de.galsator.endiosone.foundation.video.di.OneVideoProvider
import de.galsator.endiosone.foundation.widgetsettings.provider.WidgetSettingsProvider
import org.koin.core.module.Module

/**
 * context, config and defaultAppContainer reach only the foundation modules, while interceptHosts
 * and debug only shape NetworkProvider's module. Because the defaulted interceptHosts comes before
 * required parameters, Kotlin callers who leave it out must pass debug and defaultAppContainer as
 * named arguments.
 */
fun modules(
    context: Context,
    config: FoundationConfig,
    interceptHosts: Boolean = false,
    debug: Boolean,
    defaultAppContainer: MainContainerModel
): List<Module> =
    foundationModules(context, defaultAppContainer, config) +
        servicesModules(interceptHosts, debug) + contextSwitcherModules

/** Modules providing the base services in a list. */
private fun servicesModules(interceptHosts: Boolean, debug: Boolean): List<Module> =
    listOf(
        AnalyticsProvider.module,
        AppConfigProvider.module,
        CoroutinesProvider.module,
        DeeplinkProvider.module,
        DeviceInfoProvider.module,
        FirebaseProvider.module,
        GeocoderProvider.module,
        ImageServiceProvider.module,
        LocationProvider.module,
        LoggingProvider.module,
        NetworkProvider.module(interceptHosts, debug),
        PreferencesProvider.module,
        ThemeProvider.module,
        TrackingProvider.module,
        UserServiceProvider.module,
        WidgetSettingsProvider.module,
        OneVideoProvider.koinModule,
        AppRatingServiceProvider.modules
    ) + CacheProvider.modules
