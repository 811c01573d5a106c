/*
 * Identifies one PDF page by URL or local file, and carries its text content through parcels.
 */
package de.galsator.endiosone.foundation.model.media

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.File
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PdfPageInfo(val url: String? = null, val file: File? = null) : Parcelable {
    var content: String? = null

    // Custom parceler so that the body property content is parceled as well
    private companion object : Parceler<PdfPageInfo> {
        override fun PdfPageInfo.write(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeSerializable(file)
            parcel.writeString(content)
        }

        /**
         * Reads must follow the write order: url, then file (by Java serialization), then content.
         */
        override fun create(parcel: Parcel): PdfPageInfo {
            val info = PdfPageInfo(parcel.readString(), parcel.readSerializable() as File?)
            // content is not a constructor parameter, so it is set after the object is built.
            info.content = parcel.readString()
            return info
        }
    }
}
