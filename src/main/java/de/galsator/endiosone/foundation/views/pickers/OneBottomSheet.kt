/*
 * Base layout for bottom sheets that paints the theme background with rounded top corners;
 * subclasses supply expand and collapse. setBackgroundStyle asks getGradientColors for two colors
 * for the chosen style, builds a gradient drawable from them and rounds only the top corners with
 * topRadius. In the layout-editor preview, fixed colors and a grid-unit radius replace the theme
 * values looked up through Koin.
 */
package de.galsator.endiosone.foundation.views.pickers

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.gradientFromColors
import org.koin.core.context.GlobalContext

abstract class OneBottomSheet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily, so the Koin lookup first runs when theme colors are requested outside edit
     * mode.
     */
    private val attributes by lazy {
        val oneStyles: OneStyles by GlobalContext.get().inject()
        oneStyles.view.groupBackgroundStyle.attributes
    }

    abstract fun expand()
    abstract fun collapse()

    /**
     * Computed at construction. Edit mode avoids Koin, and a missing corner radius gives square
     * corners (0).
     */
    private val topRadius = if (isInEditMode) {
        resources.getDimension(R.dimen.one_grid_unit)
    } else {
        val oneStyles: OneStyles by GlobalContext.get().inject()
        oneStyles.view.groupBackgroundStyle.attributes.dimens?.corner?.radius?.toPx()?.toFloat() ?: 0f
    }

    open fun getGradientColors(backgroundStyle: BottomSheetBackgroundStyle) : List<Int>? {
        return if (isInEditMode) {
            when(backgroundStyle) {
                BottomSheetBackgroundStyle.SOLID -> List(2) { 0xFF00FF00.toInt() }
                BottomSheetBackgroundStyle.GRADIENT -> listOf(0xFF00FF00.toInt(), 0xFFFF0000.toInt())
                BottomSheetBackgroundStyle.ADAPTED_FOR_VISIBILITY -> List(2) { 0xFF000000.toInt() }
            }
        } else {
            attributes.colorsBackground?.let { colors ->
                when(backgroundStyle) {
                    BottomSheetBackgroundStyle.SOLID -> List(2) { colors.solid }
                    BottomSheetBackgroundStyle.GRADIENT -> colors.gradient.ensureTwoColors()
                    // A dark solid color gives white and any other gives black, used for both
                    // stops.
                    BottomSheetBackgroundStyle.ADAPTED_FOR_VISIBILITY -> List(2) { if (colors.solid.isDark()) Color.WHITE else Color.BLACK }
                }
            }
        }
    }

    /**
     * A single-color list such as [red] becomes [red, red]; other lists are returned unchanged.
     */
    private fun List<Int>.ensureTwoColors(): List<Int> {
        return (if (count() == 1) null else this)
            ?: listOf(first(), first())
    }

    open fun setBackgroundStyle(backgroundStyle: BottomSheetBackgroundStyle) {
        // When no colors are configured, the background is left unchanged.
        getGradientColors(backgroundStyle)?.let { colors ->
            gradientFromColors(colors).apply {
                // The radii pairs run top-left, top-right, bottom-right, bottom-left, so only the
                // top corners are rounded.
                cornerRadii = floatArrayOf(topRadius, topRadius, topRadius, topRadius, 0f, 0f, 0f, 0f)
                background = this
            }
        }
    }
}
