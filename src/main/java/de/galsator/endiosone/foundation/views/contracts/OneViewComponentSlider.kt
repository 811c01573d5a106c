/*
 * Abstract Material slider contract that the themed OneSlider builds on.
 */
package de.galsator.endiosone.foundation.views.contracts

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

abstract class OneViewComponentSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.sliderStyle
) : Slider(context, attrs, defStyleAttr)
