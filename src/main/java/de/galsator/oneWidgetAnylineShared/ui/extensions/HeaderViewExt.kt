/*
 * Styles a header's title view as bold text that spans the parent's width and wraps its height;
 * both functions run the same steps.
 */
package de.galsator.oneWidgetAnylineShared.ui.extensions

import android.graphics.Typeface
import android.widget.LinearLayout
import de.galsator.endiosone.foundation.views.info.OneHeaderView

fun OneHeaderView.applyHeaderStyle() {
    this.headerView.apply {
        // Params are replaced only when they are already LinearLayout ones, and the new params
        // drop any earlier margins or weight. Other params types keep their size, and only the
        // text is made bold.
        if (this.layoutParams is LinearLayout.LayoutParams) {
            this.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        this.setTextStyle(Typeface.BOLD)
    }
}

fun OneHeaderView.applyHeaderWithPrimaryColorStyle() {
    this.headerView.apply {
        if (this.layoutParams is LinearLayout.LayoutParams) {
            this.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        this.setTextStyle(Typeface.BOLD)
    }
}
