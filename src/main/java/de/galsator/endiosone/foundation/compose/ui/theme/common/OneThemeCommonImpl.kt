/*
 * Exposes the common colors and dimensions of the Koin-provided OneTheme to Compose code.
 */
package de.galsator.endiosone.foundation.compose.ui.theme.common

import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions
import org.koin.core.context.GlobalContext

class OneThemeCommonImpl : OneThemeComposeCommon {

    private val themeDelegate = GlobalContext.get().inject<OneTheme>()

    private val theme: OneTheme by themeDelegate
    /**
     * Re-reads theme.attributes.common on every access, but only the two initializers below use
     * it.
     */
    private val common: CommonAttributes
        get() = theme.attributes.common

    /**
     * Captured once at construction, which needs Koin already started; declaration order makes the
     * delegate ready before these run.
     */
    override val colors: Colors.Common = common.colors
    override val dimens: Dimensions = common.dimens
}
