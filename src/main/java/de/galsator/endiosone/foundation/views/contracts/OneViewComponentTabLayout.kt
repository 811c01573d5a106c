/*
 * Abstract Material TabLayout contract whose subclasses supply setters for the tab typeface, text
 * size and text color, and for the active and inactive colors.
 */
package de.galsator.endiosone.foundation.views.contracts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.google.android.material.tabs.TabLayout

/**
 * Without explicit attributes, the theme's Material tabStyle is used.
 */
abstract class OneViewComponentTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    abstract fun setTypeface(typeFace: Typeface?)

    /**
     * The size is given in sp.
     */
    abstract fun setTextSize(textSizeSp: Float)

    abstract fun setTextColor(@ColorInt color: Int)

    abstract fun setActiveColor(@ColorInt color: Int)

    abstract fun setInactiveColor(@ColorInt color: Int)
}
