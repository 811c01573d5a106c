/*
 * Represents an outcome as Success with non-null data or Error with an optional throwable and
 * message; both carry their own mutable warnings list.
 */
package de.galsator.endiosone.foundation.common.result

sealed class OneResult<T> {

    val warnings: MutableList<String> = mutableListOf()

    open class Success<T : Any>(val data: T) : OneResult<T>()

    open class Error<T>(
        val throwable: Throwable? = null,
        val message: String? = throwable?.localizedMessage
    ) : OneResult<T>()
}
