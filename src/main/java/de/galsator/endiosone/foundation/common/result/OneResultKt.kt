/*
 * Extracts data from a Success result and yields null for any Error; Java callers see these
 * functions on OneResultKt.
 */
@file:JvmName("OneResultKt")

package de.galsator.endiosone.foundation.common.result

fun <T : Any> OneResult<T>.dataOrNull(): T? {
    return (this as? OneResult.Success<T>)?.data
}
