/*
 * Converts a scan image into a Base64 string of its bitmap, compressed as JPEG at full quality.
 */
package de.galsator.oneWidgetAnylineShared.ui.extensions

import android.graphics.Bitmap
import android.util.Base64
import io.anyline2.image.AnylineImage
import java.io.ByteArrayOutputStream

private const val IMAGE_QUALITY = 100

fun AnylineImage.toBase64String(): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    this.bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()
    // Base64.DEFAULT wraps the output with line breaks.
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}
