/*
 * Holds the config keys for the payment change bounds and the defaults used when a bound is
 * missing or unparsable.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.config

object EditPaymentConstants {
    const val JSON_KEY_MIN_INCREASE = "minIncrease"
    const val JSON_KEY_MIN_INCREASE_PRICE_TYPE = "minIncreaseDashboardPriceType"
    const val JSON_KEY_MAX_INCREASE = "maxIncrease"
    const val JSON_KEY_MAX_INCREASE_PRICE_TYPE = "maxIncreaseDashboardPriceType"
    const val JSON_KEY_MIN_DECREASE = "minDecrease"
    const val JSON_KEY_MIN_DECREASE_PRICE_TYPE = "minDecreaseDashboardPriceType"
    const val JSON_KEY_MAX_DECREASE = "maxDecrease"
    const val JSON_KEY_MAX_DECREASE_PRICE_TYPE = "maxDecreaseDashboardPriceType"

    /**
     * This is one float step below Float.MAX_VALUE, so by default the minimum increase sits just
     * under the maximum increase.
     */
    val DEFAULT_MIN_INCREASE = Math.nextAfter(Float.MAX_VALUE, Double.NEGATIVE_INFINITY)

    const val DEFAULT_MAX_INCREASE = Float.MAX_VALUE

    /**
     * This is the smallest positive float, so by default the minimum decrease sits just above the
     * maximum decrease of 0.
     */
    val DEFAULT_MIN_DECREASE = Math.nextUp(0f)

    const val DEFAULT_MAX_DECREASE = 0f

    const val MIN_ADJUSTMENT_STEP = 0.01f
}
