/*
 * Reads the payment flow's success and error screen texts and images from the tile configuration
 * once, at construction. Text values fall back to an empty string on a null lookup, while the two
 * image values stay nullable, so an unset image reaches callers as null. The title reuses the
 * booking overview's title key. The error headline, image and description keys are the same ones
 * ErrorBottomSheetValues reads for its payment sheet.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

import de.galsator.endiosone.foundation.model.tile.TileData

class PaymentConfigValues(tileData: TileData) {
    private companion object Keys {
        private const val PAYMENT_TITLE = "overviewTitle"
        private const val PAYMENT_SUCCESS_TITLE = "paymentSuccessTitle"
        private const val PAYMENT_SUCCESS_HEADLINE = "paymentSuccessHeadline"
        private const val PAYMENT_SUCCESS_IMAGE = "paymentSuccessImage"
        private const val PAYMENT_SUCCESS_DESCRIPTION = "paymentSuccessDescription"
        private const val PAYMENT_ERROR_TITLE = "paymentErrorTitle"
        private const val PAYMENT_ERROR_HEADLINE = "paymentErrorHeadline"
        private const val PAYMENT_ERROR_IMAGE = "paymentErrorImage"
        private const val PAYMENT_ERROR_DESCRIPTION = "paymentErrorDescription"
    }

    val title = tileData.configValue(PAYMENT_TITLE).orEmpty()
    val successTitle = tileData.configValue(PAYMENT_SUCCESS_TITLE).orEmpty()
    val successHeadline = tileData.configValue(PAYMENT_SUCCESS_HEADLINE).orEmpty()
    val successImage = tileData.configValue(PAYMENT_SUCCESS_IMAGE)
    val successDescription = tileData.configValue(PAYMENT_SUCCESS_DESCRIPTION).orEmpty()
    val errorTitle = tileData.configValue(PAYMENT_ERROR_TITLE).orEmpty()
    val errorHeadline = tileData.configValue(PAYMENT_ERROR_HEADLINE).orEmpty()
    val errorImage = tileData.configValue(PAYMENT_ERROR_IMAGE)
    val errorDescription = tileData.configValue(PAYMENT_ERROR_DESCRIPTION).orEmpty()
}
