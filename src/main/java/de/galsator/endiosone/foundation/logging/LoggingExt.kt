/*
 * Gives the simple name of the receiver's compile-time type T, not its runtime class, for use as a
 * log tag.
 */
package de.galsator.endiosone.foundation.logging

inline fun <reified T> T.getLogTag(): String {
    return T::class.java.simpleName
}
