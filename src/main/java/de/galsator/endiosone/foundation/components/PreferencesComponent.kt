/*
 * Resolves OnePreferences from Koin's root scope in three flavours: foundation-wide, per widget id
 * and per widget type.
 */
package de.galsator.endiosone.foundation.components

import de.galsator.endiosone.foundation.preferences.OnePreferences
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

object PreferencesComponent {

    private val koin get() = GlobalContext.get()

    fun getPreferences(): OnePreferences {
        // The named qualifier selects the foundation definition, so this string must match the one
        // used when the module was declared.
        return koin.scopeRegistry.rootScope.get(named("PREFS_FOUNDATION_TYPE"))
    }

    fun getPreferences(widgetId: Long): OnePreferences {
        // Passes widgetId as an injection parameter to the unqualified OnePreferences definition.
        return koin.scopeRegistry.rootScope.get<OnePreferences> { parametersOf(widgetId) }
    }

    fun getPreferences(widgetType: String): OnePreferences {
        // Combines the widget-type qualifier with widgetType as a parameter, so that definition
        // receives the type string.
        return koin.scopeRegistry.rootScope.get(
            named("PREFS_WIDGET_TYPE")
        ) { parametersOf(widgetType) }
    }

}
