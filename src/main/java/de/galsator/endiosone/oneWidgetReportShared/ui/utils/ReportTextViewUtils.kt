/*
 * Shows a TextView with the given text, or hides it when there is no text.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.utils

import android.widget.TextView

import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible

const val NEW_LINE ="\n"
const val TAB ="\t"
/**
 * Null hides the view through gone() and leaves the old text in place.
 */
fun TextView.setTextOrGone(textValue: String?) {
    textValue?.let {
        text = it
        visible()
    } ?: gone()
}
