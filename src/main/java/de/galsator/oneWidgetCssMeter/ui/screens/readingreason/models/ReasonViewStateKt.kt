/*
 * Maps network reasons to display rows for the picker.
 */
@file:JvmName("ReasonViewStateKt")

package de.galsator.oneWidgetCssMeter.ui.screens.readingreason.models

import de.galsator.oneWidgetCssMeter.data.network.response.Reason

// Reasons without key or value are skipped; the given key marks the checked one.
fun Reason.toViewState(key: String?): ReasonViewState? = if (this.key == null || this.value == null) {
    null
} else {
    // A null key never matches, because this.key is non-null here.
    ReasonViewState(this.key!!, this.value!!, key == this.key)
}
