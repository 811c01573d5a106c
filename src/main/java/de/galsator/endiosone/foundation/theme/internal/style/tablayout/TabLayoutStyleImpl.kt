/*
 * Applies ViewAttributes to a Material TabLayout in one of two modes, chosen by the tabLayoutStyle
 * integer. applyTo runs the background, state-color and font steps in that order, and skips each
 * one when its attribute is null. The private extension helpers send every change either to a
 * OneViewComponentTabLayout, which takes the value through its own setter, or to the plain
 * TabLayout's indicator and tab TextViews. Any exception becomes a OneResult.Error, including a
 * failed cast inside getTabTextViews.
 */
package de.galsator.endiosone.foundation.theme.internal.style.tablayout

import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import com.google.android.material.tabs.TabLayout
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.tablayout.TabLayoutStyle
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentTabLayout

// tabLayoutStyle: 0 = indicator, 1 = segmented
internal class TabLayoutStyleImpl(override val attributes: ViewAttributes, private val tabLayoutStyle: Int) :
    TabLayoutStyle {
    override fun applyTo(view: TabLayout): OneResult<Boolean> = try {
        // Only the indicator mode sets a background; with no solid color the fallback 0 is a fully
        // transparent color int.
        if (tabLayoutStyle == 0) view.setBackgroundColor(attributes.colorsBackground?.solid ?: 0)
        attributes.colorsState?.let {
            view.setActiveColor(it.activeColor)
            view.setInactiveColor(it.inactiveColor)
        }
        attributes.font?.let {
            view.setTextSize(it.textSizeSP)
            view.setTypeface(it.typeFace)
        }
        OneResult.Success(true)
    } catch (e: Exception) {
        OneResult.Error(e, "TabLayoutStyle is not applicable to $view: $this")
    }

    private fun TabLayout.setActiveColor(color: Int) {
        if (this is OneViewComponentTabLayout) setActiveColor(color) else {
            when (tabLayoutStyle) {
                0 ->
                    setSelectedTabIndicatorColor(color)

                // On a plain TabLayout the segmented mode removes the selection indicator instead
                // of tinting it, so the color goes unused here.
                1 ->
                    setSelectedTabIndicator(null)
            }
        }
    }

    private fun TabLayout.setInactiveColor(color: Int) {
        if (this is OneViewComponentTabLayout) setInactiveColor(color) else
            when (tabLayoutStyle) {
                1 ->
                    setSelectedTabIndicator(null)
            }
    }

    private fun TabLayout.setTypeface(typeFace: Typeface?) {
        if (this is OneViewComponentTabLayout) setTypeface(typeFace) else
            getTabTextViews().forEach {
                it.setTypeface(typeFace)
            }
    }

    private fun TabLayout.setTextSize(textSizeSp: Float) {
        Log.d("TabLayout", "TabLayout.setTextSize($textSizeSp)")
        if (this is OneViewComponentTabLayout) {
            Log.d("OneViewComponentTabLayout", "is OneViewComponentTabLayout")
            setTextSize(textSizeSp)
        } else
            getTabTextViews().forEach {
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            }
    }
}
