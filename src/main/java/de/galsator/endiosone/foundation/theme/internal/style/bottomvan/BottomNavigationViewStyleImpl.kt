/*
 * Applies an optional background color and optional checked-state colors from view attributes to a
 * Material BottomNavigationView. Any exception thrown while applying them is caught and returned
 * as a OneResult error instead of being propagated.
 */
package de.galsator.endiosone.foundation.theme.internal.style.bottomvan

import android.content.res.ColorStateList

import com.google.android.material.bottomnavigation.BottomNavigationView

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.bottomnav.BottomNavigationViewStyle

class BottomNavigationViewStyleImpl(
    override val attributes: ViewAttributes,
) : BottomNavigationViewStyle {
    override fun applyTo(view: BottomNavigationView): OneResult<Boolean> {
        return try {
            attributes.colorsBackground?.let { view.setBackgroundColor(it.solid) }
            attributes.colorsState?.apply {
                // ColorStateList pairs each state set with the color at the same index, so
                // unchecked items get disabledColor and checked items get activeColor.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                )
                val colors = intArrayOf(disabledColor, activeColor)
                val colorStateList = ColorStateList(states, colors)
                // Icons and labels share one list, so both always tint alike.
                view.itemIconTintList = colorStateList
                view.itemTextColor = colorStateList
            }
            // The result is true even when both attribute groups are null and nothing was changed.
            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(e, "SeekBarStyle is not applicable to $view: $attributes")
        }
    }
}
