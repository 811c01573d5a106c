/*
 * Lets code obtain the main, IO and default coroutine dispatchers through one injectable
 * interface.
 */
package de.galsator.endiosone.oneWidgetPharmacies.utils

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
