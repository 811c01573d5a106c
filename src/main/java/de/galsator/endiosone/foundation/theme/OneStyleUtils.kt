/*
 * Wraps a drawable so it shows a fixed ripple color over the drawable. The same wrapped drawable
 * is used as both the ripple content and its mask.
 */
package de.galsator.endiosone.foundation.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import de.galsator.endiosone.foundation.views.utils.R

fun Drawable.tint(context: Context, tintColor: Int): Drawable {
    // The empty state set matches every state, so the ripple color from the resource applies
    // whether the view is pressed, focused or idle.
    val stateList = ColorStateList(
        arrayOf(intArrayOf()),
        intArrayOf(ContextCompat.getColor(context, R.color.white_transparent))
    )

    val unwrappedDrawable = DrawableCompat.wrap(this)
    val drawable = unwrappedDrawable.mutate()
    DrawableCompat.setTint(drawable, tintColor)
    return RippleDrawable(stateList, unwrappedDrawable, unwrappedDrawable)
}
