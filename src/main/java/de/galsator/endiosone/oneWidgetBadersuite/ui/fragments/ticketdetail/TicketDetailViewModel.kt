/*
 * Builds the rows of an order's detail list and renders a text as a QR code bitmap. Both methods
 * are stateless apart from the shared encoder hints, so they can be called in any order.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.ticketdetail

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteOrder
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.priceString

import java.text.NumberFormat
import java.util.Locale

class TicketDetailViewModel(application: Application) : StatefulViewModel<Void>(application) {

    /**
     * Encoder hints shared by every QR code: ISO-8859-1 text, error correction level Q and a
     * margin of 0 so no extra white border is added around the code.
     */
    private val parameters = mapOf(
            EncodeHintType.CHARACTER_SET to "ISO-8859-1",
            EncodeHintType.DATA_MATRIX_SHAPE to SymbolShapeHint.FORCE_SQUARE,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
            EncodeHintType.MARGIN to 0
    )


    /**
     * Any failure during encoding or bitmap creation is caught and turned into null, so callers
     * must handle a missing image.
     */
    internal fun generateQrCode(data: String): Bitmap? {
        return try {
            val writer = MultiFormatWriter()
            val matrix = writer.encode(data, BarcodeFormat.QR_CODE, QR_IMAGE_SIZE, QR_IMAGE_SIZE, parameters)

            // The bitmap takes its size from the returned matrix rather than from the requested
            // size, so each matrix cell maps to exactly one pixel.
            val bmp = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            for (x in 0 until bmp.width) {
                for (y in 0 until bmp.height) {
                    // A set bit is drawn black and a clear bit white.
                    bmp.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }

            bmp
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Rows are added in a fixed order. Location and price are always added. Ticket number and
     * owner are added only when they are not blank, and amount only when it is above 1.
     */
    fun getDetailItems(order: BadersuiteOrder): List<OrderDetailItem> {
        val orderItems = ArrayList<OrderDetailItem>()
        orderItems.add(OrderDetailItem(order.location, R.string.badersuite_order_detail_description_location, R.drawable.badersuite_ic_pool))
        order.articleNumber
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    orderItems.add(OrderDetailItem(it, R.string.badersuite_order_detail_description_ticket, R.drawable.badersuite_ic_ticket))
                }
        // The second let is not safe-called, so the price row is added even when priceGross is
        // null, and its text is then null.
        order.priceGross
                ?.let { it.priceString }
                .let {
                    orderItems.add(OrderDetailItem(it, R.string.badersuite_order_detail_description_price, R.drawable.badersuite_ic_price))
                }
        // The amount uses German digit grouping, so 1500 is formatted as "1.500" before it goes
        // into the string resource.
        order.amount
                ?.takeIf { it > 1 }
                ?.let { getContext().getString(R.string.badersuite_order_amount, NumberFormat.getInstance(Locale.GERMAN).format(it)) }
                ?.let {
                    orderItems.add(OrderDetailItem(it, R.string.badersuite_order_detail_description_amount, R.drawable.badersuite_ic_owner))
                }
        order.ticketCustomerName
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    orderItems.add(OrderDetailItem(it, R.string.badersuite_order_detail_description_owner, R.drawable.badersuite_ic_owner))
                }
        return orderItems
    }

    companion object {
        /**
         * Requested width and height in pixels, so the code is always square.
         */
        private const val QR_IMAGE_SIZE = 400
    }
}
