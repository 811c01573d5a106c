/*
 * Implements the dispatcher interface with the standard kotlinx Dispatchers. Each getter reads the
 * dispatcher on every access rather than storing it.
 */
package de.galsator.endiosone.oneWidgetPharmacies.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProviderImp : DispatcherProvider {
    override val main: CoroutineDispatcher
        get() = Dispatchers.Main

    override val io: CoroutineDispatcher
        get() = Dispatchers.IO

    override val default: CoroutineDispatcher
        get() = Dispatchers.Default
}
