/*
 * Builds nine TextStyleImpl instances eagerly from one CommonAttributes, one per type name. They
 * are resolved by numeric id or by name, with body as the fallback for anything unknown.
 */
package de.galsator.endiosone.foundation.theme.internal.style.text

import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyle
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyles

internal class TextStylesImpl(
    commonAttributes: CommonAttributes,
    override val attributes: ViewAttributes,
) : TextStyles {
    override val headline1 = TextStyleImpl(commonAttributes, "headline1")
    override val headline2 = TextStyleImpl(commonAttributes, "headline2")
    override val headline3 = TextStyleImpl(commonAttributes, "headline3")
    override val headline4 = TextStyleImpl(commonAttributes, "headline4")
    override val subline1 = TextStyleImpl(commonAttributes, "subline1")
    override val subline2 = TextStyleImpl(commonAttributes, "subline2")
    override val body = TextStyleImpl(commonAttributes, "body")
    override val note = TextStyleImpl(commonAttributes, "note")
    override val link = TextStyleImpl(commonAttributes, "link")

    // style ids as used by findStyle(Int)
    private val allStyles: Map<Int, TextStyleImpl> =
        mapOf(
            0 to headline1,
            1 to headline2,
            2 to headline3,
            3 to headline4,
            4 to subline1,
            5 to subline2,
            6 to body,
            7 to note,
            8 to link,
        )

    /**
     * Lookup by id uses the map above, so an id outside 0..8, such as 9 or -1, returns body.
     */
    override fun findStyle(styleId: Int): TextStyle = allStyles[styleId] ?: body

    /**
     * Name lookup compares type with == and is case-sensitive: "note" finds note, while "Note"
     * falls through to body.
     */
    override fun findStyle(textStyle: String): TextStyle = allStyles.values.firstOrNull { it.type == textStyle }
        ?: body
}
