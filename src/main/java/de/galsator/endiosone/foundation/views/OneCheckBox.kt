/*
 * A checkbox that reads an integer style selector from its XML attributes while it is being
 * constructed. It then applies the matching checkbox style from the injected OneStyles. In the
 * layout editor it calls setStyleForEditMode instead and never resolves the injected styles.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.util.AttributeSet
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentCheckBox
import de.galsator.endiosone.foundation.views.editmode.setStyleForEditMode
import org.koin.core.context.GlobalContext

class OneCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.checkboxStyle) : OneViewComponentCheckBox(context, attrs, defStyleAttr) {

    internal var checkboxStyle: Int

    init {
        val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.OneCheckBox, 0, 0
        )

        // Falls back to 0 when the attribute is absent. The style is read only once here, so later
        // changes to checkboxStyle are not reapplied.
        checkboxStyle = array.getInt(R.styleable.OneCheckBox_one_checkbox_style, 0)
        array.recycle()
        if (isInEditMode) {
            setStyleForEditMode()
        } else {
            setStyle()
        }
    }

    private fun setStyle() {
        // Looked up from the global Koin context when this runs, so that context must already be
        // started before the view is inflated outside edit mode.
        val style: OneStyles by GlobalContext.get().inject()
        style.checkBox.findStyle(checkboxStyle).applyTo(this)
    }
}
