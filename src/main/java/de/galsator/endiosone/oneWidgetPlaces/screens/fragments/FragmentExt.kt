/*
 * Turns a PlaceState into fragment reactions: success passes the entity on, while other states
 * call onError, show a message, or do both.
 */
package de.galsator.endiosone.oneWidgetPlaces.screens.fragments

import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.fragment.R
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.oneWidgetPlaces.screens.viewmodels.PlaceState

const val SEARCHED_PLACES = "SEARCHED_PLACES"

/**
 * Handles the state of the place detail screen.
 */
fun <T> Fragment.handleDetailState(
    state: PlaceState<T>,
    onError: () -> Unit,
    onSuccess: (T) -> Unit
) {

    when (state) {
        is PlaceState.Success -> {
            onSuccess.invoke(state.entity)
        }
        is PlaceState.Error -> {
            // An Error state only shows its message and does not call onError.
            showError(state.error)
        }
        is PlaceState.Empty -> {
            onError.invoke()
        }

        is PlaceState.NetworkError,
        is PlaceState.NoConnectionError -> {
            // onError runs before the network error message is shown.
            onError.invoke()
            showNetworkError()
        }
        else -> {
            // Any state not listed above falls back to a generic message without calling onError.
            showError(getString(R.string.message_generic_error))
        }
    }
}
