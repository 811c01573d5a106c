/*
 * Converts domain results into screen states, applying the caller's mapping only to successful
 * data. It also offers a composable helper that renders content only while the state is Loading.
 */
@file:JvmName("PharmaciesUiStateKt")

package de.galsator.endiosone.oneWidgetPharmacies.screens.model

import androidx.compose.runtime.Composable

import de.galsator.endiosone.foundation.network.result.DomainResult

private const val UNKNOWN_ERROR = "Unknown error"

fun <T, R> DomainResult<T>.mapToState(
    transformation: (T) -> R
): PharmaciesUiState<R> = when (this) {
    is DomainResult.Success -> PharmaciesUiState.Success(transformation(data))
    is DomainResult.Error.Network -> PharmaciesUiState.NetworkError()
    is DomainResult.Error.NoConnection -> PharmaciesUiState.NoConnectionError()
    is DomainResult.Error -> PharmaciesUiState.Error(message ?: UNKNOWN_ERROR)
    is DomainResult.Empty -> PharmaciesUiState.Empty()
}

@Composable
fun PharmaciesUiState<*>.OnLoading(content: @Composable () -> Unit) {
    if (this is PharmaciesUiState.Loading) {
        content.invoke()
    }
}
