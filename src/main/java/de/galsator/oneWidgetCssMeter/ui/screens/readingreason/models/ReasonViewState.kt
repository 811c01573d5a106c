/*
 * Holds one selectable reason row; its mutable checked flag marks the current choice.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readingreason.models

data class ReasonViewState(val key: String, val value: String, var checked: Boolean = false)
