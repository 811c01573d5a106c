/*
 * A radio button that reads an integer style selector (one_radio_button_style, 0 standard, 1
 * round) from its XML attributes while it is being constructed, then applies the matching radio
 * button style from the injected OneStyles. In the layout editor it calls setStyleForEditMode
 * instead and never resolves the injected styles.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.editmode.setStyleForEditMode
import org.koin.core.context.GlobalContext

class OneRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    internal var radioButtonStyle: Int

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.OneRadioButton, 0, 0)
        radioButtonStyle = array.getInt(R.styleable.OneRadioButton_one_radio_button_style, 0)
        array.recycle()
        if (isInEditMode) {
            setStyleForEditMode()
        } else {
            setStyle()
        }
    }

    private fun setStyle() {
        val style: OneStyles by GlobalContext.get().inject()
        style.radioButton.findStyle(radioButtonStyle).applyTo(this)
    }
}
