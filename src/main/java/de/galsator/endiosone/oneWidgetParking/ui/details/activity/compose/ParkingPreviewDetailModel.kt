/*
 * Builds one fixed OneDetailModel filled with sample data: a header, a map entry, opening hours
 * and a parking section. Each part is made as a local value inside a single run block, and the
 * block's last expression becomes the model. The file-level generalPairs list is shared by every
 * key-value section of the parking details. The values are literals and nothing is computed, so
 * the model is the same each time it is read.
 */
package de.galsator.endiosone.oneWidgetParking.ui.details.activity.compose

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailOpeningHoursModel
import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingGeneral
import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingOccupancyInfo
import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingOccupancyInfoDetail
import de.galsator.endiosone.oneWidgetParking.utils.model.DetailsInformationModel
import de.galsator.endiosone.oneWidgetParking.utils.model.FreeParkingModel
import de.galsator.endiosone.oneWidgetParking.utils.model.FreeTextModel
import de.galsator.endiosone.oneWidgetParking.utils.model.ParkingDetailsModel

// Declared first so it is initialized before the preview model that uses it
private val generalPairs = listOf(
    OneWidgetParkingGeneral("Very long key that needs to span 2 lines", "Small value"),
    OneWidgetParkingGeneral("Short key", "Very long value that needs to span 2 lines")
)

/**
 * The run block runs once, when this top-level property is first initialized, so every reader gets
 * the same instance.
 */
val parkingPreviewDetailModel: OneDetailModel = run {
        val header = OneDetailHeaderModel(
            name = "Test name",
            subTitle = "Subtitle",
            mediaSource = MediaSource(
                0,
                MediaSource.MediaType.IMAGE,
                "https://media.example/uploads/office-sample.jpg"
            )
        )

        // The constructor takes positional arguments, so their order must match it; title is not a
        // constructor argument and is set afterwards through apply.
        val map = OneDetailMapModel(50.0, 10.0,"Beispielweg 1", "00000", "Beispielstadt").apply {
            title = "Route"
        }

        // Only five day entries are given and there are none for the weekend, so a consumer gets a
        // list shorter than a full week.
        val openingHours = OneDetailOpeningHoursModel(
            listOf(
                "Montag: 10:00–14:00 Uhr,16:00–20:00 Uhr",
                "Dienstag: 10:00–14:00 Uhr,16:00–20:00 Uhr",
                "Mittwoch: Geschlossen",
                "Donnerstag: 10:00–14:00 Uhr,16:00–20:00 Uhr",
                "Freitag: 10:00–14:00 Uhr",
            )
        )

        // Every count is a literal, so changing detail does not update totalAvailable or
        // currentlyAvailable.
        val freeParkingModel = FreeParkingModel(OneWidgetParkingOccupancyInfo(
            totalAvailable = 200,
            currentlyAvailable = 100,
            hasActualData = true,
            detail = listOf(
                OneWidgetParkingOccupancyInfoDetail("normal", 50, 30, 20),
                OneWidgetParkingOccupancyInfoDetail("handicaped", 20, 20, 0),
                OneWidgetParkingOccupancyInfoDetail("charging",  30, 20, 10),
            ),
        ))

        // The same generalPairs list fills five DetailsInformationModel sections and the
        // single-entry tickets list, while tariffs takes free text instead.
        OneDetailModel(
            headerModel = header,
            openingHoursModel = openingHours,
            mapModel = map,
            customModel = ParkingDetailsModel(
                freeParking = freeParkingModel,
                information = DetailsInformationModel("Information", generalPairs),
                offers = DetailsInformationModel("Parkplatzangebote", generalPairs),
                services = DetailsInformationModel("Service", generalPairs),
                tariffs = listOf(DetailsInformationModel("Title", generalPairs)),
                tariffsFreeText = FreeTextModel("Tarife", "Description"),
                declarations = DetailsInformationModel("Tarifzusatz", generalPairs)
            )
        )
    }
