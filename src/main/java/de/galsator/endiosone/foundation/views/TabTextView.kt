/*
 * The text view inside a OneTabLayout tab. It keeps a selected and an inactive color and shows
 * them through a state list, so the text follows the tab's selected state without being re-set.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt

class TabTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : OneTextView(context, attrs, defStyleAttr) {

    @ColorInt
    private var selectedColor: Int = currentTextColor

    @ColorInt
    private var inactiveColor: Int = currentTextColor

    fun setSelectedColor(@ColorInt color: Int) {
        selectedColor = color
        updateTextColors()
    }

    fun setInactiveColor(@ColorInt color: Int) {
        inactiveColor = color
        updateTextColors()
    }

    private fun updateTextColors() {
        setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(selectedColor, inactiveColor)
            )
        )
    }
}
