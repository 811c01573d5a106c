/*
 * Wraps a Kotlin lambda as a LiveData observer whose identity is the lambda itself.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]; equality follows the wrapped function. */
internal class OffersDetailActivityLargeObserver<T>(

    private val function: (t: T) -> Unit

) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same function compare equal and hash alike, so a fresh wrapper can
     * match a registered one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {

        function(value)
    }
}
