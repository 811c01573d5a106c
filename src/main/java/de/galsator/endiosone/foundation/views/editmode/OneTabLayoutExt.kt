/*
 * Fills a OneTabLayout with preview colors, a text size, a typeface and two sample tabs so it can
 * be drawn in the layout editor.
 */
package de.galsator.endiosone.foundation.views.editmode

import android.graphics.Typeface

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.views.OneTabLayout
import de.galsator.endiosone.foundation.views.utils.R

internal fun OneTabLayout.setStyleForEditMode() {
    if (isInEditMode) {
    }
    setActiveColor(ContextCompat.getColor(context, R.color.colorSecondary))
    setInactiveColor(ContextCompat.getColor(context, R.color.white))
    setBackgroundColor(ContextCompat.getColor(context, R.color.black))
    // getDimension returns the grid unit already converted to pixels for the current display.
    setTextSize(resources.getDimension(R.dimen.one_grid_unit))
    setTypeface(Typeface.DEFAULT)
    // The sample tabs are appended on every call, so calling this more than once adds more tabs.
    addTab(newTab().setText("Tab 1"))
    addTab(newTab().setText("Tab 2"))
}
