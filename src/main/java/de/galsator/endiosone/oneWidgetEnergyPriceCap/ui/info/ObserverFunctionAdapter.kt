/*
 * Wraps a Kotlin function as a LiveData Observer and passes each new value straight to it.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Equality and hash go by the wrapped function, so two wrappers around the same function
     * instance count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate)
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
