/*
 * Adds one equally wide text view per time string to a view group, showing each time without its
 * seconds.
 */
package de.galsator.endiosone.oneWidgetCinema.utils

import android.annotation.SuppressLint
import android.widget.LinearLayout

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import de.galsator.endiosone.foundation.views.OneTextView

@SuppressLint("SetTextI18n")
internal fun ViewGroup.generateTimesView(times: List<String>?, textColor: Int) {
    // A null list adds nothing; views are appended after any existing children.
    times?.forEach { time ->
        addView(OneTextView(context).apply {
            setTextStyle(7)
            setTextColor(textColor)
            // drop the trailing seconds part (":ss")
            text = time.substring(0, time.length - 3)
            // Zero width with weight 1 makes all added time views share the row width equally.
            layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1F)
        })
    }
}
