/*
 * Tells whether a field accepts one chosen value or several.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model

enum class FormFieldSelectionType {
	SINGLE,
	MULTIPLE
}
