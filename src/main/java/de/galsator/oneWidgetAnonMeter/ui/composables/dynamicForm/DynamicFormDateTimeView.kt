/*
 * Renders a dynamic-form field that shows a picked date or time and opens a picker dialog when
 * tapped. The composable keeps the shown value in remembered state, seeded from the model's first
 * value. It also keeps a remembered Calendar that the pickers read their start values from and
 * write the picked fields into. A tap on the row or the icon button goes through showDateTime,
 * which chooses the date or time dialog by field type. Confirming runs onDateTimeSet, which
 * updates the state and the model and then calls onValueChange; cancelling changes nothing.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.pickers.time.OneTimePickerDialog
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.DynamicFormFieldModel
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.FormFieldType
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.FormFieldValueModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 24-hour hours and minutes, so 9:05 PM shows as "21:05"; this matches is24Hours = true in the
 * time picker.
 */
private const val TIME_PATTERN = "HH:mm"

@Composable
fun DynamicFormDateTimeView(
    formFieldModel: DynamicFormFieldModel,
    modifier: Modifier = Modifier,
    onValueChange: (DynamicFormFieldModel) -> Unit,
) {
    val context = LocalContext.current
    // The remember has no keys, so the value is read from the model only when the composable first
    // enters composition. An empty values list gives null, which shows the label as a placeholder.
    val selectedDateState = remember {
        mutableStateOf(formFieldModel.values.firstOrNull()?.value)
    }

    // Starts at the current moment and then carries the last picked value, so reopening a picker
    // starts from the previous pick.
    val calendar = remember {
        Calendar.getInstance()
    }

    // SimpleDateFormat.format(Object) accepts only a Date or a Number, so the stored value must be
    // one of those. A picked value is always a Date from calendar.time.
    val simpleDateTimeDateTimeExternalDTUSimpleDateFormat = remember {
        SimpleDateFormat.getDateInstance(SimpleDateFormat.DEFAULT, Locale.GERMAN)
    }

    val simpleDateTimeExternalDTUTimeFormat = remember {
        SimpleDateFormat(TIME_PATTERN, Locale.GERMAN)
    }

    // Any field type other than DATE is handled as a time field.
    val isDate = formFieldModel.type == FormFieldType.DATE

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .clickable {
                    showDateTime(
                        isDate = isDate,
                        context = context,
                        calendar = calendar,
                        dateFieldModel = formFieldModel,
                        onValueChange = onValueChange,
                        selectedDateState = selectedDateState
                    )
                }
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = MaterialTheme.shapes.small.copy(
                        bottomEnd = ZeroCornerSize,
                        bottomStart = ZeroCornerSize,
                    )
                )
                .defaultMinSize(
                    minWidth = TextFieldDefaults.MinWidth,
                    minHeight = TextFieldDefaults.MinHeight
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The text is drawn at medium alpha while nothing is picked and at full onSurface once
            // a value exists.
            val dateText =
                if (selectedDateState.value == null) {
                    MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
                } else {
                    MaterialTheme.colors.onSurface
                }
            // Shows the formatted value, or the model's label when the state is null.
            Text(
                text = selectedDateState.value?.let {
                    if (isDate)
                        simpleDateTimeDateTimeExternalDTUSimpleDateFormat.format(it)
                    else
                        simpleDateTimeExternalDTUTimeFormat.format(it)
                } ?: formFieldModel.label,
                modifier = Modifier
                    .padding(start = OneDimen.twoGridUnits)
                    .weight(fill = true, weight = 1.0f),
                style = MaterialTheme.typography.body1.copy(color = dateText),
            )

            // Opens the same picker as a tap on the row, with the same arguments.
            IconButton(
                onClick = {
                    showDateTime(
                        isDate = isDate,
                        context = context,
                        calendar = calendar,
                        dateFieldModel = formFieldModel,
                        onValueChange = onValueChange,
                        selectedDateState = selectedDateState
                    )
                }
            ) {
            }
        }

        // The underline is drawn at 0.42 alpha below the row.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.42f),
        )

        // The helper line is drawn only for a non-empty tooltip.
        if (formFieldModel.tooltip.isNotEmpty()) {
            Text(
                text = formFieldModel.tooltip,
                modifier = Modifier.padding(start = OneDimen.twoGridUnits),
                style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.onBackground.copy(alpha = 0.6f)),
            )
        }
    }
}

/**
 * Both the state and the model get calendar.time, which is a Date snapshot, so later changes to
 * the shared Calendar do not alter them. The model is changed in place and the same instance goes
 * to onValueChange. Its input error is cleared because a value now exists.
 */
private fun onDateTimeSet(
    calendar: Calendar,
    dateFieldModel: DynamicFormFieldModel,
    onValueChange: (DynamicFormFieldModel) -> Unit,
    selectedDateState: MutableState<Any?>
) {
    selectedDateState.value = calendar.time
    dateFieldModel.hasInputError = false
    dateFieldModel.values = listOf(
        FormFieldValueModel(
            value = calendar.time
        )
    )
    onValueChange(dateFieldModel)
}

private fun showDateTime(
    isDate: Boolean,
    context: Context,
    calendar: Calendar,
    dateFieldModel: DynamicFormFieldModel,
    onValueChange: (DynamicFormFieldModel) -> Unit,
    selectedDateState: MutableState<Any?>
) {
    // The date branch sets only year, month and day, so the Calendar's hour and minute stay as
    // they were. The time branch sets only hour and minute, so the date part stays.
    if (isDate)
        getDatePickerDialog(context, calendar) { year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            onDateTimeSet(calendar, dateFieldModel, onValueChange, selectedDateState)
        }.show()
    else
        getTimePickerDialog(context, calendar) { hourOfDay, minute ->
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, hourOfDay)
                set(Calendar.MINUTE, minute)
            }
            onDateTimeSet(calendar, dateFieldModel, onValueChange, selectedDateState)
        }.show()
}

/**
 * The dialog opens at the Calendar's year, month and day, and OK forwards the picked values.
 * Cancel has an empty handler, so the Calendar, the state and the model stay unchanged.
 */
private fun getDatePickerDialog(
    context: Context,
    calendar: Calendar,
    onDateSet: (Int, Int, Int) -> Unit,
) =
    OneDatePickerDialog(
        context,
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DATE)
    ).apply {
        setPositiveButton(context.getString(android.R.string.ok)) { year, month, dayOfMonth ->
            onDateSet(year, month, dayOfMonth)
        }

        setNegativeButton(context.getString(android.R.string.cancel)) {}
    }

/**
 * The dialog opens at the Calendar's hour and minute in 24-hour mode. OK forwards the picked
 * values, and Cancel leaves everything as it was.
 */
private fun getTimePickerDialog(context: Context, calendar: Calendar, onTimeSet: (Int, Int) -> Unit) =
    OneTimePickerDialog(
        context,
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        minutesEnabled = true
    ).apply {
        setPositiveButton(context.getString(android.R.string.ok)) { hourOfDay, minute ->
            onTimeSet(hourOfDay, minute)
        }

        setNegativeButton(context.getString(android.R.string.cancel)) {}
    }

@Preview
@Composable
fun DynamicFormDateTimeViewPreview() {
    // The preview passes a DATE field with no values, so it shows the "Date" label in the dimmed
    // placeholder colour.
    DynamicFormDateTimeView(
        formFieldModel = DynamicFormFieldModel(
            key = "date",
            type = FormFieldType.DATE,
            label = "Date",
        ),
        onValueChange = {},
    )
}
