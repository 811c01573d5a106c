/*
 * Wraps the list of form field models that a form-data JSON response carries under formFields.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.formData

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldModel

data class FormDataResponse(
	@SerializedName("formFields")
	val formFields: List<FormFieldModel>
)
