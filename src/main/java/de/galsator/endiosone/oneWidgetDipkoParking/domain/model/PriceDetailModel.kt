/*
 * Breaks a price into cap, rate, fee and duration limits plus the rate's unit; createEmpty zeroes
 * every number and uses UNKNOWN as the unit.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

data class PriceDetailModel(
    val maxPrice: Double,
    val maxRate: Double,
    val transactionFee: Double,
    val minParkingDuration: Double,
    val freeParkingDuration: Double,
    val rateUnitType : RateUnitTypeModel
) {
    companion object {
        fun createEmpty(): PriceDetailModel {
            return PriceDetailModel(0.0, 0.0, 0.0, 0.0, 0.0, RateUnitTypeModel.UNKNOWN)
        }
    }
}
