/*
 * Derives display values from a MessageModel: German medium-style dates with or without a resource
 * label, a bitmap decoded from the Base64 overview image, and whether the message falls in an
 * earlier calendar year.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The date is interpreted as epoch milliseconds and inserted into the messages_date_format string
 * resource.
 */
internal fun MessageModel.getDateFormatted(resources: Resources): String {
    val date = SimpleDateFormat
        .getDateInstance(DateFormat.MEDIUM, Locale.GERMAN)
        .format(Date(this.date))
    return resources.getString(R.string.messages_date_format, date)
}

internal fun MessageModel.getDateFormattedWithoutLabel(): String? {
    val date = date.toString()
    return if (date.isNotEmpty())
        SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN)
            .format(Date(this.date))
    else null
}

/**
 * Returns null when there is no overview image or the Base64 is invalid. BitmapFactory may also
 * return null for bytes it cannot decode.
 */
internal fun MessageModel.getBitmap(): Bitmap? {
    var bitmap: Bitmap? = null
    val content: String? = overviewImage?.content
    return if (content != null) {
        try {
            val decodedBytes: ByteArray = Base64.decode(content, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            bitmap
        } catch (e: IllegalArgumentException) {
            Log.e("MessageModel", "Decoding Base64 failed: ${e.message}", e)
            null
        }
    } else {
        bitmap
    }
}

/**
 * Only calendar years in the default time zone are compared. A message from 31 December counts as
 * old the next day.
 */
internal fun MessageModel.isMessageOld(): Boolean {
    return Calendar.getInstance().apply {
        timeInMillis = this@isMessageOld.date
    }.get(Calendar.YEAR) < Calendar.getInstance().get(Calendar.YEAR)
}
