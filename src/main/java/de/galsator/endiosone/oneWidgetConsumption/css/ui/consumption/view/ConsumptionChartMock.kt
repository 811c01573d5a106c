/*
 * Holds fixed sample data for previewing a ConsumptionChart: two text styles and two consumption
 * models. The text styles are anonymous TextStyle objects with white active text, black inactive
 * text, the default typeface and a chosen size. Their applyTo returns success without touching the
 * view, so applying them leaves a TextView unchanged. Every property here is a getter, so each
 * read builds a new object.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.view

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyle
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionModel

internal object ConsumptionChartMock {

    internal val TEXT_STYLE_DEFAULT_14_SP: TextStyle
        get() = generateTextStyle(TEXT_SIZE_14_SP)

    /**
     * Built with the 32 sp size, not 20.
     */
    internal val TEXT_STYLE_DEFAULT_20_SP: TextStyle
        get() = generateTextStyle(TEXT_SIZE_32_SP)

    private fun generateTextStyle(sp: Float): TextStyle = object : TextStyle {
        override val attributes: ViewAttributes
            get() = object : ViewAttributes {
                // Background colors, state colors and dimensions are null; only the font carries
                // values.
                override val colorsBackground: Colors.Background? = null
                override val colorsState: Colors.State? = null
                override val dimens: Dimensions? = null
                override val font = object : Font {
                    override val textColor: Int = Color.WHITE
                    override val textColorInactive: Int = Color.BLACK
                    override val textSizeSP: Float = sp
                    override val typeFace: Typeface = Typeface.DEFAULT
                }
            }

        override fun applyTo(view: TextView): OneResult.Success<Boolean> {
            return OneResult.Success(true)
        }
    }

    /**
     * Values are plain preformatted strings and are passed into the model unchanged.
     */
    private const val CONSUMPTION_VALUE_MOCK = "1233"
    private const val PREDICTED_CONSUMPTION_MOCK = "1765"
    private const val HOUSING_LABEL_MOCK = "4 People"

    private const val TEXT_SIZE_32_SP = 32f
    private const val TEXT_SIZE_14_SP = 14f

    /**
     * Both demos share the same label and numbers, so they differ only in type.
     */
    val consumptionDemoPositive: ConsumptionModel
        get() = ConsumptionModel(
            housingLabel = HOUSING_LABEL_MOCK,
            predictedConsumption = PREDICTED_CONSUMPTION_MOCK,
            consumptionValue = CONSUMPTION_VALUE_MOCK,
            resultType = ConsumptionModel.Type.POSITIVE
        )

    val consumptionDemoNegative: ConsumptionModel
        get() = ConsumptionModel(
            housingLabel = HOUSING_LABEL_MOCK,
            predictedConsumption = PREDICTED_CONSUMPTION_MOCK,
            consumptionValue = CONSUMPTION_VALUE_MOCK,
            resultType = ConsumptionModel.Type.NEGATIVE
        )
}
