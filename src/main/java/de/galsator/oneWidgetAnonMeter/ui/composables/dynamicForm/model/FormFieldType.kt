/*
 * Lists the input kinds a form field can declare in its type key.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model

enum class FormFieldType {
    TEXT_BOX,
    EMAIL,
    TEXTAREA,
    CHECK_BOX,
    DATE,
    TIME,
    COMBO
}
