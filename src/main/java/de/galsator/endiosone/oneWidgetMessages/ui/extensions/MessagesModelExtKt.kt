/*
 * Extension helpers that turn a MessagesModel into display values: a formatted date string, a
 * decoded image bitmap, and flags for recent and previous-year messages. All of them read the
 * model's date as epoch milliseconds.
 */
package de.galsator.endiosone.oneWidgetMessages.ui.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import de.galsator.endiosone.oneWidgetMessages.R
import de.galsator.endiosone.oneWidgetMessages.domain.model.MessagesModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The date is always formatted in German medium style, whatever the device locale, and then
 * inserted into the messages_date_format string.
 */
fun MessagesModel.getDateFormatted(resources: Resources) = resources.getString(
    R.string.messages_date_format,
    SimpleDateFormat.getDateInstance(
        SimpleDateFormat.MEDIUM,
        Locale.GERMAN
    ).format(Date(date))
)

fun MessagesModel.getBitmap(): Bitmap? {
    var bitmap: Bitmap? = null
    image?.content?.let { imageBase64 ->
        try {
            // Invalid Base64 throws IllegalArgumentException, which is logged and gives null.
            // Bytes that are not a decodable image also give null from decodeByteArray.
            val imageBytes = Base64.decode(imageBase64, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        } catch (e: IllegalArgumentException) {
            Log.e("MessagesModel", "Decoding Base64 failed: ${e.message}", e)
        }
    }
    return bitmap
}

/**
 * New means no older than N days before now. With 7, a message from 6 days ago is new and one from
 * 8 days ago is not.
 */
fun MessagesModel.isMessageNew(timeSpanNewMessages: Int) =
    date >= System.currentTimeMillis() - TimeUnit.DAYS.toMillis(
        timeSpanNewMessages.toLong()
    )

/**
 * Compares calendar years only, so a message dated 31 December counts as old on 1 January.
 */
fun MessagesModel.isMessageOld() =
    Calendar.getInstance().also { it.timeInMillis = date }.get(Calendar.YEAR) < Calendar.getInstance()
        .get(Calendar.YEAR)
