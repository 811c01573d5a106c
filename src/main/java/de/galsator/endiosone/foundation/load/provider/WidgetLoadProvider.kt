/*
 * Declares the Koin modules for widget loading: a singleton LoadedWidgetStorageImpl exposed as
 * LoadedWidgetStorage, and a singleton WidgetClassLoader that suppresses failures.
 */
package de.galsator.endiosone.foundation.load.provider

import de.galsator.endiosone.foundation.load.LoadedWidgetStorage
import de.galsator.endiosone.foundation.load.internal.LoadedWidgetStorageImpl
import de.galsator.endiosone.foundation.load.internal.WidgetClassLoader
import org.koin.dsl.bind
import org.koin.dsl.module

object WidgetLoadProvider {
    val module = listOf(
        /** Use to load a widget **/
        module {
            single {
                // Both constructor arguments are resolved from the Koin graph, so their types must
                // be defined in some loaded module.
                LoadedWidgetStorageImpl(
                    get(),
                    get()
                )
            } bind LoadedWidgetStorage::class
        },
        module {
            single {
                WidgetClassLoader(
                    failureStrategy = WidgetClassLoader.FailureStrategy.Suppress,
                    logger = get(),
                )
            }
        }
    )
}
