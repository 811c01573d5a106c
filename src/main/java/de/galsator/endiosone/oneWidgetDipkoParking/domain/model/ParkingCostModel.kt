/*
 * Holds a parking price, duration, loyalty-points price and price breakdown; createEmpty gives an
 * all-zero placeholder with an empty breakdown.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

data class ParkingCostModel(
    val price : Double,
    val duration: Double,
    val loyaltyPointsPrice  : Double,
    val priceDetail : PriceDetailModel
)
{
    companion object {
        fun createEmpty(): ParkingCostModel {
            return ParkingCostModel(0.0, 0.0, 0.0,PriceDetailModel.createEmpty())
        }
    }
}
