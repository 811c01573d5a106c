/*
 * Result type for repository calls, with four outcomes: data, optional data, a generic error, or a
 * network or connectivity error. All of them can carry warnings.
 */
package de.galsator.endiosone.foundation.network.result

import retrofit2.HttpException
import java.io.IOException

sealed class DomainResult<T> {

    /**
     * The list is declared outside any constructor, so it is mutable per instance and ignored by
     * the data classes' equals and hashCode.
     */
    val warnings: MutableList<String> = ArrayList()

    /**
     * T : Any keeps Success data non-null; use Empty when the value may be absent.
     */
    data class Success<T : Any>(val data: T) : DomainResult<T>()

    data class Empty<T>(val data: T?) : DomainResult<T>()

    /**
     * When no message is passed, it defaults to the throwable's localizedMessage. If the throwable
     * is also null, the message is null.
     */
    open class Error<T>(
        val throwable: Throwable? = null,
        val message: String? = throwable?.localizedMessage,
    ) : DomainResult<T>() {

        data class NoConnection<T>(val exception: IOException) : Error<T>(throwable = exception)

        data class Network<T>(
            val httpException: HttpException? = null,
            val exception: java.lang.Exception? = httpException,
            val errorBody: String? = null,
            val data: T? = null,
        ) : Error<T>(throwable = exception)
    }
}
