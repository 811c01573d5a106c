/*
 * Base for the contract list view holders: subclasses implement bindData and reuse the themed
 * styles and secondary color provided here.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

abstract class BaseItemViewHolder<T>(
    rootView: View
) : RecyclerView.ViewHolder(rootView) {

    abstract fun bindData(data: T)

    // Resolved lazily from the global Koin root scope
    private val stylesDelegate: Lazy<OneStyles> = run {
        val koin = GlobalContext.get()
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<OneStyles>() }
    }

    /**
     * Base properties are initialized before subclass init blocks run, so subclasses may read
     * styles there; the Koin lookup happens on first access.
     */
    val styles: OneStyles
        get() = stylesDelegate.value

    /**
     * Copied once at construction, so later theme color changes do not reach an existing holder.
     */
    val secondaryColor: Int = ThemeComponent.commonColors.secondary
}
