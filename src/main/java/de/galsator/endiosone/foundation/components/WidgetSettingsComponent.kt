/*
 * Resolves per-widget settings from Koin's root scope. It passes the widget id as an injection
 * parameter, so the definition can build settings for that widget.
 */
package de.galsator.endiosone.foundation.components

import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettings
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

object WidgetSettingsComponent {

    private val koin get() = GlobalContext.get()

    fun getSettings(widgetId: Long): OneWidgetSettings {
        return koin.scopeRegistry.rootScope.get<OneWidgetSettings> { parametersOf(widgetId) }
    }

}
