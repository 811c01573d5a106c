/*
 * Holds one nullable key and value pair from a form field.
 */
package de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response

data class FormFieldValue(val key: String?, val value: String?) {
}
