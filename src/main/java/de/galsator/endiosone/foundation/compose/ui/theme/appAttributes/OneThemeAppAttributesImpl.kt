/*
 * Exposes the app background colors and dimensions of the Koin-provided OneTheme to Compose code.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.appAttributes

import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions
import org.koin.core.context.GlobalContext

class OneThemeAppAttributesImpl : OneThemeComposeAppAttributes {

    private val themeDelegate = GlobalContext.get().inject<OneTheme>()

    private val theme: OneTheme by themeDelegate

    /**
     * Read once at construction, which forces the lazy injection, so Koin must already be started;
     * keep these below the delegate fields, since fields initialize in declaration order.
     */
    override val background: Colors.Background = theme.attributes.app.background
    override val dimens: Dimensions = theme.attributes.app.dimens
}
