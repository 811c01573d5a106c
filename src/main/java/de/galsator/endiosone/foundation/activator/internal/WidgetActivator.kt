/*
 * Activates the providers of loaded widgets whose type appears on any configured page and
 * deactivates all others, so one config yields one on/off decision per loaded widget.
 */
package de.galsator.endiosone.foundation.activator.internal

import de.galsator.endiosone.foundation.load.model.WidgetLoadingResult
import de.galsator.endiosone.foundation.model.appconfig.OneAppConfigModel

interface WidgetActivator {
    fun OneAppConfigModel.callWidgetsActivatorProvider(loadedWidgets: List<WidgetLoadingResult.Success>) {
        val widgetInstances = pages.flatMap { it.widgets }
        val widgetTypes = widgetInstances.map { it.type }.distinct()
        loadedWidgets.filter { widgetTypes.contains(it.classLoaded?.widgetType) }
            .forEach { it.classLoaded?.activatorProvider?.activate() }
        // The negated filter makes the two groups disjoint, so each provider gets at most one call
        // per config.
        loadedWidgets.filter { !widgetTypes.contains(it.classLoaded?.widgetType) }
            .forEach { it.classLoaded?.activatorProvider?.deactivate() }
    }
}
