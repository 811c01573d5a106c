/*
 * Builds a square arrow image, two grid units per side, tinted with the theme's secondary colour.
 * All setup runs in init, so every constructor gives the same look.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.views.options

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.utils.R

class OneInfoRowImageForwardView : AppCompatImageView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    init {
        val size = resources.getDimensionPixelSize(R.dimen.two_grid_unit)
        // The size is set on the view itself, so a parent that adds it without explicit params
        // keeps this fixed square.
        layoutParams = FrameLayout.LayoutParams(size, size)
        setImageResource(de.galsator.endiosone.foundation.views.tile.R.drawable.ic_arrow_right)
        setColorFilter(ThemeComponent.commonColors.secondary)
    }
}
