/*
 * Plain headline style that MeterEditText uses in the layout editor, where it does not read
 * ThemeComponent.
 */
package de.galsator.oneWidgetAnylineShared.ui.views

import android.graphics.Color
import android.widget.TextView
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyle

class DefaultHeadline1Style : TextStyle {

    // Leere Attribute, liefert bei jedem Aufruf ein neues Objekt
    override val attributes: ViewAttributes
        get() = object : ViewAttributes {
            override val colorsBackground: Colors.Background? = null
            override val colorsState: Colors.State? = null
            override val dimens: Dimensions? = null
            override val font: Font? = null
        }

    /**
     * Sets only a white text color and always reports success, so the empty attributes above play
     * no part in styling.
     */
    override fun applyTo(view: TextView): OneResult<Boolean> {
        view.setTextColor(Color.WHITE)
        return OneResult.Success(true)
    }

}
