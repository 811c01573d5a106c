/*
 * Builds a fixed sample OneDetailModel once, when the top-level property is first initialized,
 * with no input and no later changes. The run block creates a header with an image media source,
 * then a map location with its title set, then three e-charging property entries. It groups those
 * entries into an equipment model, wraps that in an EChargingDetailModel, and combines header, map
 * and detail into the result.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.detail

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.ui.models.details.EChargingDetailModel
import de.galsator.endiosone.oneWidgetEChanging.ui.models.details.EChargingEquipmentDetailModel
import de.galsator.endiosone.oneWidgetEChanging.ui.models.details.EChargingPropertyDetailModel

val eChargingPreviewDetailModel: OneDetailModel = run {
    val mediaSource = MediaSource(
        0,
        mediaType = MediaSource.MediaType.IMAGE,
        url = "https://media.example/wp-content/uploads/2021/06/Office_Karriere-24b.jpg")
    val headerModel = OneDetailHeaderModel("Test name", "Subtitle", mediaSource)
    val mapModel = OneDetailMapModel(50.0, 10.0, "Musterstraße 1", "12345", "Musterstadt")
    // The title is assigned after construction, so this is the one mutable step in building the
    // sample.
    mapModel.title = "Route"

    // The three property entries use the same title and subtitle texts and differ only in their
    // drawable resource, so the icon is the only way to tell them apart on screen.
    val eChargingEquipmentDetailCurrentType = EChargingPropertyDetailModel(
        icon = R.drawable.ic_e_charging_current_type,
        title = "Current title",
        subtitle = "Current sub"
    )
    val eChargingEquipmentDetailPower = EChargingPropertyDetailModel(
        icon = R.drawable.ic_power,
        title = "Current title",
        subtitle = "Current sub"
    )
    val eChargingEquipmentDetailPaymentMethode = EChargingPropertyDetailModel(
        icon = R.drawable.ic_payment,
        title = "Current title",
        subtitle = "Current sub"
    )
    val eChargingEquipmentDetailModel = EChargingEquipmentDetailModel(
        title = "E-Charging",
        currentTypeDetailModel = eChargingEquipmentDetailCurrentType,
        powerDetailModel = eChargingEquipmentDetailPower,
        paymentDetailModel = eChargingEquipmentDetailPaymentMethode
    )

    val detailModel = EChargingDetailModel(
        equipmentDetailModel = eChargingEquipmentDetailModel
    )
    // The labelled return hands this object back as the value of run, and that value becomes the
    // property's value.
    return@run OneDetailModel(
        headerModel = headerModel,
        mapModel = mapModel,
        customModel = detailModel
    )
}
