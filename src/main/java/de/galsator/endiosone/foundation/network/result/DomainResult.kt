/*
 * Result type for repository calls, with four outcomes: data, optional data, a generic error, or a
 * network or connectivity error. All of them can carry warnings.
 */
package de.galsator.endiosone.foundation.network.result

import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException
import retrofit2.Response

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

/*
 * Turns raw values, retrofit responses and thrown exceptions into DomainResult values, and lets
 * callers classify network errors by HTTP status. Successful responses pass through
 * asSuccessOrEmpty, which picks Empty for an empty Emptyable or List and Success otherwise. Failed
 * responses and exceptions become Error variants. The mapper overloads, plain and suspend, decide
 * emptiness on the unmapped value.
 */
/**
 * Wraps the value as [DomainResult.Empty] if it is an empty [Emptyable] or an empty [List],
 * otherwise as [DomainResult.Success].
 */
fun <T : Any> T.asSuccessOrEmpty(): DomainResult<T> =
    when {
        this is Emptyable && this.isEmpty() -> DomainResult.Empty(this)
        this is List<*> && this.isEmpty() -> DomainResult.Empty(this)
        else -> DomainResult.Success(this)
    }

fun <T : Any, R : Any> T.asSuccessOrEmpty(mapperSuccess: (T) -> R): DomainResult<R> =
    when {
        // The mapper runs in both branches, so an empty list mapped to its size yields Empty(0)
        // rather than skipping the mapping.
        this is Emptyable && this.isEmpty() -> DomainResult.Empty(mapperSuccess(this))
        this is List<*> && this.isEmpty() -> DomainResult.Empty(mapperSuccess(this))
        else -> DomainResult.Success(mapperSuccess(this))
    }

suspend fun <T : Any, R : Any> T.asSuccessOrEmpty(mapperSuccess: suspend (T) -> R): DomainResult<R> =
    when {
        this is Emptyable && this.isEmpty() -> DomainResult.Empty(mapperSuccess(this))
        this is List<*> && this.isEmpty() -> DomainResult.Empty(mapperSuccess(this))
        else -> DomainResult.Success(mapperSuccess(this))
    }

/**
 * Converts a retrofit [Response] into a [DomainResult]. Unsuccessful responses become a
 * [DomainResult.Error.Network] carrying the error body.
 */
fun <T : Any> Response<T>.asDomainResult(): DomainResult<T> =
    if (isSuccessful) {
        body()?.asSuccessOrEmpty() ?: DomainResult.Empty<T>(null)
    } else {
        // The error body is read into a string here, and an OkHttp body can be read only once.
        DomainResult.Error.Network(HttpException(this), errorBody = errorBody()?.string())
    }

fun <T : Any, R : Any> Response<T>.asDomainResult(mapperSuccess: (T) -> R): DomainResult<R> =
    if (isSuccessful) {
        (body() as T).asSuccessOrEmpty(mapperSuccess)
    } else {
        DomainResult.Error.Network(HttpException(this), errorBody = errorBody()?.string())
    }

suspend fun <T : Any, R : Any> Response<T>.asDomainResult(mapperSuccess: suspend (T) -> R): DomainResult<R> =
    if (isSuccessful) {
        (body() as T).asSuccessOrEmpty(mapperSuccess)
    } else {
        DomainResult.Error.Network(HttpException(this), errorBody = errorBody()?.string())
    }

fun <T : Any> Throwable.asDomainError(message: String? = null): DomainResult.Error<T> =
    when {
        this is HttpException -> DomainResult.Error.Network(this)
        // UnknownHostException and ConnectException both extend IOException, so the cast holds;
        // this branch must come before the general IOException one or they would become Network
        // errors.
        isNetworkException(this) -> DomainResult.Error.NoConnection(this as IOException)
        this is IOException -> DomainResult.Error.Network(null, this)
        else -> DomainResult.Error(this, message ?: "Non network error, reason: $localizedMessage")
    }

// Exceptions signalling that no connection to the host could be established
private fun isNetworkException(exception: Throwable): Boolean =
    exception is UnknownHostException || exception is ConnectException

/**
 * A Network error built from an IOException has no HttpException, so the code is null, null in the
 * range is false, and the result is false; 404 gives true, 500 false.
 */
fun <T : Any> DomainResult.Error.Network<T>.isClientError(): Boolean =
    httpException?.code() in 400 until 500

fun <T : Any> DomainResult.Error.Network<T>.isUnauthorizedError(): Boolean =
    httpException?.code() == 401

/**
 * A missing HttpException gives false; any code of 500 or above, such as 503, gives true.
 */
fun <T : Any> DomainResult.Error.Network<T>.isServerError(): Boolean =
    httpException?.let { it.code() >= 500 } ?: false
