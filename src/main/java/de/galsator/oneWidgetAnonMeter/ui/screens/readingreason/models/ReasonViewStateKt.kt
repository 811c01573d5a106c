/*
 * Converts a network Reason into a ReasonViewState that is checked when its key equals the given
 * key.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.models

import de.galsator.oneWidgetAnonMeter.data.network.response.Reason

fun Reason.toViewState(key: String?): ReasonViewState? {
    // A reason missing its key or value yields null.
    return if (this.key == null || this.value == null) {
        null
    } else ReasonViewState(
        this.key!!,
        this.value!!,
        key == this.key
    )
}
