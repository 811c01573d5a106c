/*
 * Represents a value that is either present as Some or absent as None.
 */
package de.galsator.endiosone.foundation.core

sealed class Optional<out T : Any> {

    data class Some<T : Any>(val value: T) : Optional<T>()
    object None : Optional<Nothing>()
}
