/*
 * Makes a header's title view bold and, when its layout params are LinearLayout ones, makes it
 * span the parent's full width with height wrapping its content.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import de.galsator.endiosone.foundation.views.info.OneHeaderView

fun OneHeaderView.applyHeaderStyle() {
    with(headerView) {
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        setTextStyle(Typeface.BOLD)
    }
}
