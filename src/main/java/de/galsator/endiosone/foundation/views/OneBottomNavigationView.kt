/*
 * A bottom navigation view that takes its look at runtime from the OneStyles bound in Koin's root
 * scope, and only shows a black background in the layout editor.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentBottomNavigationView

import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class OneBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.bottomNavigationStyle,
) : OneViewComponentBottomNavigationView(context, attrs, defStyleAttr) {
    /**
     * Koin's global context must already be started when this view is constructed outside edit mode.
     */
    private val rootScope by lazy(KoinPlatformTools.defaultLazyMode()) {
        GlobalContext.get().scopeRegistry.rootScope
    }
    /**
     * Lazy, so OneStyles is only resolved if the non-edit-mode branch reads it.
     */
    private val style: OneStyles by lazy(KoinPlatformTools.defaultLazyMode()) {
        rootScope.get<OneStyles>()
    }

    init {
        if (isInEditMode) {
            setBackgroundColor(ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.black))
        } else {
            // Styling is applied once, at construction.
            style.bottomNavigationView.applyTo(this)
        }
    }
}
