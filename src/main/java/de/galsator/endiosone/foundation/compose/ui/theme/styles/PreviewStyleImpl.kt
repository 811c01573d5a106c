/*
 * Style source for previews: every attribute is the shared PreviewViewAttributes, and there are no
 * OneStyles.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.styles

import de.galsator.endiosone.foundation.compose.ui.theme.PreviewViewAttributes

class PreviewStyleImpl() : OneThemeComposeStyle {

    /**
     * Typed Nothing?, so this can only ever be null.
     */
    override val oneStyles: Nothing?
        get() = null

    override val viewGroupBackground: PreviewViewAttributes
        get() = PreviewViewAttributes

    override val toolbar: PreviewViewAttributes
        get() = PreviewViewAttributes

    override val tile: PreviewViewAttributes
        get() = PreviewViewAttributes
}
