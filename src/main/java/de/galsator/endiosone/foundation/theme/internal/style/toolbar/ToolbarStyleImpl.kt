/*
 * Styles an AppCompat toolbar from theme attributes. `applyTo` sets the background and title
 * colours, then tints the menu icons and the overflow icon with the common secondary colour.
 * `getTintedIcon` is a separate helper that tints a single icon, such as a navigation icon.
 * Failures in `applyTo` and `tintMenu` are caught and returned as `OneResult.Error` values that
 * name the toolbar and the attributes.
 */
package de.galsator.endiosone.foundation.theme.internal.style.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Menu

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.toolbar.ToolbarStyle
import de.galsator.endiosone.foundation.theme.tint
import de.galsator.endiosone.foundation.views.utils.toColorFilter

internal class ToolbarStyleImpl(
    private val commonAttributes: CommonAttributes,
    override val attributes: ViewAttributes
) : ToolbarStyle {

    /**
     * A `DrawerArrowDrawable` is recoloured in place and the same instance is returned. All other
     * non-null drawables go through the `tint` helper, and a null icon simply yields null.
     */
    override fun getTintedIcon(context: Context, tintColor: Int, icon: Drawable?): Drawable? {
        return when (icon) {
            null -> null
            is DrawerArrowDrawable -> {
                icon.color = tintColor
                icon
            }
            else -> icon.tint(context, tintColor)
        }
    }

    /**
     * Only items that currently have an icon are tinted, so this should run after the menu has
     * been inflated; with an empty menu the loop does nothing.
     */
    override fun tintMenu(view: Toolbar, tintColor: Int): OneResult<Boolean> {
        return try {
            val menu: Menu = view.menu
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                val drawable = menuItem.icon
                if (drawable != null) {
                    // SRC_ATOP draws the tint only where the icon is opaque, so the icon keeps its
                    // shape and its transparent areas.
                    drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        tintColor,
                        BlendModeCompat.SRC_ATOP
                    )
                }
            }
            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(
                throwable = e,
                message = "ToolbarStyle is not applicable to $view: $attributes"
            )
        }
    }

    override fun applyTo(view: Toolbar): OneResult<Boolean> {
        return try {
            // The title colour is changed only when a background colour is configured; it falls
            // back to white when there is no font or text colour.
            attributes.colorsBackground?.let {
                view.setBackgroundColor(it.solid)
                view.setTitleTextColor(attributes.font?.textColor ?: Color.WHITE)
            }
            // The result of `tintMenu` is not checked here, so `applyTo` still goes on to tint the
            // overflow icon and reports its own success.
            tintMenu(view, commonAttributes.colors.secondary)
            view.overflowIcon?.apply {
                colorFilter = commonAttributes.colors.secondary.toColorFilter()
            }

            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(
                throwable = e,
                message = "ToolbarStyle is not applicable to $view: $attributes"
            )
        }
    }
}
