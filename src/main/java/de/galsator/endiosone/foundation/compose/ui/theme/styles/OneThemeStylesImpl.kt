/*
 * Serves view attributes from the injected theme; each getter reads theme.styles again, so nothing
 * is cached here.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.styles

import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import org.koin.core.context.GlobalContext

class OneThemeStylesImpl() : OneThemeComposeStyle {
    /**
     * GlobalContext.get() runs at construction, so Koin must already be started; the theme itself
     * is resolved on first use.
     */
    private val theme: OneTheme by GlobalContext.get().inject()

    override val oneStyles: OneStyles
        get() = theme.styles

    override val viewGroupBackground: ViewAttributes
        get() = oneStyles.view.groupBackgroundStyle.attributes

    override val toolbar: ViewAttributes
        get() = oneStyles.toolbar.attributes

    override val tile: ViewAttributes
        get() = oneStyles.tile.attributes
}
