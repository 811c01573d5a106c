/*
 * Styles a Material slider once, at construction. In the layout editor it gets the edit-mode
 * style; at runtime it takes the shared OneStyles from Koin's root scope and applies its slider
 * style to this view.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.util.AttributeSet
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentSlider
import de.galsator.endiosone.foundation.views.editmode.setStyleForEditMode
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class OneSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.sliderStyle
) : OneViewComponentSlider(context, attrs, defStyleAttr) {

    init {
        // Koin's GlobalContext.get() throws when Koin has not been started, so the lookup sits
        // only in the runtime branch and is never reached in the preview.
        if (isInEditMode) {
            setStyleForEditMode()
        } else {
            val rootScope = GlobalContext.get().scopeRegistry.rootScope
            val oneStyles: OneStyles by lazy(KoinPlatformTools.defaultLazyMode()) {
                rootScope.get<OneStyles>(null, null)
            }
            oneStyles.slider.applyTo(this)
        }
    }
}
