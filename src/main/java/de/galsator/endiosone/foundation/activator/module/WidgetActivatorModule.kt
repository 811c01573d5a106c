/*
 * Registers the widget activator as a Koin singleton that is also reachable through its interface
 * type.
 */
package de.galsator.endiosone.foundation.activator.module

import de.galsator.endiosone.foundation.activator.internal.WidgetActivator
import de.galsator.endiosone.foundation.activator.internal.WidgetActivatorImpl
import org.koin.dsl.bind
import org.koin.dsl.module

object WidgetActivatorModule {
    val module = module {
        // Without createdAtStart, the instance and its config observer would exist only after
        // something first requested WidgetActivator.
        single(createdAtStart = true) {
            WidgetActivatorImpl(
                loadedWidgetStorage = get(),
                appConfigContainer = get()
            )
        } bind WidgetActivator::class
    }
}
