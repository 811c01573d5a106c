/*
 * Wraps a function as a lifecycle Observer that passes each changed value straight to that
 * function.
 */
package de.galsator.endiosone.oneWidgetEvents.ui.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function and is equal to any adapter wrapping the same function.
private class EventsDetailsActivitySamObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality is decided by the wrapped function alone, so an adapter of another class with an
     * equal delegate also counts as equal, and hashCode uses the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) = function(value)
}
