/*
 * Builds the request body for creating an incident from a filled-in NewIncidentModel. The user's
 * own field bodies are taken as they stand, then extra entries are appended for latitude,
 * longitude, category, an optional image bundle id and the update reminder field. Each add step is
 * a function that returns a list-to-list transform, so steps chain in a fixed order through let.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.submitData

import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.newIncident.NewIncidentBody
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldBody
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldValueModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.model.NewIncidentModel

class SubmitDataMapper {
    /**
     * Input field ids that the request uses for values not entered through the regular form
     * fields.
     */
    private companion object {
        const val CATEGORY_KEY = "categoryId"
        const val IMAGE_BUNDLE_KEY = "bundleId"
        const val LATITUDE_KEY = "lat"
        const val LONGITUDE_KEY = "lon"
    }

    /**
     * The resulting order is: form field bodies, lat, lon, categoryId, bundleId (only when
     * present), then the update reminder entry. For example, three form fields with an image give
     * eight entries, and seven without one.
     */
    fun mapNewIncidentModelToBody(newIncidentModel: NewIncidentModel): NewIncidentBody =
        NewIncidentBody(
            newIncidentModel.fieldOverviewModels.map { it.body }
                .let(addLocation(newIncidentModel))
                .let(addCategory(newIncidentModel))
                .let(addImageBundleId(newIncidentModel))
                .plus(
                    (newIncidentModel.updateReminderFormField!!)
                ),
        )

    /**
     * Always appends both the lat and the lon entry. When location is null, each entry still
     * appears, holding a single null value.
     */
    private fun addLocation(incident: NewIncidentModel): (List<FormFieldBody>) -> List<FormFieldBody> =
        { bodyList ->
            bodyList + FormFieldBody(
                key = LATITUDE_KEY,
                formFieldValues = listOf(
                    FormFieldValueModel(
                        value = incident.location?.latitude,
                    ),
                ),
            ) + (
                FormFieldBody(
                    key = LONGITUDE_KEY,
                    formFieldValues = listOf(
                        FormFieldValueModel(
                            value = incident.location?.longitude,
                        ),
                    ),
                )
                )
        }

    /**
     * Appends categoryId unconditionally, even when the model's categoryId is null.
     */
    private fun addCategory(incident: NewIncidentModel): (List<FormFieldBody>) -> List<FormFieldBody> =
        { bodyList ->
            bodyList + FormFieldBody(
                key = CATEGORY_KEY,
                formFieldValues = listOf(
                    FormFieldValueModel(
                        value = incident.getCategoryId(),
                    ),
                ),
            )
        }

    private fun addImageBundleId(incident: NewIncidentModel): (List<FormFieldBody>) -> List<FormFieldBody> =
        { bodyList ->
            if (incident.imageBundleId.isNullOrBlank()) {
                bodyList
            } else {
                bodyList +
                    FormFieldBody(
                        key = IMAGE_BUNDLE_KEY,
                        formFieldValues = listOf(
                            FormFieldValueModel(
                                value = incident.imageBundleId,
                            ),
                        ),
                    )
            }
        }
}
