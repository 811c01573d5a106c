/*
 * Abstract FrameLayout contract for tiles whose subclasses accept an array of color ints and a
 * corner radius.
 */
package de.galsator.endiosone.foundation.views.contracts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

abstract class OneViewComponentTileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setColors(@ColorInt colors: IntArray)

    abstract fun setCornerRadius(@Dimension cornerRadius: Int)

}
