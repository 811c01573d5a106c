/*
 * Turns a list of form field models into form views that are ready to show. The fields are sorted
 * by their order. An address field is added when a location is given. Each model is then matched
 * by its type to a switch, a single-choice or multiple-choice view, a date/time view or a text
 * input view, and set up from that model.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.form

import android.content.Context
import android.content.res.Resources
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.BaseFormView
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.FormDateTimeView
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.FormInputView
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.FormMultipleChoiceView
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.FormSingleChoiceView
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.FormSwitchView
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldSelectionType
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FromFieldType

internal class FormDataMapper {
    fun mapFromDataToViews(
        context: Context,
        data: List<FormFieldModel>,
        location: LocationModel?
    ): List<BaseFormView> {
        // sortedBy is stable, so fields with equal order keep the order they came in. The location
        // field is added after sorting, so it always ends up last. Example: orders 3, 1, 2 plus a
        // location give 1, 2, 3, then the address field.
        return data
            .sortedBy { it.order }
            .addLocationFormFieldModel(location, context.resources)
            .map {
                when (it.type) {
                    FromFieldType.CHECK_BOX -> FormSwitchView(context).setUpFormField(it)
                    FromFieldType.COMBO -> {
                        // Only SINGLE selection gets a single-choice view; every other selection
                        // type falls through to the multiple-choice view.
                        if (it.selectionType == FormFieldSelectionType.SINGLE) {
                            FormSingleChoiceView(context).setUpFormField(it)
                        } else {
                            FormMultipleChoiceView(context).setUpFormField(it)
                        }
                    }
                    FromFieldType.DATE, FromFieldType.TIME -> FormDateTimeView(context).setUpFormField(it)
                    // Any field type not listed in these branches also becomes a plain input view
                    // through the else branch.
                    FromFieldType.TEXTAREA, FromFieldType.EMAIL, FromFieldType.TEXT_BOX, FromFieldType.LOCATION -> FormInputView(
                        context
                    ).setUpFormField(it)
                    else -> FormInputView(context).setUpFormField(it)
                }
            }
    }

    private fun List<FormFieldModel>.addLocationFormFieldModel(
        location: LocationModel?,
        resources: Resources
    ): List<FormFieldModel> {
        // With no location, the list is returned unchanged. Otherwise a new list is built that
        // ends with an enabled LOCATION field; its hint is the address string and its only
        // selection entry is the place name.
        return location?.let {
            this + FormFieldModel(
                type = FromFieldType.LOCATION,
                label = resources.getString(R.string.incident_report_address),
                defaultValues = listOf(location.placeName),
                readOnly = false
            )
        } ?: this
    }
}
