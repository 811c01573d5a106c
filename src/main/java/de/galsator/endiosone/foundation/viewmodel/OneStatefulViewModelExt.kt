/*
 * Turns domain and generic results into view-model states by applying a caller-supplied
 * transformation to any success payload. The deprecated mapToState functions do the mapping into
 * State. The mapToVmState functions reuse them and then convert the result with toVmState.
 * Bad-request detection compares an error's HTTP code with 400.
 */
package de.galsator.endiosone.foundation.viewmodel

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import retrofit2.HttpException

private const val BAD_REQUEST_ERROR_CODE = 400
private const val UNKNOWN_ERROR = "Unknown error"

@Deprecated(
    message = "StatefulViewModel.State is deprecated",
    replaceWith = ReplaceWith("mapToVmState((input: T) -> R)")
)
/**
 * A network error without a body gets an empty string, and one without an HTTP exception gets code
 * -1. Any partial data it carries is still transformed. For example, a 404 with no body becomes
 * NetworkError("", 404, null) when data is null.
 */
fun <T, R> DomainResult<T>.mapToState(
    transformation: (T) -> R
): State<R> =
    when (this) {
        is DomainResult.Success -> State.Success(transformation(data))
        is DomainResult.Error.Network ->
            State.NetworkError(
                errorBody ?: "",
                httpException?.code() ?: -1,
                data?.let { transformation(it) }
            )
        is DomainResult.Error.NoConnection -> State.NoConnectionError()
        is DomainResult.Error -> State.Error(message ?: UNKNOWN_ERROR)
        is DomainResult.Empty -> State.Empty()
    }

fun <T, R> DomainResult<T>.mapToVmState(
    transformation: (T) -> R
): VmState<R> =
    mapToState(transformation).toVmState()

@Deprecated(
    message = "StatefulViewModel.State is deprecated",
    replaceWith = ReplaceWith("mapToVmState((input: T) -> R)")
)
fun <T, R> OneResult<T>.mapToState(
    transformation: (T) -> R
): State<R> =
    when (this) {
        is OneResult.Success -> State.Success(transformation(data))
        is OneResult.Error -> State.Error(message ?: UNKNOWN_ERROR)
    }

fun <T, R> OneResult<T>.mapToVmState(
    transformation: (T) -> R
): VmState<R> =
    mapToState(transformation).toVmState()

@Deprecated(
    message = "StatefulViewModel.State is deprecated",
    replaceWith = ReplaceWith("StatefulViewModel.VmState.NetworkError<T>.isBadRequest()")
)
/**
 * The check builds a VmState.NetworkError from the same error, code and data, so both state types
 * share one bad-request rule.
 */
fun <T> State.NetworkError<T>.isBadRequest(): Boolean =
    VmState.NetworkError(error, code, data).isBadRequest()

fun <T> VmState.NetworkError<T>.isBadRequest(): Boolean =
    code == BAD_REQUEST_ERROR_CODE
