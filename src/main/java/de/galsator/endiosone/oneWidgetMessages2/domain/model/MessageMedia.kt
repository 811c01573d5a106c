/*
 * Mutable, parcelable holder for a message's visual media: a decoded bitmap, an image URL, a PDF
 * file and a fallback image URL, compared field by field.
 */
package de.galsator.endiosone.oneWidgetMessages2.domain.model

import android.graphics.Bitmap
import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageMedia(
    var bitmap: Bitmap? = null,
    var imageUrl: String? = null,
    var pdfFile: File? = null,
    var defaultImageUrl: String? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageMedia

        if (bitmap != other.bitmap) return false
        if (imageUrl != other.imageUrl) return false
        if (pdfFile != other.pdfFile) return false
        if (defaultImageUrl != other.defaultImageUrl) return false

        return true
    }
}
