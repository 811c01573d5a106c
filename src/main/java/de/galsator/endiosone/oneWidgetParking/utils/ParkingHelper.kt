/*
 * Converts a ParkingSpot into the generic OneDetailModel used by a detail screen, and formats
 * weekly opening hours as German weekday lines. toDetailModel fills the header, opening hours, map
 * and a ParkingDetailsModel of sections. It hands map data to getParkingMapModel and opening hours
 * to the stringList extension. stringList relies on the shared UTC weekdayFormat and the Monday
 * epoch offset to label each day.
 */
package de.galsator.endiosone.oneWidgetParking.utils

import android.content.Context
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailOpeningHoursModel
import de.galsator.endiosone.oneWidgetParking.R
import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingGeneral
import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingOccupancyInfo
import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingOpeningHours
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot
import de.galsator.endiosone.oneWidgetParking.utils.model.DetailsInformationModel
import de.galsator.endiosone.oneWidgetParking.utils.model.FreeParkingModel
import de.galsator.endiosone.oneWidgetParking.utils.model.FreeTextModel
import de.galsator.endiosone.oneWidgetParking.utils.model.ParkingDetailsModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

// Day 4 after the epoch (1970-01-05) is a Monday
private const val MONDAY_DAY_UNIT = 4L
/**
 * UTC keeps each day-number timestamp on its own calendar day in every device zone, so a label
 * never shifts to a neighbouring weekday; Locale.GERMAN yields German day names.
 */
private val weekdayFormat = SimpleDateFormat("EEEE", Locale.GERMAN).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * The header image falls back to defaultImageUrl when picture is null or empty; every section
 * headline except the tariff names comes from string resources via context.
 */
fun ParkingSpot.toDetailModel(context: Context, defaultImageUrl: String) = OneDetailModel().apply {
    headerModel = OneDetailHeaderModel(
        name = name,
        mediaSource = MediaSource(
            mediaType = MediaSource.MediaType.IMAGE,
            url = picture?.takeIf { it.isNotEmpty() } ?: defaultImageUrl,
        )
    )

    // Free opening hours text is only used when no structured opening hours exist
    openingHoursList?.let {
        // When every day is null the list is empty and openingHoursModel stays unset.
        it.stringList.takeIf { it.isNotEmpty() }
            ?.let { openingHoursModel = OneDetailOpeningHoursModel(it) }
        // Returning Unit keeps this branch non-null, so the free-text fallback below runs only
        // when openingHoursList itself is null, not merely because no day has hours.
        Unit
    } ?: this@toDetailModel.takeIf {
        it.openingHoursText.isNotEmpty()
    }?.let {
        openingHoursText = it.openingHoursText
    }

    address
    mapModel = this@toDetailModel.getParkingMapModel()

    // A missing occupancyInfo is replaced by a default instance, so the free-spaces section always
    // receives a value.
    customModel = ParkingDetailsModel(
        freeParking = FreeParkingModel(
            occupancyInfo ?: OneWidgetParkingOccupancyInfo()
        ),
        information = DetailsInformationModel(
            title = context.getString(R.string.information),
            items = informations,
        ),
        offers = DetailsInformationModel(
            title = context.getString(R.string.parking_offers),
            items = offers,
        ),
        services = DetailsInformationModel(
            title = context.getString(R.string.service),
            items = services,
        ),
        tariffs = tariffs.map { tariff ->
            DetailsInformationModel(
                title = tariff.name,
                items = tariff.cost
                    .map { cost -> OneWidgetParkingGeneral(key = cost.text, value = cost.value) },
            )
        },
        tariffsFreeText = FreeTextModel(
            title = context.getString(R.string.tariffs_title),
            description = freeTextTariff,
        ),
        declarations = DetailsInformationModel(
            title = context.getString(R.string.declarations),
            items = declaration.map { declaration ->
                OneWidgetParkingGeneral(key = declaration.text, value = declaration.value)
            }
        )
    )
}

private fun ParkingSpot.getParkingMapModel() =
    OneDetailMapModel(
        latitude = address?.coordinates?.latitude?.toDoubleOrNull(),
        longitude = address?.coordinates?.longitude?.toDoubleOrNull(),
        street = address?.street,
        zip = address?.postalCode?.toString(),
        city = address?.city
    )

/**
 * Labels each day with index plus MONDAY_DAY_UNIT, then drops null days. Example: monday "8-18"
 * with all other days null gives index 0, day 4, label Montag, so the result is just ["Montag:
 * 8-18"].
 */
val OneWidgetParkingOpeningHours.stringList: List<String>
    get() = listOf(
        monday,
        tuesday,
        wednesday,
        thursday,
        friday,
        saturday,
        sunday
    ).mapIndexed { index, day ->
        weekdayFormat.format(Date(TimeUnit.DAYS.toMillis(index + MONDAY_DAY_UNIT))) to day
    }
        .mapNotNull { (label, day) ->
            day?.let { "$label: $it" }
        }
