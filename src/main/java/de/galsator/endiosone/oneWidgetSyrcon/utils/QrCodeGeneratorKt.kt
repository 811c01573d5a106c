/*
 * Encodes a string into a square QR bitmap, returning null if encoding or bitmap creation fails.
 */
@file:JvmName("QrCodeGeneratorKt")

package de.galsator.endiosone.oneWidgetSyrcon.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Shared ZXing hints: text is encoded as ISO-8859-1, error correction is level Q, and the margin
 * is zero so dark modules reach the bitmap edge.
 */
private val parameters =
    mapOf(
        EncodeHintType.CHARACTER_SET to "ISO-8859-1",
        EncodeHintType.DATA_MATRIX_SHAPE to SymbolShapeHint.FORCE_SQUARE,
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
        EncodeHintType.MARGIN to 0,
    )

/**
 * Generate a QR code bitmap for the specified [data] with a width and height of [size].
 *
 * In case of any error we return a null rather than throwing an exception.
 */
fun generateQrCode(
    data: String,
    size: Int = 200,
): Bitmap? =
    runCatching {
        // Bitmap dimensions come from the matrix, which ZXing may make larger than size when the
        // code needs more modules than fit.
        MultiFormatWriter()
            .encode(data, BarcodeFormat.QR_CODE, size, size, parameters)
            .let { matrix ->
                Bitmap.createBitmap(
                    matrix.width,
                    matrix.height,
                    Bitmap.Config.ARGB_8888,
                ).apply {
                    for (x in 0 until width) {
                        for (y in 0 until height) {
                            // Set cells are painted black and the rest white, one pixel per matrix
                            // cell.
                            setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
                        }
                    }
                }
            }
    }.getOrNull()
