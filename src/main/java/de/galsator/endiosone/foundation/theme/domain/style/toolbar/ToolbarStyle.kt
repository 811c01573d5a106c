/*
 * Theme style of a toolbar, plus tinting of its menu icons and of single icons.
 */
package de.galsator.endiosone.foundation.theme.domain.style.toolbar

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.appcompat.widget.Toolbar

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.style.Style

interface ToolbarStyle : Style<Toolbar> {
    fun getTintedIcon(context: Context, tintColor: Int, icon: Drawable?): Drawable?
    fun tintMenu(view: Toolbar, tintColor: Int): OneResult<Boolean>
}
