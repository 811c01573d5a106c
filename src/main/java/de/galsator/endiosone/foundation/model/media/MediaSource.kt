/*
 * Describes one media item by its type and URL, and can be parceled to pass it between Android
 * components. Only id, mediaType and url are written to the parcel. replay, loadingOptions and
 * content go back to their defaults when the object is rebuilt from a parcel.
 */
package de.galsator.endiosone.foundation.model.media

import android.graphics.Bitmap
import android.os.Parcelable
import androidx.annotation.Keep
import de.galsator.endiosone.foundation.core.Optional
import de.galsator.endiosone.foundation.core.none
import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import java.io.File
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MediaSource(
    val id: Int? = null,
    val mediaType: MediaType = MediaType.IMAGE,
    val url: String?,
) : Parcelable {
    @IgnoredOnParcel
    var replay: Optional<Boolean> = none()
    @IgnoredOnParcel
    var loadingOptions: ImageLoadingOptions = ImageLoadingOptions.Builder()
        .withError(de.galsator.endiosone.foundation.image.R.drawable.default_image)
        .build()
    @IgnoredOnParcel
    var content: Content? = null

    enum class MediaType(val type: String) {
        IMAGE("IMAGE"), PDF("PDF"), VIDEO("VIDEO"), UNKNOWN("unknown");

        companion object {
            /**
             * Matches the exact, case-sensitive type string, so null or any other value, such as
             * lowercase "image", gives UNKNOWN.
             */
            fun fromType(type: String?): MediaType {
                return when (type) {
                    IMAGE.type -> IMAGE
                    VIDEO.type -> VIDEO
                    PDF.type -> PDF
                    else -> {
                        UNKNOWN
                    }
                }
            }
        }
    }

    /**
     * Media that is already held locally, either as a file or as a bitmap; both may be null.
     */
    data class Content(val fileLocal: File? = null, val bitmap: Bitmap? = null)
}
