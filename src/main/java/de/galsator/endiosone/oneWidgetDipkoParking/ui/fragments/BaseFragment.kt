/*
 * Base for this module's fragments, giving subclasses lazily injected theme styles, the common
 * primary and secondary colours, and a check of whether the group background is dark.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments

import androidx.fragment.app.Fragment

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles

import org.koin.core.context.GlobalContext

open class BaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {
    protected val styles: OneStyles by GlobalContext.get().inject()
    private val common: Colors.Common by GlobalContext.get().inject()
    val primaryColor
        get() = common.primary
    val secondaryColor
        get() = common.secondary

    /**
     * A missing background or solid colour counts as light.
     */
    protected fun backgroundIsDark() = styles.view.groupBackgroundStyle.attributes.colorsBackground
        ?.solid?.isDark() ?: false
}
