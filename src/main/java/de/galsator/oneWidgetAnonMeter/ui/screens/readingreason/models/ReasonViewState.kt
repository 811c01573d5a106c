/*
 * One selectable reason: its key, display text and a mutable checked flag.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.models

data class ReasonViewState (
    val key: String,
    val value: String,
    var checked: Boolean = false
)
