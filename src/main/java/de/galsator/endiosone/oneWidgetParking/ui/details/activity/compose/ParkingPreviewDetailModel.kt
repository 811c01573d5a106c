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
            title = "Test name",
            subtitle = "Subtitle",
            image = MediaSource(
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

        // Several fields are null and every count is a literal, so changing listOfSpots does not
        // update totalSpotModel, freeSpots or occupiedSpotModel.
        val freeParkingModel = FreeParkingModel(OneWidgetParkingOccupancyInfo(
            additionalInformation = null,
            show = null,
            totalSpotModel = 200,
            freeSpots = 100,
            totalChargingSpots = null,
            isOpen = true,
            listOfSpots = listOf(
                OneWidgetParkingOccupancyInfoDetail("normal", 50, 30, 20),
                OneWidgetParkingOccupancyInfoDetail("handicaped", 20, 20, 0),
                OneWidgetParkingOccupancyInfoDetail("charging",  30, 20, 10),
            ),
            occupiedSpotModel = 19,
            notAvailableSpots = null
        ))

        // The same generalPairs list fills five DetailsInformationModel sections and the
        // single-entry tickets list, while tariffs takes free text instead.
        OneDetailModel(
            header = header,
            openingHours = openingHours,
            map = map,
            parking = ParkingDetailsModel(
                freeParker = freeParkingModel,
                information = DetailsInformationModel("Information", generalPairs),
                parkingOffer = DetailsInformationModel("Parkplatzangebote", generalPairs),
                service = DetailsInformationModel("Service", generalPairs),
                tickets = listOf(DetailsInformationModel("Title", generalPairs)),
                tariffs = FreeTextModel("Tarife", "Description"),
                tariffInformation = DetailsInformationModel("Tarifzusatz", generalPairs)
            )
        )
    }
