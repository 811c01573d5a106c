/*
 * Gives a TextView a vertical shadow background that fades from the theme's common shadow colour
 * at the top to transparent at the bottom.
 */
package de.galsator.endiosone.oneWidgetEvents.ui.views

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import org.koin.core.context.GlobalContext

fun TextView.setShadow() {
    // Resolved through Koin's global container, so Koin must be started before this is called.
    val commonColors: Colors.Common by GlobalContext.get().inject()
    val shadowGradient = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            commonColors.shadow,
            ContextCompat.getColor(context, android.R.color.transparent)
        )
    )
    // This replaces any background the view already had.
    background = shadowGradient
}
