/*
 * Lists the input kinds a form field can take.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model

enum class FromFieldType {
	TEXT_BOX,
	EMAIL,
	TEXTAREA,
	CHECK_BOX,
	DATE,
	TIME,
	COMBO,
	LOCATION,
}
