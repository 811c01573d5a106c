/*
 * Stretches a OneHeaderView's header to full width and content height, then colors its subheader
 * to suit the app background.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.core

import android.widget.LinearLayout

import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.info.OneHeaderView

fun OneHeaderView.applyHeaderStyle() {
    headerView.apply {
        // Other layout param types are left untouched, so headers outside a LinearLayout keep
        // their size.
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
        }
    }
    setTextColorForAppBackground(subHeaderView)
}
