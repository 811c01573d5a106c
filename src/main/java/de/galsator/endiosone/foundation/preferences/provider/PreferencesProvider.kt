/*
 * Registers every OnePreferences variant in one Koin module and tells them apart by qualifier and,
 * for widget-scoped ones, by a parameter passed at resolution. The unqualified factory needs a
 * Long id and the PREFS_WIDGET_TYPE factory needs a String type. Each resolution builds a new
 * PreferencesService prefixed with that value, so instances created with equal parameters read and
 * write the same entries. PREFS_ENCRYPTED_TYPE returns a fresh EncryptedPreferencesService each
 * time, all backed by one encrypted file. PREFS_FOUNDATION_TYPE is a single instance built when
 * Koin starts.
 */
package de.galsator.endiosone.foundation.preferences.provider

import android.content.Context
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.preferences.WidgetKey
import de.galsator.endiosone.foundation.preferences.internal.EncryptedPreferencesService
import de.galsator.endiosone.foundation.preferences.internal.PreferencesService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * This provider is a module for the dependency injection to be able to provide instances of the [OnePreferences] preferences.
 * Each instance is provided with either the internal-defined Foundation key or with a user-defined key.
 * When an application needs [OnePreferences] of a specific widget, the appropriate widget id or type must be used when resolving the dependency from DI.
 */
object PreferencesProvider {

    /**
     * Loading this module needs an Android context registered with Koin, because the definitions
     * call get<Context>() and androidApplication(). The eager singleton makes a missing context
     * fail at startup.
     */
    val module = module {

        /**
         * This preferences instance is provided for every widget via the widget id to use its own preferences table within the shared preferences instance.
         * This definition is provided with 'prototype' visibility. The resulting OnePreferences will be a new instance.
         */
        factory<OnePreferences> { (id: Long) -> PreferencesService(WidgetKey.Id(id), get<Context>()) }

        /**
         * Instance is provided for each widget of the same type to use its own preferences table within the shared preferences instance.
         * This definition is provided with 'prototype' visibility. The resulting OnePreferences will be a new instance.
         */
        factory<OnePreferences>(qualifier = named("PREFS_WIDGET_TYPE")) { (type: String) ->
            PreferencesService(
                WidgetKey.Type(type),
                get<Context>()
            )
        }

        /**
         * Instance is provided to provide encrypted preferences to applications.
         *
         * This is provided with 'prototype' visibility.
         */
        factory<OnePreferences>(qualifier = named("PREFS_ENCRYPTED_TYPE")) { EncryptedPreferencesService(androidApplication().applicationContext) }

        /**
         * This preferences instance uses the Foundation key and is created at start.
         */
        single<OnePreferences>(createdAtStart = true, qualifier = named("PREFS_FOUNDATION_TYPE")) { PreferencesService(WidgetKey.Foundation("foundation"), get<Context>()) }

    }

}
