/*
 * Builds an instance through the primary constructor by reflection, giving null on any failure.
 */
package de.galsator.endiosone.foundation.utils

import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor

fun <T : Any> KClass<T>.instanceOrNull(
    vararg args: Any
): T? = try {
    primaryConstructor?.call(*args)
} catch (e: Exception) {
    null
}
