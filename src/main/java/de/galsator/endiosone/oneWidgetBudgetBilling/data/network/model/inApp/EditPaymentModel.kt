/*
 * Holds the bounds within which a contract group's payment may change, and moves an entered amount
 * to the closest allowed one. The decrease band runs from maxDecrease up to minDecrease, the
 * increase band runs from minIncrease up to maxIncrease, and currentPayment itself is also
 * allowed.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

import kotlin.math.abs
import kotlin.math.min
import kotlin.ranges.ClosedRange

data class EditPaymentModel(
    val groupObjectHash: String?,
    val groupId: String,
    val currentPayment: Float,
    val maxDecrease: Float,
    val maxIncrease: Float,
    val minDecrease: Float,
    val minIncrease: Float
) {
    companion object {
        fun dummyEditPaymentModel() =
            EditPaymentModel(
                null,
                "",
                0f,
                0f,
                0f,
                0f,
                0f
            )
    }

    /**
     * maxDecrease is the lower end here, so it is the smallest payment allowed.
     */
    val decreaseRange: ClosedRange<Float> = maxDecrease..minDecrease
    val increaseRange: ClosedRange<Float> = minIncrease..maxIncrease

    fun isValidPaymentValue(value: Float): Boolean =
        value == currentPayment || value in decreaseRange || value in increaseRange

    fun findNearestValidPaymentValue(value: Float): Float {
        if(isValidPaymentValue(value)) return value

        // Picks the candidate with the smallest distance, and a tie goes to the earliest entry in
        // this order. For example, with current 100 and bands 50..99.99 and 100.01..200, input
        // 100.005 gives 100 and input 30 gives 50.
        return listOf(
            currentPayment to abs(currentPayment - value),
            maxDecrease to abs(maxDecrease - value),
            minDecrease to abs(minDecrease - value),
            maxIncrease to abs(maxIncrease - value),
            minIncrease to abs(minIncrease - value)
        ).map { it.second }.reduce { acc, diff -> min(acc, diff) }.let { minimalDifference ->
            listOf(
                currentPayment to abs(currentPayment - value),
                maxDecrease to abs(maxDecrease - value),
                minDecrease to abs(minDecrease - value),
                maxIncrease to abs(maxIncrease - value),
                minIncrease to abs(minIncrease - value)
            ).firstOrNull { it.second == minimalDifference }!!.first
        }
    }
}
