/*
 * Applies the shared text-input-edit-text style from the Koin-provided OneStyles as the view is
 * created, except in edit mode.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentTextInputEditText
import org.koin.core.context.GlobalContext

class OneTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : OneViewComponentTextInputEditText(context, attrs, defStyleAttr) {

    init {
        if (!this.isInEditMode) {
            // The lazy Koin delegate resolves OneStyles only when the style is applied on the next
            // line.
            val oneStyles: OneStyles by GlobalContext.get().inject()
            oneStyles.textInputEditText.applyTo(this)
        }
    }
}
