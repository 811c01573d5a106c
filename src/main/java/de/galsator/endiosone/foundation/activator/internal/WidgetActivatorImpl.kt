/*
 * Reruns widget activation against the stored loaded widgets every time the app config emits.
 */
package de.galsator.endiosone.foundation.activator.internal

import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.load.LoadedWidgetStorage

internal class WidgetActivatorImpl(
    loadedWidgetStorage: LoadedWidgetStorage,
    appConfigContainer: AppConfigContainer
) : WidgetActivator {
    init {
        // observeForever has no lifecycle owner, so this observer stays registered as long as the
        // LiveData lives.
        appConfigContainer.appConfig.observeForever { appConfig ->
            appConfig!!.callWidgetsActivatorProvider(loadedWidgetStorage.successfullyLoadedWidgets)
        }
    }
}
