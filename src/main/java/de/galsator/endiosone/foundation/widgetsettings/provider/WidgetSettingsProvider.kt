/*
 * Registers the widget-settings dependencies with Koin: one shared API client and repository, plus
 * a new settings service for each widget ID that resolves its collaborators from the container.
 */
package de.galsator.endiosone.foundation.widgetsettings.provider

import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettings
import de.galsator.endiosone.foundation.widgetsettings.internal.WidgetSettingsAPI
import de.galsator.endiosone.foundation.widgetsettings.internal.WidgetSettingsRepository
import de.galsator.endiosone.foundation.widgetsettings.internal.WidgetSettingsRepositoryImpl
import de.galsator.endiosone.foundation.widgetsettings.internal.WidgetSettingsService
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Dieser `Provider` hält die Dependency Injection aller Widget-Settings-spezifischen Module.
 */
object WidgetSettingsProvider {

    /**
     * Dependency Injection Container für alle Klassen des Widget-Settings-Moduls.
     */
    val module = module {

        // As a singleton, every consumer resolving WidgetSettingsAPI shares the one client that
        // OneIOService builds for this interface.
        single<WidgetSettingsAPI> {
            get<OneIOService>().galsatorClient(WidgetSettingsAPI::class.java)
        }

        single<WidgetSettingsRepository> {
            WidgetSettingsRepositoryImpl(get())
        }

        // A factory gives a new service on every lookup, so callers must supply the widget ID
        // through parametersOf; that ID is also passed on when the preferences are resolved.
        factory<OneWidgetSettings> { (widgetID: Long) ->
            WidgetSettingsService(
                widgetId = widgetID,
                context = get(),
                userService = get(),
                backendRepository = get(),
                preferences = get { parametersOf(widgetID) },
                gson = get()
            )
        }

    }

}
