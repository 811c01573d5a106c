/*
 * Supplies two-color gradient arrays for a ConsumptionChart through property delegation, choosing
 * the gradient by the name of the delegated property. Both gradients use one base color at
 * different alpha values: black in the layout editor's edit mode, otherwise the color contrasting
 * with the app background. A property with any other name gets an empty array.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.view

import android.graphics.Color
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ConsumptionChartGradientsDelegate : ReadOnlyProperty<ConsumptionChart, IntArray> {
    companion object {
        /**
         * These strings must equal the delegated property names exactly, because getValue compares
         * them with property.name.
         */
        const val PROPERTY_NAME_BG_OVERLAY_GRADIENT = "bgOverlayGradient"
        const val PROPERTY_NAME_EMPTY_GRADIENT = "emptyGradientColors"
    }

    override fun getValue(thisRef: ConsumptionChart, property: KProperty<*>): IntArray {
        return when (property.name) {
            // Runs from the base color at alpha 51 to 0, which as a color int is fully
            // transparent.
            PROPERTY_NAME_EMPTY_GRADIENT -> {
                intArrayOf(
                    (Color.BLACK.takeIf { thisRef.isInEditMode }
                        ?: getContrastingColorForAppBackground())
                        .withAlpha(51),
                    0
                )
            }

            // Runs from alpha 25 to alpha 178 of the same base color, so the second stop is far
            // more opaque than the first.
            PROPERTY_NAME_BG_OVERLAY_GRADIENT -> {
                intArrayOf(
                    (Color.BLACK.takeIf { thisRef.isInEditMode }
                        ?: getContrastingColorForAppBackground())
                        .withAlpha(25),
                    (Color.BLACK.takeIf { thisRef.isInEditMode }
                        ?: getContrastingColorForAppBackground())
                        .withAlpha(178)
                )
            }

            else -> intArrayOf()
        }
    }
}
