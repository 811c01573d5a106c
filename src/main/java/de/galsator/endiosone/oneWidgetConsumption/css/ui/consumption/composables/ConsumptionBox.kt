/*
 * Renders one consumption card as a full-width, flat Material card whose content comes entirely
 * from a ConsumptionCard. The left column shows the title (with an optional info button), the
 * elapsed-day tag and the date range. The right column shows an optional day/night line, the large
 * consumption figure with its unit, and an average line. The card's backgroundType decides the
 * background color, and that color in turn decides the text color. Dates and the average are
 * turned into text through string resources with format arguments.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.compose.extensions.getContrastingColor
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables.models.CardBackgroundType
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables.models.ConsumptionCard
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.toConsumptionNumberString

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Converts epoch milliseconds to a two-digit day, month and year joined by dots, using the German
 * locale and the device's default time zone. A new formatter is built on every call, so no
 * formatter instance is shared between calls.
 */
private fun getLongDateString(time: Long): String {
    return SimpleDateFormat("dd.MM.yy", java.util.Locale.GERMAN)
        .format(Date(time))
}

// Previews have no theme component, so a plain gray is used there.
@Composable
private fun tertiaryColor(): Int {
    // Returns a packed ARGB Int rather than a Color, so callers wrap it in Color(...) themselves.
    return if (LocalInspectionMode.current) {
        Color.Gray.toArgb()
    } else {
        ThemeComponent.commonColors.tertiary
    }
}

/**
 * Draws the number and the unit as one Text made of two spans in the same color. The number uses
 * the h1 size and family, and a space plus the unit use the caption size and family. The paragraph
 * style fixes the line height at 60.sp whatever the h1 size is.
 */
@Composable
private fun ConsumptionBoxConsumptionRow(consumption: String, unit: String, textColor: Color) {
    val primaryFontSize = MaterialTheme.typography.h1.fontSize
    val primaryFontFamily = MaterialTheme.typography.h1.fontFamily
    val secondaryFontSize = MaterialTheme.typography.caption.fontSize
    val secondaryFontFamily = MaterialTheme.typography.caption.fontFamily
    Text(
        text = buildAnnotatedString {
            withStyle(style = ParagraphStyle(lineHeight = 60.sp)) {
                withStyle(
                    style = SpanStyle(
                        color = textColor,
                        fontSize = primaryFontSize,
                        fontFamily = primaryFontFamily
                    ),
                ) {
                    append(consumption)
                }
                withStyle(
                    style = SpanStyle(
                        color = textColor,
                        fontSize = secondaryFontSize,
                        fontFamily = secondaryFontFamily,
                    )
                ) {
                    append(" ")
                    append(unit)
                }
            }
        }
    )
}

/**
 * Shows the title in h4 style. The tinted info icon button appears only when a clickListener is
 * given, so cards without one show the title alone.
 */
@Composable
private fun ConsumptionBoxTitleRow(
    title: String,
    textColor: Color,
    clickListener: (() -> Unit)? = null
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            color = textColor,
            style = MaterialTheme.typography.h4
        )
        if (clickListener != null) {
            IconButton(onClick = clickListener) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_css_consumptions_info),
                    contentDescription = "Info icon",
                    tint = textColor
                )
            }
        }
    }
}

/**
 * NEGATIVE falls back to the tertiary color when the card has no negativeColor. DEFAULT uses the
 * theme surface. The when is exhaustive over the enum, so a new CardBackgroundType needs its own
 * branch here.
 */
@Composable
private fun getBackgroundColor(card: ConsumptionCard): Color = when (card.backgroundType) {
    CardBackgroundType.NEUTRAL -> Color(tertiaryColor())
    CardBackgroundType.NEGATIVE -> Color(card.negativeColor ?: tertiaryColor())
    CardBackgroundType.DEFAULT -> MaterialTheme.colors.surface
}

/**
 * A missing start or end date becomes an empty string that is still passed to the format, so the
 * time-frame text is always shown, possibly with blanks.
 */
@Composable
private fun getDateText(card: ConsumptionCard): String {
    val start = card.startDate?.let { getLongDateString(it) } ?: ""
    val end = card.endDate?.let { getLongDateString(it) } ?: ""
    return stringResource(R.string.consumption_css_time_frame_format, start, end)
}

/**
 * The average is formatted by toConsumptionNumberString and then placed, with the unit, into the
 * average format resource.
 */
@Composable
private fun getAverageText(card: ConsumptionCard): String {
    val consumptionStr = card.average.toConsumptionNumberString()
    return stringResource(
        R.string.consumption_css_average_consumption_format,
        consumptionStr,
        card.unit
    )
}

/**
 * Builds the full card for a single ConsumptionCard, deriving colors first and then laying out the
 * left and right columns.
 */
@Composable
fun ConsumptionBox(consumptionConfig: ConsumptionCard) {
    // A DEFAULT card uses onSurface so text follows the theme. Any other type computes a
    // contrasting color from the same background that the Card receives below, so text stays
    // readable on NEUTRAL and NEGATIVE colors.
    val textColor = if (consumptionConfig.backgroundType == CardBackgroundType.DEFAULT) {
        MaterialTheme.colors.onSurface
    } else {
        getBackgroundColor(consumptionConfig).getContrastingColor()
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = OneDimen.twoGridUnits, vertical = OneDimen.oneGridUnits),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = getBackgroundColor(consumptionConfig),
        contentColor = textColor,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(OneDimen.twoGridUnits),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column {
                ConsumptionBoxTitleRow(
                    title = consumptionConfig.title,
                    textColor = textColor,
                    clickListener = consumptionConfig.clickListener
                )
                // daysElapsed is the only argument of the tag format resource.
                Text(
                    text = stringResource(
                        R.string.consumption_css_tag_format,
                        consumptionConfig.daysElapsed
                    ),
                    color = textColor,
                    style = MaterialTheme.typography.subtitle1
                )
                Text(
                    text = getDateText(consumptionConfig),
                    color = textColor,
                    style = MaterialTheme.typography.caption
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                // Shown only when the card carries day/night text; the string is displayed as
                // given, including any line breaks.
                consumptionConfig.dayNightConsumption?.let {
                    Text(
                        text = it,
                        color = textColor,
                        style = MaterialTheme.typography.caption
                    )
                }
                // The consumption value is shown through plain toString(), not the number
                // formatter used for the average, so 20 appears as "20".
                ConsumptionBoxConsumptionRow(consumptionConfig.consumption.toString(), consumptionConfig.unit, textColor)
                // Day/night cards omit the average line; all other cards show it under the
                // consumption figure.
                if (!consumptionConfig.isDayNightType) {
                    Text(
                        text = getAverageText(consumptionConfig),
                        color = textColor,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }
}

/**
 * The preview uses a DEFAULT background, so text takes onSurface. It passes an empty
 * clickListener, so the info icon is drawn, and identical start and end dates.
 */
@Preview(showBackground = true)
@Composable
fun ConsumptionBoxPreview() {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
    ) {
        ConsumptionBox(
            ConsumptionCard(
                title = "Verbrauch",
                unit = stringResource(R.string.consumption_css_cubic_meter_display_value),
                daysElapsed = 10,
                startDate = 1_000_000_000_000L,
                endDate = 1_000_000_000_000L,
                consumption = 20,
                average = 15.0,
                negativeColor = Color.Red.toArgb(),
                dayNightConsumption = "15 kWh\n25 kWh",
                backgroundType = CardBackgroundType.DEFAULT,
                clickListener = {}
            )
        )
    }
}
