/*
 * Says whether a field accepts one chosen value or several.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model

enum class FormFieldSelectionType {
    SINGLE,
    MULTIPLE
}
