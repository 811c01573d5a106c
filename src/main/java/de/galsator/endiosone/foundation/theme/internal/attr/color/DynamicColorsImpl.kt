/*
 * Supplies the colors for content on light and on dark backgrounds plus the luminance cutoff
 * separating them, read from the optional dynamicColoring section of a remote style. The two
 * colors are parsed with DEFAULT fallbacks, while the threshold is copied as given.
 */
package de.galsator.endiosone.foundation.theme.internal.attr.color

import android.graphics.Color
import de.galsator.endiosone.foundation.model.appconfig.style.StyleModel
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor

/**
 * Colors with a luminosity over this threshold,
 * are considered as light colors.
 */
private const val LUMINANCE_THRESHOLD: Double = 0.3185

data class DynamicColorsImpl(

    override val onLight: Int,
    override val onDark: Int,
    override val luminosityThreshold: Double

) : Colors.Dynamic {

    companion object {

        val DEFAULT: DynamicColorsImpl = DynamicColorsImpl(
            Color.WHITE, Color.GRAY, LUMINANCE_THRESHOLD
        )

        /**
         * A null model or a missing dynamicColoring section gives null at every step. The
         * threshold then becomes 0.3185, and any threshold present in the model is used exactly as
         * received.
         */
        fun instance(styleRemote: StyleModel?): DynamicColorsImpl {
            return DynamicColorsImpl(
                onLight = styleRemote?.dynamicColoring?.onLight.parseColor(DEFAULT.onLight),
                onDark = styleRemote?.dynamicColoring?.onDark.parseColor(DEFAULT.onDark),
                luminosityThreshold = styleRemote?.dynamicColoring?.luminosityThreshold
                    ?: DEFAULT.luminosityThreshold
            )
        }

    }
}
