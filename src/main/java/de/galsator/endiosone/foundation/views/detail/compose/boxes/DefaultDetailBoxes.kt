/*
 * Builds the Compose detail screen as a fixed vertical stack of boxes, one for each part of a
 * OneDetailModel. DefaultDetailBoxes passes each sub-model to a Detail* wrapper that turns raw
 * model fields into display values (date and time rows, weekday splits, badge colours) and then
 * calls the shared box composables. Each wrapper draws nothing when its data is null, blank or
 * empty. Click callbacks from the navigation and contact boxes go to one optional eventListener as
 * a code and a message. The file also has a gradient helper and a preview that uses it.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.LatLng

import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.extensions.getContrastingColor
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContact
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailOpeningHoursModel
import de.galsator.endiosone.oneDetailActivity.mvp.view.isSameDateAs
import de.galsator.endiosone.oneDetailActivity.mvp.view.isSameTimeAs

import java.text.SimpleDateFormat
import java.util.Locale

// Konstante für Millisekunden-Multiplikation
private const val MILLISECONDS_MULTIPLIER = 1000L

// Modifier für die Preview der Detail-Boxen
val previewDetailBoxesModifier: Modifier = Modifier
    .fillMaxWidth()
    .background(
        brush = Brush.verticalGradient(*listOf(0xFFFFFF00.toInt(), 0xFF00FFFF.toInt()).toColorStops()),
        shape = RoundedCornerShape(topStart = OneDimen.twoGridUnits, topEnd = OneDimen.twoGridUnits)
    )
    .padding(all = OneDimen.twoGridUnits)

/**
 * Datums- und Zeitformate für die Detailansicht
 */
private val DETAIL_DATE_FORMAT_FULL = SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.GERMANY)
/**
 * Formats each end of a multi-day range, such as the start and end of "dd.MM.yyyy - dd.MM.yyyy".
 */
private val DETAIL_DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)
/**
 * Formats the start and end times of the time row; German locale like the full date format.
 */
private val DETAIL_TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.GERMANY)

// Minimum Millisekunden für Konvertierung
private const val MIN_MILLISECONDS = 1_000_000_000_000L

// Zeitstempel in Sekunden werden in Millisekunden umgerechnet
val Long?.dateMillis: Long?
    get() = this?.let { if (it < MIN_MILLISECONDS) it * MILLISECONDS_MULTIPLIER else it }

/**
 * Create title views for details
 */
