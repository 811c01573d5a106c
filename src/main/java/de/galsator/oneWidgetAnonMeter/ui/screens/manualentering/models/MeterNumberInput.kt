/*
 * Holds one meter reading with its OBIS code, label, value, unit, hash and an optional scanned
 * bitmap. It can turn that bitmap into a whitespace-free Base64 PNG string, and the extension
 * fills a missing value from a matching list entry.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models

import android.graphics.Bitmap
import android.util.Base64

import java.io.ByteArrayOutputStream

data class MeterNumberInput(
    val obisNumber: String? = null,
    val obisLabel: String? = null,
    var value: Double? = null,
    val unit: String? = null,
    val objectHash: String? = null,
    val scannedImage: Bitmap? = null
) {
    var base64Image: String? = null

    fun setBase64Image() {
        val byteArrayOutputStream = ByteArrayOutputStream()
        scannedImage?.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT)
            .filterNot { it.isWhitespace() }
        // With no scannedImage nothing is compressed, so the encoded string is empty and
        // base64Image ends up null rather than "".
        base64Image = encodedImage.ifEmpty { null }
    }
}

fun MeterNumberInput.adjustResults(updatedList: List<MeterNumberInput>) {
    // An existing value always wins; only a null value is taken from the first list entry whose
    // obisNumber matches.
    value = value ?: updatedList.find { it.obisNumber == obisNumber }?.value
}
