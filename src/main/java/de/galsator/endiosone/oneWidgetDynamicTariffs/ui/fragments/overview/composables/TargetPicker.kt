/*
 * Renders a date navigator row: a previous chevron, a centred clickable date label and a next
 * chevron on a rounded, surface-coloured background. The caller owns all state, supplying the
 * start and optional end calendar, the enabled flag of each chevron and the three click callbacks,
 * and the composable only draws them and forwards clicks. The label text comes from the chart
 * calendar type's formatting of each calendar's millisecond time. The preview functions below
 * build German-locale calendars for the day, week, month and year modes.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.pickers.R as PickersR
import de.galsator.endiosone.oneWidgetDynamicTariffs.R

import java.util.Calendar
import java.util.Locale

// Alpha applied to the chevron icons when the corresponding button is disabled
private const val DISABLED_ALPHA = 0.38F

@Composable
fun TargetPicker(
    modifier: Modifier = Modifier,
    type: BarChartCalendarType,
    startDate: Calendar,
    endDate: Calendar? = null,
    previousEnabled: Boolean = true,
    nextEnabled: Boolean = true,
    previousClicked: () -> Unit = {},
    dateClicked: () -> Unit = {},
    nextClicked: () -> Unit = {},
) {
    // Padding comes before background in the chain, so the outer quarter grid unit stays
    // transparent and the rounded surface colour is drawn only inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(OneDimen.quarterGridUnits)
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = previousClicked,
            enabled = previousEnabled
        ) {
            // The explicit tint sets its own alpha, so the enabled flag is mirrored here by hand
            // to dim the chevron whenever the button ignores clicks.
            Icon(
                painter = painterResource(id = PickersR.drawable.one_chevron_left),
                contentDescription = stringResource(id = R.string.dynamic_tariffs_target_picker_content_description_previous_button),
                modifier = Modifier.padding(OneDimen.oneGridUnits),
                tint = MaterialTheme.colors.onSurface.copy(alpha = if (previousEnabled) 1F else DISABLED_ALPHA)
            )
        }
        // Keyed on type, so the same formatting lambda is kept across recompositions and rebuilt
        // only when the calendar type changes.
        val displayText = remember(type) {
            { calendar: Calendar ->
                type.getTargetDate(calendar.timeInMillis)
            }
        }
        // listOfNotNull drops a null endDate, so one calendar gives a single formatted date and
        // two give "start - end"; the weight lets the label take all width left between the
        // chevrons.
        Text(
            text = listOfNotNull(startDate, endDate).joinToString(
                separator = " - ",
                transform = displayText
            ),
            modifier = Modifier
                .padding(horizontal = OneDimen.twoGridUnits)
                .weight(1F, true)
                .clickable(onClick = remember(dateClicked) { { dateClicked() } }),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Center
        )
        IconButton(
            onClick = nextClicked,
            enabled = nextEnabled
        ) {
            Icon(
                painter = painterResource(id = PickersR.drawable.one_chevron_right),
                contentDescription = stringResource(id = R.string.dynamic_tariffs_target_picker_content_description_next_button),
                modifier = Modifier.padding(OneDimen.oneGridUnits),
                tint = MaterialTheme.colors.onSurface.copy(alpha = if (nextEnabled) 1F else DISABLED_ALPHA)
            )
        }
    }
}

@Composable
fun TargetPickerDayPreview() {
    // Calendar.getInstance with a locale starts at the current time in the default time zone; the
    // locale decides week rules such as the first day of the week.
    val calendar = Calendar.getInstance(Locale.GERMAN)
    return TargetPicker(
        type = BarChartCalendarType.DAY,
        startDate = calendar
    )
}

@Composable
fun TargetPickerWeekPreview() {
    val startCalendar = Calendar.getInstance(Locale.GERMAN)
    val endCalendar = Calendar.getInstance(Locale.GERMAN).apply {
        // Adding one to WEEK_OF_MONTH moves the calendar forward seven days, so the preview shows
        // a one-week span.
        add(Calendar.WEEK_OF_MONTH, 1)
    }
    return TargetPicker(
        type = BarChartCalendarType.WEEK,
        startDate = startCalendar,
        endDate = endCalendar
    )
}

@Composable
fun TargetPickerMonthPreview() {
    val calendar = Calendar.getInstance(Locale.GERMAN)
    // Without an endDate, the month preview shows just one formatted date, as the day and year
    // previews do.
    return TargetPicker(
        type = BarChartCalendarType.MONTH,
        startDate = calendar
    )
}

@Composable
fun TargetPickerYearPreview() {
    val calendar = Calendar.getInstance(Locale.GERMAN)
    return TargetPicker(
        type = BarChartCalendarType.YEAR,
        startDate = calendar
    )
}
