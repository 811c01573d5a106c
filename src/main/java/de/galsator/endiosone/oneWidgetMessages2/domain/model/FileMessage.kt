/*
 * Immutable, parcelable record of one attached file (type, inline content, download link and
 * name), compared by value across all four fields.
 */
package de.galsator.endiosone.oneWidgetMessages2.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileMessage (
    val mimeType: String?,
    val content: String?,
    val downloadLink: String?,
    val fileName: String = ""
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here, since its javaClass is null and can never equal this class.
        if (javaClass != other?.javaClass) return false

        other as FileMessage

        if (mimeType != other.mimeType) return false
        if (content != other.content) return false
        if (downloadLink != other.downloadLink) return false
        if (fileName != other.fileName) return false

        return true
    }
}
