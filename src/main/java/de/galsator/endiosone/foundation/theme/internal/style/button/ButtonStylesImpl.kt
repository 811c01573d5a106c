/*
 * Holds one ButtonStyleImpl per button look, all sharing the same view attributes, plus a separate
 * extended floating action button style, and maps integer style ids to them. Each property is
 * created once with this object, so every lookup of the same id returns the same mutable instance,
 * and a change to its textStyle or custom colors is seen by every later caller.
 */
package de.galsator.endiosone.foundation.theme.internal.style.button

import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.button.ButtonStyle
import de.galsator.endiosone.foundation.theme.domain.style.button.ButtonStyles

@PublishedApi
internal class ButtonStylesImpl(
    override val attributes: ViewAttributes,
) : ButtonStyles {

    override val transparent = ButtonStyleImpl(attributes, 0)

    override val fillRoundedCorners =
        ButtonStyleImpl(attributes, 1)

    override val strokeRoundedCorners =
        ButtonStyleImpl(attributes, 2)

    override val strokeRound =
        ButtonStyleImpl(attributes, 3)

    override val icon =
        ButtonStyleImpl(attributes, 4)

    /**
     * Not reachable through findStyle; callers must use this property directly.
     */
    override val extendedFloatingAction =
        ExtendedFloatingButtonStyleImpl(attributes)

    // unknown style ids fall back to the filled rounded corners style
    override fun findStyle(styleId: Int): ButtonStyle = when (styleId) {
        0 -> transparent
        1 -> fillRoundedCorners
        2 -> strokeRoundedCorners
        3 -> strokeRound
        4 -> icon
        else -> fillRoundedCorners
    }
}
