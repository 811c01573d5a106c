/*
 * Restyles a compound button as a rounded outlined button with a translucent white ripple,
 * replacing its check icon and tinting its stroke and text alike.
 */
package de.galsator.endiosone.foundation.views.utils

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.widget.CompoundButton

import androidx.core.content.ContextCompat

fun CompoundButton.getRippleColorStateList(): ColorStateList {
  // An empty state set matches every state, so the single color is used whatever the button's
  // state.
  val states = arrayOf(intArrayOf())
  val colors = intArrayOf(ContextCompat.getColor(context, R.color.white_transparent))
  return ColorStateList(states, colors)
}

fun CompoundButton.setStrokeRound() {
  //remove default button icon
  buttonDrawable = null

  val gradientDrawable =
    GradientDrawable().apply {
      cornerRadius = resources.getDimension(R.dimen.four_grid_unit)
      setStroke(resources.getDimensionPixelSize(R.dimen.quarter_grid_unit), buttonTintList)
    }

  // The same shape is both content and mask, so the ripple stays inside the rounded outline.
  background = RippleDrawable(getRippleColorStateList(), gradientDrawable, gradientDrawable)
  setTextColor(buttonTintList)
}
