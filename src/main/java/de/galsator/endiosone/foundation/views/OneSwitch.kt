/*
 * Switch styled at construction: the layout preview gets the edit-mode style, while at runtime the
 * OneStyles switch style is applied and then thumb and track tint lists are built. The checked
 * color comes from the theme's secondary color and can be replaced through checkedTint. The setter
 * rebuilds both tint lists outside edit mode.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentSwitch
import de.galsator.endiosone.foundation.views.editmode.setStyleForEditMode
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class OneSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.switchStyle
) : OneViewComponentSwitch(context, attrs, defStyleAttr) {

    /**
     * Resolved from Koin's root scope on first read, which happens in checkedTint's initializer
     * during construction.
     */
    private val oneTheme: OneTheme by GlobalContext.get().scopeRegistry.rootScope.let { rootScope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<OneTheme>(null, null) }
    }

    var checkedTint = oneTheme.attributes.common.colors.secondary
        set(value) {
            field = value
            if (!isInEditMode) {
                setColors()
            }
        }

    init {
        if (this.isInEditMode) {
            setStyleForEditMode()
        } else {
            setStyle()
        }
    }

    private fun setStyle() {
        val rootScope = GlobalContext.get().scopeRegistry.rootScope
        val oneStyles: OneStyles by lazy(KoinPlatformTools.defaultLazyMode()) {
            rootScope.get<OneStyles>(null, null)
        }
        oneStyles.switch.applyTo(this)
        // Runs after applyTo, so these tint lists are the last ones set.
        setColors()
    }

    private fun setColors() {
        // ColorStateList takes the first row that matches. A disabled, checked switch therefore
        // gets the disabled color. The empty row matches every state, so it covers enabled and
        // unchecked.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val colors = intArrayOf(
            "#ff424242".parseColor(Color.BLACK),
            checkedTint,
            "#ff757575".parseColor(Color.BLACK)
        )
        // Thumb and track share the same list, so both show the same color in every state.
        val stateList = ColorStateList(states, colors)
        thumbTintList = stateList
        trackTintList = stateList
    }
}
