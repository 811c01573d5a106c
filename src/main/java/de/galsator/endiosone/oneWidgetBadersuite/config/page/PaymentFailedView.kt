/*
 * Collects the payment-failure page's description, headline, image and navigation strings from the
 * tile configuration, defaulting each to empty, and exposes them only as one ErrorArgs.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs

class PaymentFailedView(tileData: TileData) {
    /**
     * These fields stay private because only errorArgs is public; the values are fixed once the
     * object is built.
     */
    private val paymentFailedDescription = tileData.configValue(PAYMENT_FAILED_DESCRIPTION) ?: ""
    private val paymentFailedHeadline = tileData.configValue(PAYMENT_FAILED_HEADLINE) ?: ""
    private val paymentFailedImage = tileData.configValue(PAYMENT_FAILED_IMAGE) ?: ""
    private val paymentFailedNav = tileData.configValue(PAYMENT_FAILED_NAV) ?: ""
    /**
     * Uses the same argument order as ErrorView.
     */
    val errorArgs =
        ErrorArgs(paymentFailedNav, paymentFailedHeadline, paymentFailedImage, paymentFailedDescription)

    companion object Keys {
        private const val PAYMENT_FAILED_DESCRIPTION = "paymentFailedDescription"
        private const val PAYMENT_FAILED_HEADLINE = "paymentFailedHeadline"
        private const val PAYMENT_FAILED_IMAGE = "paymentFailedImage"
        private const val PAYMENT_FAILED_NAV = "paymentFailedNav"
    }
}
