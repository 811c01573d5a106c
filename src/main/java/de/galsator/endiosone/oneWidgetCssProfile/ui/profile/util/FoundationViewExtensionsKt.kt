/*
 * Styles foundation views: the header's inner view is stretched to full width when it sits in a
 * linear layout, and body text gets a fixed style plus a colour matched to the app background.
 */
@file:JvmName("FoundationViewExtensionsKt")

package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.info.OneHeaderView

fun OneHeaderView.applyHeaderStyle() {
    headerView.apply {
        (layoutParams as? LinearLayout.LayoutParams)?.let {
            // The new params replace the old ones whole, so any margins or weight they held are
            // dropped.
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        setTextStyle(1)
    }
}


fun applyTextStyle(textView: OneTextView) {
	textView.run {
		setTextStyle(6)
        textView.setTextColorForAppBackground()
	}
}
