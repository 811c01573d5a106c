/*
 * Applies the shared text-input-layout style from the Koin-provided OneStyles at creation, except
 * in edit mode, and offers one call that sets every error-related color.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.AttrRes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentTextInputLayout
import org.koin.core.context.GlobalContext

class OneTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : OneViewComponentTextInputLayout(context, attrs, defStyleAttr) {

    init {
        if (!this.isInEditMode) {
            val oneStyles: OneStyles by GlobalContext.get().inject()
            oneStyles.textInputLayout.applyTo(this)
        }
    }

    /**
     * Wraps the color in a single-state list and applies it to the error box stroke, the error
     * text and icon, and both the normal and overflow counter text. The counter therefore takes
     * the error color even when there is no error.
     */
    fun setErrorColor(color: Int) {
        val colorStateList = ColorStateList.valueOf(color)
        setBoxStrokeErrorColor(colorStateList)
        counterTextColor = colorStateList
        counterOverflowTextColor = colorStateList
        setErrorTextColor(colorStateList)
        setErrorIconTintList(colorStateList)
    }
}
