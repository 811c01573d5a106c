/*
 * Converts images picked by content Uri into Bitmaps and into compact Base64 JPEG text. It also
 * reads a content Uri's display name and builds rounded rectangle backgrounds. A typical flow
 * decodes a Uri to a Bitmap and then encodes it to a string.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions

import android.content.ContentResolver
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.utils.toPx
import java.io.ByteArrayOutputStream

fun Uri.toBitmap(contentResolver: ContentResolver): Bitmap =
    if (Build.VERSION.SDK_INT >= 28) {
        val source = ImageDecoder.createSource(contentResolver, this)
        ImageDecoder.decodeBitmap(source)
    } else {
        @Suppress("DEPRECATION")
        this.let { MediaStore.Images.Media.getBitmap(contentResolver, this) }
    }

private const val BITMAP_COMPRESSION_QUALITY = 100

/**
 * A null bitmap writes nothing, so the stream stays empty and the result is an empty string.
 */
val Bitmap?.toBase64Image: String
    get() =
        ByteArrayOutputStream()
            .also {
                this?.compress(
                    Bitmap.CompressFormat.JPEG,
                    BITMAP_COMPRESSION_QUALITY,
                    it,
                )
            }.toByteArray()
            .run {
                // Default Base64 breaks lines every 76 characters; removing whitespace yields one
                // unbroken line.
                Base64
                    .encodeToString(this, Base64.DEFAULT)
                    .filterNot(Char::isWhitespace)
                    .ifEmpty { "" }
            }

/**
 * Given "photo.png" and ".jpg", the result is "photo.jpg". A name without a dot is kept whole and
 * gets the extension appended.
 */
fun Uri.getFileName(
    contentResolver: ContentResolver,
    fileExtension: String = "",
): String {
    // If the query returns no cursor, the name is empty.
    val fileName: String =
        contentResolver.query(this, null, null, null, null)?.use {
            val column = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (it.moveToFirst()) it.getString(column) else null
        } ?: ""
    // Without an extension the name is kept; otherwise its own extension is replaced
    return fileName.takeIf { fileExtension.isEmpty() }
        ?: (fileName.substringBeforeLast('.') + fileExtension)
}

const val BADGE_ICON_CORNER_RADIUS = 10f

fun getCorneredDrawable(
    colorStateList: ColorStateList,
    radius: Float? = null,
) = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    // Without an explicit radius, the theme's view-group corner radius is converted to pixels.
    cornerRadius = radius ?: ThemeComponent.attributes.viewGroup.dimens?.corner?.radius.toPx().toFloat()
    color = colorStateList
}