@Composable
fun DetailHeader(model: OneDetailHeaderModel?) {
    // Half-length of the drag handle: the line runs from 32 units left of centre to 32 units right
    // of it.
    val handleWidth = 32.dp
    // Read here because MaterialTheme.colors can only be read in a composable context, and the
    // drawBehind lambda is not one.
    val surfaceColor = MaterialTheme.colors.surface
    
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .padding(bottom = 16.dp)
            .drawBehind {
                // Draws a thick, round-capped horizontal line centred on the bottom edge of the
                // spacer, in the surface colour.
                drawLine(
                    color = surfaceColor,
                    start = Offset(x = (size.width / 2) - handleWidth.value, y = size.height),
                    end = Offset(x = (size.width / 2) + handleWidth.value, y = size.height),
                    strokeWidth = 12.dp.value,
                    cap = StrokeCap.Round
                )
            }
    )
    
    // With a null model only the handle is drawn.
    model?.let {
        // The name is shown in h2 only when it is non-null and non-blank.
        it.name?.takeIf { name -> name.isNotBlank() }?.let { name ->
            Text(
                text = name,
                style = MaterialTheme.typography.h2,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }

        // The subtitle follows the same non-blank rule, with more bottom padding than the name.
        it.subTitle?.takeIf { title -> title.isNotBlank() }?.let { title ->
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle2,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
    }
}

// Create a temporary list for the information rows
private fun getIconRows(model: OneDetailInfoModel): List<Pair<Int, String>> {
    // Extra lines come first, as (icon, text) pairs, with a missing icon mapped to 0. The list is
    // mutable so the calendar row and then the time row can be added after them. A null
    // additionalLines starts an empty list.
    val iconRows = model.additionalLines?.map { (it.icon ?: 0) to it.text }?.toMutableList() ?: mutableListOf()
    
    // Date and time formatting
    model.startDate?.let { startMillis ->
        if (model.showDateFrame) {
            // A range is shown only when an end date exists and isSameDateAs reports a different
            // day. Otherwise the start date alone is shown with its weekday in the full format.
            val dateRange = model.endDate?.takeIf { !it.isSameDateAs(model.startDate) }?.let {
                // dateMillis multiplies values below 1_000_000_000_000 by 1000, so 1_700_000_000
                // in seconds becomes 1_700_000_000_000 ms before formatting.
                listOf(DETAIL_DATE_FORMAT.format(model.startDate.dateMillis), DETAIL_DATE_FORMAT.format(it.dateMillis))
                    .joinToString(" - ")
            } ?: DETAIL_DATE_FORMAT_FULL.format(startMillis.dateMillis)
            // The calendar row is added only when showDateFrame is set and a start date exists.
            iconRows.add(R.drawable.ic_detail_calendar to dateRange)
        }

        // The time row needs a start date as well and is independent of the date row.
        if (model.showTimeFrame) {
            // Gives "HH:mm - HH:mm Uhr" when the end time differs by isSameTimeAs, otherwise
            // "HH:mm Uhr".
            val timeRange = DETAIL_TIME_FORMAT.format(model.startDate.dateMillis) + 
                (model.endDate?.takeIf { !it.isSameTimeAs(model.startDate) }?.let { " - ${DETAIL_TIME_FORMAT.format(it.dateMillis)}" } ?: "") + " Uhr"
            iconRows.add(R.drawable.ic_time to timeRange)
        }
    }
    
    // Returns a read-only copy, so callers cannot add to the working list.
    return iconRows.toList()
}

/**
 * Create information blocks for details
 */
@Composable
fun DetailInfoBox(model: OneDetailInfoModel?) {
    // The whole box is hidden when the model is null or when it has neither buttons nor icon rows.
    model?.takeIf { it.buttons?.isNotEmpty() == true || getIconRows(it).isNotEmpty() }?.let {
        // With no badge colour, Color.Unspecified is used and is also what the text contrast is
        // worked out from.
        val backgroundColor = it.featureBadgeColor?.toComposeColor() ?: Color.Unspecified
        // A badge exists only for non-blank text; otherwise InfoBox gets null.
        val featureBadge = it.featureBadgeText?.takeIf { text -> text.isNotBlank() }?.let { text ->
            BadgeConfig(
                text = text,
                color = backgroundColor,
                textColor = backgroundColor.getContrastingColor()
            )
        }

        // A null buttons list becomes an empty list, so InfoBox always gets a list.
        InfoBox(
            badgeConfig = featureBadge,
            iconRows = getIconRows(it),
            buttons = it.buttons ?: emptyList()
        )
    }
}

/**
 * Create navigation block for details
 */
@Composable
fun DetailNavigationBox(model: OneDetailMapModel?, infoModel: OneDetailInfoModel?, onClick: (() -> Unit)? = null) {
    // Drawn only for valid coordinates. Name and address prefer the info model, then the map
    // model, then an empty string.
    model?.takeIf { it.isCoordinatesValid() }?.let { map ->
        NavigationBox(
            title = infoModel?.placeName ?: map.title ?: "",
            subtitle = infoModel?.placeStreet ?: map.street ?: "",
            latLong = if (map.isCoordinatesValid()) LatLng(map.latitude ?: 0.0, map.longitude ?: 0.0) else null,
            onClick = onClick
        )
    }
}

/**
 * Create description blocks for details
 */
@Composable
fun DetailDescriptionBox(model: OneDetailDescriptionModel?) {
    // A null or blank description hides the box even when a title is set.
    model?.description?.takeIf { it.isNotBlank() }?.let {
        // Without a model title, the localised default description title is used.
        DescriptionBox(
            title = model.title ?: stringResource(R.string.one_detail_description_title),
            description = it
        )
    }
}

/**
 * Create opening hours block for details
 */
@Composable
fun DetailOpeningHoursBox(model: OneDetailOpeningHoursModel?) {
    // Each entry is split at its first colon: "Mo: 09:00-12:00, 14:00-18:00" gives "Mo" to
    // ["09:00-12:00", "14:00-18:00"]. An entry without a colon becomes "-" to ["-"].
    model?.weekdays?.let { weekdayList ->
        OpeningHoursBox(
            openingHours = weekdayList.map { weekday ->
                weekday.substringBefore(":", "-").trim() to weekday.substringAfter(":", "-").split(",").map { it.trim() }
            }
        )
    }
}

/**
 * Create contact block for details
 */
@Composable
fun DetailContactBox(title: String, contacts: List<OneDetailContact>?, onClick: ((action: String) -> Unit)? = null) {
    // A null or empty contact list draws nothing.
    contacts?.takeIf { it.isNotEmpty() }?.let {
        // Item taps pass their action string on. With a null onClick, taps are ignored.
        ContactBox(
            title = title,
            contacts = it,
            onClick = { action -> onClick?.invoke(action) }
        )
    }
}

/**
 * Zusammengesetzte Composable für alle One Detail-Boxen
 */
@Composable
fun DefaultDetailBoxes(detailModel: OneDetailModel, modifier: Modifier = Modifier, eventListener:((code: String, message: String) -> Unit)? = null) {
    // Boxes appear in this fixed order, and any box without data adds no content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        DetailHeader(detailModel.headerModel)

        DetailInfoBox(detailModel.infoModel)

        // Starting navigation reports the code "NAVIGATION" to the listener.
        DetailNavigationBox(detailModel.mapModel, infoModel = detailModel.infoModel) { eventListener?.invoke("NAVIGATION", "Navigation gestartet") }

        // Drawn whenever the details list is non-null, even if it is empty.
        detailModel.detailModel?.details?.let { DetailDetailBox(it) }

        DetailDescriptionBox(detailModel.descriptionModel)

        // History is drawn whenever its items list is non-null.
        detailModel.historyModel?.items?.let { HistoryBox(it) }

        DetailOpeningHoursBox(detailModel.openingHoursModel)

        // The free-text opening hours are shown as well as the weekday box when both are present.
        detailModel.openingHoursText?.let { OpeningHoursTextBox(it) }

        // The tapped contact's action string is the event code, with a fixed message.
        DetailContactBox(stringResource(R.string.one_detail_title_contact), detailModel.contactModel?.contacts) { action ->
            eventListener?.invoke(action, "Anbieter kontaktiert")
        }

        // The gallery needs at least one media source.
        detailModel.galleryModel?.mediaSources?.takeIf { it.isNotEmpty() }?.let { sources ->
            GalleryBox(sources)
        }

        // Uses the same contact box and the same event path, but with the social-media title and
        // message.
        DetailContactBox(stringResource(R.string.one_detail_title_social_media), detailModel.socialModel?.contacts) { action ->
            eventListener?.invoke(action, "Social Media aufgerufen")
        }
    }
}

/**
 * Erstellt eine Liste von Paaren (Position, Color) für [Brush.verticalGradient]
 */
fun List<Int>.toColorStops(): Array<Pair<Float, Color>> {
    // A single colour is doubled so that the gradient always has at least two stops when the list
    // is not empty.
    val processedColors = ensureTwoColors(this)
    // Stop positions are spread evenly from 0f to 1f, so two colours give stops at 0f and 1f.
    return processedColors.mapIndexed { i, v -> i.toFloat() / (processedColors.size - 1) to Color(v) }.toTypedArray()
}

/**
 * Verdoppelt eine einzelne Farbe, damit der Verlauf zwei Farben enthält.
 */
private fun ensureTwoColors(colors: List<Int>): List<Int> =
    if (colors.size == 1) listOf(colors.first(), colors.first()) else colors

/**
 * Preview for Detail Composables
 */
@Preview(showBackground = true)
@Composable
fun DetailComposablePreview() {
    // Scrollable so the full stack of boxes can be seen in the preview.
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .verticalScroll(androidx.compose.foundation.rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Renders the sample model on the two-colour gradient background with rounded top corners.
        DefaultDetailBoxes(previewDetailModel, previewDetailBoxesModifier)
    }
}
