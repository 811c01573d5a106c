/*
 * Builds the generic detail-screen model for one charging point of a station from network response
 * data, configured texts, an image and contact details. toDetailModel assembles the header,
 * address info, map, equipment section and contacts, and hands the equipment section to
 * toEChargingDetailModels. Both functions fetch strings through the shared getString and
 * getContext helpers, so a context must be available when they run.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.models.mappers

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContact
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContactModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoTextLineModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Address
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.ChargingPoint
import de.galsator.endiosone.oneWidgetEChanging.ui.config.details.Details
import de.galsator.endiosone.oneWidgetEChanging.ui.models.toOneDetailMapModel
import de.galsator.endiosone.oneWidgetEChanging.ui.models.details.EChargingDetailModel
import de.galsator.endiosone.oneWidgetEChanging.ui.models.details.EChargingEquipmentDetailModel
import de.galsator.endiosone.oneWidgetEChanging.ui.models.details.EChargingPropertyDetailModel

/**
 * Station values are passed in because the charging point itself supplies only connections,
 * occupancy, current types and power. The subtitle puts the station name into the title resource;
 * if that resource is missing, the format string falls back to empty and the subtitle is empty.
 * The street line joins street and house number with a space, so "Hauptstraße" and "5" give
 * "Hauptstraße 5". Contacts always appear in the order phone, email, website, and each carries a
 * fixed type key.
 */
fun ChargingPoint.toDetailModel(
    stationName: String,
    stationAuthenticationModesDisplayText: String,
    chargingPointName: String,
    stationAddress: Address,
    detailsConfigValues: Details,
): OneDetailModel =
    OneDetailModel(
        headerModel = OneDetailHeaderModel(
            name = chargingPointName,
            subTitle = String.format(getString(R.string.e_charging_details_title) ?: "", stationName),
            mediaSource = MediaSource(0, MediaSource.MediaType.IMAGE, detailsConfigValues.image),
        ),
        infoModel = OneDetailInfoModel(
            placeName = stationName,
            placeStreet = listOf(stationAddress.street, stationAddress.houseNumber).filterNot { it.isNullOrEmpty() }.joinToString(" "),
            placeZip = stationAddress.zip,
            placeCity = stationAddress.city,
        ).apply {
            // The first line joins connector formats with a middle dot, so connections "Type 2"
            // and "CCS" give "Type 2 · CCS", and no connections give empty text. The second line
            // takes both its text and its icon from occupancy: true shows the point as not
            // available with a close icon, and false shows it as available with the plug icon.
            additionalLines = listOf(
                OneDetailInfoTextLineModel(
                    text = chargingPointConnection.joinToString(" · ") { it.connectorFormat },
                    icon = R.drawable.ic_plug_type,
                ),
                OneDetailInfoTextLineModel(
                    text = getString(if (occupancy) R.string.e_charging_detail_charging_point_not_available
                    else R.string.e_charging_detail_charging_point_available) ?: "",
                    icon = if (occupancy) R.drawable.ic_close else R.drawable.ic_available_plugs,
                )
            )
        },
        mapModel = stationAddress.toOneDetailMapModel(),
        customModel = toEChargingDetailModels(
            details = detailsConfigValues,
            stationAuthenticationModesDisplayText = stationAuthenticationModesDisplayText
        ),
        contactModel = OneDetailContactModel(
            listOf(
                OneDetailContact(
                    getContext().getString(R.string.e_charging_detail_title_phone),
                    detailsConfigValues.phone,
                    "PHONE_NUMBER"
                ),
                OneDetailContact(
                    getContext().getString(R.string.e_charging_detail_title_email),
                    detailsConfigValues.mail,
                    "EMAIL"
                ),
                OneDetailContact(
                    getContext().getString(R.string.e_charging_detail_title_website),
                    detailsConfigValues.url,
                    "WEBSITE_URL"
                ),
            )
        ),
    )

/**
 * Missing current types produce an empty string rather than the text "null". Power is printed
 * unchanged with a unit appended, so a maxPower of 22 gives "22 kW". The payment text is used
 * exactly as the caller passes it in.
 */
fun ChargingPoint.toEChargingDetailModels(
    details: Details, stationAuthenticationModesDisplayText: String
): EChargingDetailModel = EChargingDetailModel(
    equipmentDetailModel = EChargingEquipmentDetailModel(
        title = details.headline2Title,
        currentTypeDetailModel = EChargingPropertyDetailModel(
            icon = R.drawable.ic_e_charging_current_type,
            title = details.headlineCurrent,
            subtitle = currentTypeTexts?.joinToString(" · ") ?: ""
        ),
        powerDetailModel = EChargingPropertyDetailModel(
            icon = R.drawable.ic_power,
            title = details.headlinePower,
            subtitle = "$maxPower kW"
        ),
        paymentDetailModel = EChargingPropertyDetailModel(
            icon = R.drawable.ic_payment,
            title = details.headlinePayment,
            subtitle = stationAuthenticationModesDisplayText
        ),
    )
)
