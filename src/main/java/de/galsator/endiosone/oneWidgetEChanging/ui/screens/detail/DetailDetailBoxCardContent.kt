/*
 * The content of the charging point's equipment card: one DetailRow each for current type, power
 * and payment, with a divider above every row but the first.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import de.galsator.endiosone.oneWidgetEChanging.ui.models.details.EChargingEquipmentDetailModel

@Composable
fun DetailDetailBoxCardContent(equipmentDetail: EChargingEquipmentDetailModel) = Column {
    DetailRow(property = equipmentDetail.currentTypeDetailModel, hasDivider = false)
    DetailRow(property = equipmentDetail.powerDetailModel, hasDivider = true)
    DetailRow(property = equipmentDetail.paymentDetailModel, hasDivider = true)
}
