/*
 * Builds the Koin module of the incident reporting widget for one widget id. It declares
 * singletons for the API client, the mock config and the user incident key source, both tied to
 * the widget id. It also declares the repository implementation, wired from five dependencies by
 * type, and a LocationProvider over the system location manager. Koin creates each singleton on
 * its first get. The mapper declarations and the view model definitions are then added to the same
 * module.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.di

import android.content.Context
import android.location.LocationManager
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.oneWidgetIncidentReporting.config.MockConfigValues
import de.galsator.endiosone.oneWidgetIncidentReporting.data.dataSource.UserIncidentKeysDataSource
import de.galsator.endiosone.oneWidgetIncidentReporting.data.network.IncidentReportingConnectApi
import de.galsator.endiosone.oneWidgetIncidentReporting.data.repository.IncidentReportingRepository
import de.galsator.endiosone.oneWidgetIncidentReporting.data.repository.IncidentReportingRepositoryImp
import de.galsator.endiosone.oneWidgetIncidentReporting.utils.LocationProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

fun koinIncidentReportingModules(widgetId: Long): List<Module> = listOf(
    module {
        single<IncidentReportingConnectApi> { NetworkComponent.ioService.galsatorClient(IncidentReportingConnectApi::class.java) }
        single { MockConfigValues(widgetId, get()) }
        // The preferences are requested with the widget id as a parameter, so this data source
        // gets the preferences instance for this widget.
        single { UserIncidentKeysDataSource(get<OnePreferences> { parametersOf(widgetId) }, get()) }
        single<IncidentReportingRepository> { IncidentReportingRepositoryImp(get(), get(), get(), get(), get()) }
        single {
            LocationProvider(androidApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager, get())
        }
        mapperModule()
        ViewModelsModuleConfig(this)
    }
)
