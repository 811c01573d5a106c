/*
 * Holds two prebuilt checkbox styles, a headline3 style with style id 0 and a body-font style with
 * id 1 that adds the round stroke, and maps numeric style ids to them.
 */
package de.galsator.endiosone.foundation.theme.internal.style.checkbox

import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.checkbox.CheckBoxStyle
import de.galsator.endiosone.foundation.theme.domain.style.checkbox.CheckBoxStyles

/** Default [CheckBoxStyles] implementation. */
class CheckBoxStylesImpl(
    commonAttributes: CommonAttributes,
    override val attributes: ViewAttributes
) : CheckBoxStyles {
    override val standard = CheckBoxStyleImpl(commonAttributes, attributes, "headline3", 0)
    override val strokeRound = CheckBoxStyleImpl(commonAttributes, attributes, "body", 1)
    /**
     * Any id other than 1 resolves to standard; for example, 5 or -1 both return standard.
     */
    override fun findStyle(styleId: Int): CheckBoxStyle = when(styleId){
        0 -> standard
        1 -> strokeRound
        else -> standard
    }
}
