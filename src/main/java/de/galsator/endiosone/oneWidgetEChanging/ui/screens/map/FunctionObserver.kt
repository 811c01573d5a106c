/*
 * LiveData observer that passes each value to a wrapped function; equality and hashing follow that
 * function, so two wrappers of one function match.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equal to any observer that exposes an equal function delegate.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) {
        getFunctionDelegate() == other.getFunctionDelegate()
    } else {
        false
    }


    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
