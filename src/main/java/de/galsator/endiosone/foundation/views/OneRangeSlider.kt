/*
 * A Material range slider styled once, at construction: the layout editor gets the edit-mode
 * colors, the running app the OneStyles range slider style from Koin.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.RangeSlider
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.editmode.setStyleForEditMode
import org.koin.core.context.GlobalContext

class OneRangeSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.sliderStyle
) : RangeSlider(context, attrs, defStyleAttr) {

    init {
        if (isInEditMode) {
            setStyleForEditMode()
        } else {
            val oneStyles: OneStyles by GlobalContext.get().inject()
            oneStyles.rangeSlider.applyTo(this)
        }
    }
}
