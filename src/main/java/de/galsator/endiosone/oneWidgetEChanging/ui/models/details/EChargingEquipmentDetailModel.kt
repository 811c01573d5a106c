/*
 * Groups a titled equipment with its current type, power and payment properties, each given as an
 * icon, title and subtitle entry.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.models.details

data class EChargingEquipmentDetailModel(
    val title: String,
    val currentTypeDetailModel: EChargingPropertyDetailModel,
    val powerDetailModel: EChargingPropertyDetailModel,
    val paymentDetailModel: EChargingPropertyDetailModel
)
