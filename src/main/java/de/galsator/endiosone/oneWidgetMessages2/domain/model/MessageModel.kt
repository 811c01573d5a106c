/*
 * Parcelable value for one displayed message, bundling text, timestamp, identifiers, attached
 * files, an optional overview image, media, and grouping data for a list header. Equality compares
 * every constructor field and hands nested files and media to their own equals.
 */
package de.galsator.endiosone.oneWidgetMessages2.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageModel(
    val title: String? = null,
    val body: String? = null,
    val date: Long = 0,
    val type: String? = "",
    val objectHash: String? = "",
    val id: String? = "",
    val overviewImage:FileMessage? = null,
    val files: List<FileMessage>? = null,
    val headerTitle: String? = null,
    val isFirstInGroup: Boolean = false,
    val media: MessageMedia? = null,
): Parcelable {

    /**
     * Declared in the body, so it is neither parcelled nor part of equality; it yields null when
     * files is null or empty.
     */
    val recentFile: FileMessage?
        get() = files?.firstOrNull()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageModel

        if (title != other.title) return false
        if (body != other.body) return false
        if (date != other.date) return false
        if (type != other.type) return false
        if (objectHash != other.objectHash) return false
        if (id != other.id) return false
        if (overviewImage != other.overviewImage) return false
        // List equality checks size, order and each FileMessage in turn.
        if (files != other.files) return false
        if (headerTitle != other.headerTitle) return false
        if (isFirstInGroup != other.isFirstInGroup) return false
        if (media != other.media) return false

        return true
    }
}
