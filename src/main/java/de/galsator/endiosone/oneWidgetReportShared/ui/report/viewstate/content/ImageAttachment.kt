/*
 * Holds an optional image Uri; bitmap and editable live outside the constructor, so equals and
 * copy ignore them.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content

import android.graphics.Bitmap
import android.net.Uri

data class ImageAttachment constructor(val uri: Uri? = null) {
    var bitmap: Bitmap? = null
    var editable: Boolean = true

    companion object {
        // Shared instance without an image
        val EMPTY = ImageAttachment(null)
    }
}
