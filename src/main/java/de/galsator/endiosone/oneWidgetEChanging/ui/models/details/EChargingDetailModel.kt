/*
 * Holds the equipment details of one e-charging detail model.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.models.details

data class EChargingDetailModel(
    val equipmentDetailModel: EChargingEquipmentDetailModel
)
