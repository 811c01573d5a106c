/*
 * Abstract edit-text contract whose subclasses must supply setters for a corner radius and an icon
 * tint. It is marked deprecated, with a suggested replacement type.
 */
package de.galsator.endiosone.foundation.views.contracts

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText

@Deprecated(
    "Please use @see de.galsator.endiosone.foundation.views.OneTextInputEditText inside a @see de.galsator.endiosone.foundation.views.OneTextInputLayout instead",
    ReplaceWith("de.galsator.endiosone.foundation.views.OneTextInputEditText")
)
/**
 * JvmOverloads generates the one-, two- and three-argument constructors used by code and XML
 * inflation. The default style is the platform edit-text style.
 */
abstract class OneViewComponentEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The radius arrives in dp, not pixels.
     */
    abstract fun setCornerRadius(cornerRadiusDp: Int)
    abstract fun setIconTint(@ColorInt iconTint: Int)
}
