/*
 * Turns the tile's configured error texts and images into ErrorBottomSheetFragmentArgs for three
 * kinds of error sheet, plus a fixed no-connection sheet built from string resources. All config
 * values are read once at construction. The tile may be null, in which case every lookup yields
 * null; the headlines and the generic description then fall back to empty strings. Each mapper
 * fills the builder in the same order: title, description, image, button text, and a final null
 * argument.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

import android.content.Context
import de.galsator.endiosone.foundation.fragment.R
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.ErrorBottomSheetFragmentArgs

class ErrorBottomSheetValues(tileData: TileData?) {
    private companion object Keys {
        private const val ERROR_TITLE = "errorTitle"
        private const val ERROR_DESCRIPTION = "errorDescription"
        private const val ERROR_IMAGE = "errorImage"

        private const val TICKET_PICKER_BS_HEADLINE = "ticketPickerBSHeadline"
        private const val TICKET_PICKER_BS_DESCRIPTION = "ticketPickerBSDescription"
        private const val TICKET_PICKER_BS_IMAGE = "ticketPickerBSImage"

        private const val PAYMENT_ERROR_HEADLINE = "paymentErrorHeadline"
        private const val PAYMENT_ERROR_IMAGE = "paymentErrorImage"
        private const val PAYMENT_ERROR_DESCRIPTION = "paymentErrorDescription"
    }

    /**
     * The safe call makes a null tile produce null, which orEmpty then turns into an empty string;
     * the image values skip orEmpty and stay nullable.
     */
    private val errorTitle = tileData?.configValue(ERROR_TITLE).orEmpty()
    private val errorDescription = tileData?.configValue(ERROR_DESCRIPTION).orEmpty()
    private val errorImage = tileData?.configValue(ERROR_IMAGE)

    private val ticketPickerBSHeadline = tileData?.configValue(TICKET_PICKER_BS_HEADLINE).orEmpty()
    /**
     * Unlike the generic error description, this one and the payment description stay null when
     * unset.
     */
    private val ticketPickerBSDescription = tileData?.configValue(TICKET_PICKER_BS_DESCRIPTION)
    private val ticketPickerBSImage = tileData?.configValue(TICKET_PICKER_BS_IMAGE)

    private val paymentErrorHeadline = tileData?.configValue(PAYMENT_ERROR_HEADLINE).orEmpty()
    private val paymentErrorImage = tileData?.configValue(PAYMENT_ERROR_IMAGE)
    private val paymentErrorDescription = tileData?.configValue(PAYMENT_ERROR_DESCRIPTION)

    /**
     * textOk defaults to null and is passed through unchanged as the button text.
     */
    fun mapToDefaultArgs(textOk: String? = null): ErrorBottomSheetFragmentArgs {
        return ErrorBottomSheetFragmentArgs.Builder(
            errorTitle,
            errorDescription,
            errorImage,
            textOk,
            null
        )
            .build()
    }

    fun mapToTicketsArgs(textOk: String? = null): ErrorBottomSheetFragmentArgs {
        return ErrorBottomSheetFragmentArgs.Builder(
            ticketPickerBSHeadline,
            ticketPickerBSDescription,
            ticketPickerBSImage,
            textOk,
            null
        )
            .build()
    }

    fun mapToPaymentArgs(textOk: String? = null): ErrorBottomSheetFragmentArgs {
        return ErrorBottomSheetFragmentArgs.Builder(
            paymentErrorHeadline,
            paymentErrorDescription,
            paymentErrorImage,
            textOk,
            null
        )
            .build()
    }

    /**
     * Reads no tile data. The texts come from the foundation module's resources and the button
     * uses the platform's OK label, so this works even when the tile was null.
     */
    fun mapToNoInternetConnection(context: Context): ErrorBottomSheetFragmentArgs {
        return ErrorBottomSheetFragmentArgs.Builder(
            context.getString(R.string.title_no_connection),
            context.getString(R.string.message_no_connection),
            null,
            context.getString(android.R.string.ok),
            null
        )
            .build()
    }
}
