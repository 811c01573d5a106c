/*
 * Encodes a string as a QR code using ZXing with fixed hints: ISO-8859-1 text, error correction
 * level Q and no quiet zone. It then copies the bit matrix into a black-and-white ARGB bitmap one
 * pixel at a time. Any failure while encoding or drawing makes the function return null, so
 * callers must handle a missing image.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.utils

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

private val parameters = mapOf(
    EncodeHintType.CHARACTER_SET to "ISO-8859-1",
    EncodeHintType.DATA_MATRIX_SHAPE to SymbolShapeHint.FORCE_SQUARE,
    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q, // or            L(7%), M(15%), H(30%)
    EncodeHintType.MARGIN to 0
)

@Throws(WriterException::class, ClassCastException::class)
fun generateQrCode(data: String, size: Int = 200): Bitmap? {
    return try {
        // ZXing scales modules by a whole number and centres them, so white padding can remain
        // even with a margin of 0. For example, 29 modules at size 200 scale by 6 to 174 pixels,
        // leaving 13 pixels on each side.
        val matrix = MultiFormatWriter().encode(
            data,
            BarcodeFormat.QR_CODE,
            size,
            size,
            parameters
        )
        // The size is taken from the matrix, because it can be larger than requested when the code
        // has more modules than size.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until bitmap.width) {
            for (y in 0 until bitmap.height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        bitmap
    } catch (e: Throwable) {
        // Catching Throwable also turns a WriterException, for example from data that is too long,
        // into null.
        null
    }
}
