/*
 * Bundles all detail sections into one value; only free parking may be null, and tariffs are
 * several titled groups.
 */
package de.galsator.endiosone.oneWidgetParking.utils.model

data class ParkingDetailsModel(
    val freeParking: FreeParkingModel?,
    val information: DetailsInformationModel,
    val offers: DetailsInformationModel,
    val services: DetailsInformationModel,
    val tariffs: List<DetailsInformationModel>,
    val tariffsFreeText: FreeTextModel,
    val declarations: DetailsInformationModel,
)
