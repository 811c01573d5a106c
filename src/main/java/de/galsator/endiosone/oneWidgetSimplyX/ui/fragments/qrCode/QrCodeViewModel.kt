/*
 * Turns a card RFID string into a black-and-white QR bitmap off the main thread and publishes it
 * through the inherited state. generateQrCode first emits Loading, then encodes the string with
 * fixed hints, copies the bit matrix pixel by pixel into a bitmap, and emits Success. A null RFID
 * or any encoding failure still ends in Success, carrying a null bitmap rather than an error
 * state.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.qrCode

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color

import androidx.lifecycle.viewModelScope

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel

import kotlinx.coroutines.launch

internal class QrCodeViewModel(
    application: Application,
    private val contextProvider: CoroutineContextProvider
) : StatefulViewModel<Bitmap?>(application) {

    /**
     * Margin 0 leaves no white border around the code inside the 400 by 400 image.
     */
    private val qRCodeParameters = mapOf(
        EncodeHintType.CHARACTER_SET to "ISO-8859-1",
        EncodeHintType.DATA_MATRIX_SHAPE to SymbolShapeHint.FORCE_SQUARE,
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
        EncodeHintType.MARGIN to 0
    )

    fun generateQrCode(cardRfid: String?) {
        viewModelScope.launch(contextProvider.io()) {
            _localState.emit(VmState.Loading())

            val bitmap = cardRfid?.let {
                // Any exception from encoding or bitmap creation becomes null through getOrNull,
                // so the coroutine never fails.
                runCatching {
                    val matrix = MultiFormatWriter().encode(
                        it, BarcodeFormat.QR_CODE, QR_IMAGE_SIZE, QR_IMAGE_SIZE, qRCodeParameters
                    )

                    // Sized from the matrix, which the writer scales to the requested 400 pixels.
                    val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)

                    for (i in 0 until bitmap.width)
                        for (j in 0 until bitmap.height)
                            bitmap.setPixel(i, j, if (matrix.get(i, j)) Color.BLACK else Color.WHITE)

                    bitmap
                }.getOrNull()
            }

            _localState.emit(VmState.Success(bitmap))
        }
    }

    companion object {
        private const val QR_IMAGE_SIZE = 400
    }
}
