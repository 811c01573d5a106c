/*
 * Draws a consumption comparison card. setData fills the bound text and icon views from a
 * ConsumptionModel, stores the model and two caller colors, and applies one of three
 * ConstraintSets chosen by result type. onLayout then builds Path shapes from the laid-out child
 * positions, and onDraw fills or strokes them with paints recolored from the model on every draw.
 * A neutral result draws a gradient low bar with a dashed outline and a solid high bar. Positive
 * and negative results draw a full background, a translucent overlay behind the consumption text
 * and a dashed separator line.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyle
import de.galsator.endiosone.foundation.views.utils.R as ONE_R
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ViewConsumptionChartBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.getDynamicColor
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.getTextColor
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.applyRoundTopCorners
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.bottomF
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.leftF
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.rightF
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.topF
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.setConsumptionWithMeterUnit

class ConsumptionChart
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        // Colors for the neutral low bar's vertical gradient, which createGradientColors turns
        // into a shader on every draw.
        private val emptyGradientColors: IntArray by ConsumptionChartGradientsDelegate()
        private var consumptionModel: ConsumptionModel? = null

        // Stored by setData. The getter below returns Color.YELLOW while this is still null.
        private var _emptyHighBarColor: Int? = null
        private val emptyHighBarColor: Int get() = _emptyHighBarColor ?: Color.YELLOW
        
        // Stored by setData and read by setupColors for the non-positive background. The getter
        // falls back to Color.RED while this is null.
        private var _negativeBgColor: Int? = null
        private val negativeBgColor: Int get() = _negativeBgColor ?: Color.RED

        // getDimension returns pixels, so all path offsets and dash lengths below are in pixels.
        private val oneGridUnit = resources.getDimension(ONE_R.dimen.one_grid_unit)
        private val halfGridUnit = resources.getDimension(ONE_R.dimen.half_grid_unit)
        private val oneDpUnit = resources.getDimension(R.dimen.consumption_css_one_grid_unit)

        // Each path gets its geometry from child bounds in onLayout. onDraw only paints them and
        // computes no geometry.
        private val strokePath: Path = Path()
        private val lowBarPath: Path = Path()
        private val highBarPath: Path = Path()
        private val viewBgPath: Path = Path()
        private val emptyBgStrokePath: Path = Path()
        private val consumptionBgPath: Path = Path()

        // Each paint is created once here, and setupColors assigns its color or shader before
        // every draw.
        private val paintBg = getDefaultFillPaint()
        private val paintBgEmptyLowGradient = getDefaultFillPaint()
        private val paintBgEmptyHighGradient = getDefaultFillPaint()
        private val paintBgConsumptionOverlay = getDefaultFillPaint()
        // Dash and gap are both one grid unit long. For example, an 8 px unit gives 8 px dashes
        // separated by 8 px gaps.
        private val paintStrokeConsumption =
            getDefaultStrokePaint().apply {
                pathEffect = DashPathEffect(floatArrayOf(oneGridUnit, oneGridUnit), 0f)
            }
        // Half-unit dashes make this outline finer than the consumption line. Its color is read
        // once, at construction, and never reassigned.
        private val paintStrokeEmpty =
            getDefaultStrokePaint().apply {
                color = themeBgContrastingColor
                pathEffect = DashPathEffect(floatArrayOf(halfGridUnit, halfGridUnit), 0f)
            }

        // There is one ConstraintSet per ConsumptionModel.Type, and setData applies the one
        // matching resultType.
        private val negativeConstraints: ConstraintSet by ConsumptionChartConstraintsDelegate(
            type = ConsumptionChartConstraintsDelegate.Type.NEGATIVE,
        )
        private val positiveConstraints: ConstraintSet by ConsumptionChartConstraintsDelegate(
            type = ConsumptionChartConstraintsDelegate.Type.POSITIVE,
        )

        private val emptyConstraints: ConstraintSet by ConsumptionChartConstraintsDelegate(
            type = ConsumptionChartConstraintsDelegate.Type.NEUTRAL,
        )

        // In the layout editor preview (isInEditMode), this and the getters below return fixed
        // mock styles or plain colors instead of ThemeComponent values.
        private val body: TextStyle
            get() =
                if (isInEditMode) {
                    ConsumptionChartMock.TEXT_STYLE_DEFAULT_14_SP
                } else {
                    ThemeComponent.styles.text.body
                }

        private val subline1: TextStyle
            get() =
                if (isInEditMode) {
                    ConsumptionChartMock.TEXT_STYLE_DEFAULT_20_SP
                } else {
                    ThemeComponent.styles.text.subline1
                }

        private val noteTextColor: Int
            get() =
                if (isInEditMode) {
                    Color.YELLOW
                } else {
                    ThemeComponent.styles.text.note.getTextColor()
                }

        private val themeBgContrastingColor: Int
            get() = if (isInEditMode) Color.BLACK else getContrastingColorForAppBackground()

        private val secondaryColor: Int
            get() =
                if (isInEditMode) {
                    Color.GREEN
                } else {
                    ThemeComponent.attributes.common.colors.secondary
                }

        private val positiveBgColor: Int
            get() =
                if (isInEditMode) {
                    Color.BLUE
                } else {
                    ThemeComponent.attributes.common.colors.tertiary
                }

        // ViewGroup marks itself willNotDraw by default, so onDraw would never be called without
        // this.
        init {
            // the chart paints its own backgrounds in onDraw
            setWillNotDraw(false)
        }

        // The two-argument inflate adds the layout's views directly to this ConstraintLayout as
        // children.
        private val binding = ViewConsumptionChartBinding.inflate(LayoutInflater.from(context), this)

        // This must come after the binding declaration because property initializers and init
        // blocks run top to bottom, and setData reads binding.
        init {
            if (isInEditMode) {
                setData(ConsumptionChartMock.consumptionDemoNegative, Color.YELLOW, Color.RED)
            }
        }

        // This turns the children's final bounds into drawable paths, so it must run after setData
        // has applied the matching constraints and the children are measured.
        override fun onLayout(
            changed: Boolean,
            l: Int,
            t: Int,
            r: Int,
            b: Int,
        ) {
            super.onLayout(changed, l, t, r, b)

            with(binding) {
                // The outline path reuses the low bar's shape, so in neutral mode the dashed
                // stroke traces exactly the gradient-filled bar.
                listOf(highBarPath, lowBarPath, emptyBgStrokePath, strokePath, consumptionBgPath, viewBgPath).forEach { it.reset() }
                highBarPath.applyRoundTopCorners(tvBarHigh)
                lowBarPath.applyRoundTopCorners(tvBarLow)
                emptyBgStrokePath.applyRoundTopCorners(tvBarLow)

                // This draws a horizontal line across the full width, one grid unit above the
                // consumption label, pushed down by the stroke width. For example, with the label
                // top at 100, an 8 px unit and a 2 px stroke, the line sits at y = 94.
                strokePath.moveTo(
                    0f,
                    tvConsumptionLabel.topF - oneGridUnit + paintStrokeConsumption.strokeWidth,
                )
                strokePath.lineTo(
                    this@ConsumptionChart.width.toFloat(),
                    tvConsumptionLabel.topF - oneGridUnit + paintStrokeConsumption.strokeWidth,
                )

                // The bottom edge of the overlay block is one grid unit below the consumption
                // value text.
                val consumptionBottom = tvConsumptionValue.bottomF + oneGridUnit
                // For a positive result, the overlay covers only the label-to-value block.
                // Otherwise it extends down to the bottom of the low bar.
                if (consumptionModel?.isPositiveResult() == true) {
                    consumptionBgPath.addRect(
                        0f,
                        tvConsumptionLabel.topF - oneGridUnit,
                        this@ConsumptionChart.width.toFloat(),
                        consumptionBottom,
                        Path.Direction.CW,
                    )
                } else {
                    consumptionBgPath.addRect(
                        0f,
                        tvConsumptionLabel.topF - oneGridUnit,
                        this@ConsumptionChart.width.toFloat(),
                        tvBarLow.bottomF,
                        Path.Direction.CW,
                    )
                }

                // In the neutral case, this rectangle ends at the low bar's bottom. It starts at
                // the view top only when the model is also positive, and otherwise just below the
                // prediction value.
                if (consumptionModel?.isNeutralResult() == true) {
                    val topF =
                        if (consumptionModel?.isPositiveResult() == true) {
                            0f
                        } else {
                            tvPredictionValue.bottomF
                        }
                    viewBgPath.addRect(
                        0f,
                        topF,
                        this@ConsumptionChart.width.toFloat(),
                        tvBarLow.bottomF,
                        Path.Direction.CW,
                    )
                } else {
                    // In the non-neutral case, a positive result starts the background below the
                    // consumption block, for example at top 0 + consumptionBottom 120 = 120, while
                    // a negative one starts at the view top.
                    viewBgPath.addRect(
                        0f,
                        0f +
                            if (consumptionModel?.isPositiveResult() ==
                                true
                            ) {
                                consumptionBottom
                            } else {
                                0f
                            },
                        this@ConsumptionChart.width.toFloat(),
                        this@ConsumptionChart.height.toFloat(),
                        Path.Direction.CW,
                    )
                }
            }
        }

        // Nothing is painted until setData has supplied a model. Child views still draw normally.
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // Colors are reapplied on every draw because the gradient depends on the current width
            // and height, and the model may have changed since the last draw.
            consumptionModel?.let { consumptionModel ->
                setupColors(consumptionModel)

                // The draw order is gradient fill, then the dashed outline over it, then the solid
                // high bar.
                if (consumptionModel.isNeutralResult()) {
                    canvas.drawPath(lowBarPath, paintBgEmptyLowGradient)
                    canvas.drawPath(emptyBgStrokePath, paintStrokeEmpty)
                    canvas.drawPath(highBarPath, paintBgEmptyHighGradient)
                } else {
                    // The background is drawn first and the dashed line last, so the line stays
                    // visible on top of the translucent overlay.
                    canvas.drawPath(viewBgPath, paintBg)
                    canvas.drawPath(consumptionBgPath, paintBgConsumptionOverlay)
                    canvas.drawPath(strokePath, paintStrokeConsumption)
                }
            }
        }

        private fun setupColors(consumption: ConsumptionModel) {
            paintBg.color = if (consumption.isPositiveResult()) positiveBgColor else negativeBgColor
            // The overlay is either the positive color or black at alpha 76 of 255, about 30
            // percent opacity.
            paintBgConsumptionOverlay.color =
                (if (consumption.isPositiveResult()) positiveBgColor else Color.BLACK).withAlpha(
                    ALPHA_30,
                )

            paintStrokeConsumption.color = subline1.getTextColor()
            // A new LinearGradient is built on each draw, sized to the view's current bounds.
            paintBgEmptyLowGradient.shader = createGradientColors(emptyGradientColors)
            paintBgEmptyHighGradient.color = emptyHighBarColor
        }

        // This is the single entry point for content. It stores the model and colors that onLayout
        // and onDraw later read, then updates texts, icon, bars and constraints from the same
        // model.
        fun setData(
            consumptionModel: ConsumptionModel,
            emptyHighBarColor: Int,
            negativeBgColor: Int,
        ) {
            with(binding) {
                this@ConsumptionChart.consumptionModel = consumptionModel
                this@ConsumptionChart._emptyHighBarColor = emptyHighBarColor
                this@ConsumptionChart._negativeBgColor = negativeBgColor
                // consumption and prediction
                predictionGroup.isInvisible = consumptionModel.isNeutralResult()
                consumptionGroup.isInvisible = consumptionModel.isNeutralResult()
                // The prediction value text is set even in the neutral state, where its group is
                // hidden.
                tvPredictionValue.setConsumptionWithMeterUnit(
                    value = consumptionModel.predictedConsumption,
                    meterReadingUnit = consumptionModel.readingUnit,
                    muTextStyle = subline1,
                )
                tvPredictionValue.setTextColor(subline1.getTextColor())
                tvPredictionLabel.setTextColor(subline1.getTextColor())

                tvConsumptionLabel.setText(consumptionModel.housingLabel)
                // Non-positive results use white text, because it sits on the colored negative
                // background.
                tvConsumptionLabel.setTextColor(
                    if (consumptionModel.isPositiveResult()) subline1.getTextColor() else Color.WHITE,
                )

                // The consumption value and unit are combined through a format string resource,
                // not through setConsumptionWithMeterUnit.
                tvConsumptionValue.text = tvConsumptionValue.context.getString(
                    R.string.consumption_css_consumption_format,
                    consumptionModel.consumptionValue,
                    consumptionModel.readingUnit,
                )
                tvConsumptionValue.setTextColor(if (consumptionModel.isPositiveResult()) noteTextColor else Color.WHITE)

                // This reads the negativeBgColor parameter, which shadows the property. It holds
                // the same value that was just stored in _negativeBgColor.
                val bgColor =
                    if (consumptionModel.isPositiveResult()) {
                        secondaryColor
                    } else {
                        negativeBgColor
                    }
                tvConsumptionIcon.setImageResource(
                    if (consumptionModel.isPositiveResult()) {
                        R.drawable.ic_thumb_up
                    } else {
                        R.drawable.ic_alert
                    },
                )
                tvConsumptionIcon.backgroundTintList = ColorStateList.valueOf(bgColor)
                // The icon glyph gets a color that getDynamicColor derives from the same
                // background tint.
                tvConsumptionIcon.imageTintList = ColorStateList.valueOf(bgColor.getDynamicColor())

                // Bars are set up before the constraints are applied, so visibility changes and
                // the new constraint set take effect together in the next layout.
                setupBars(consumptionModel)

                // The when is exhaustive over ConsumptionModel.Type, so adding a type forces a new
                // branch here.
                when (consumptionModel.resultType) {
                    ConsumptionModel.Type.POSITIVE -> positiveConstraints.applyTo(this@ConsumptionChart)
                    ConsumptionModel.Type.NEGATIVE -> negativeConstraints.applyTo(this@ConsumptionChart)
                    ConsumptionModel.Type.NEUTRAL -> emptyConstraints.applyTo(this@ConsumptionChart)
                }
            }
        }

        private fun setupBars(consumptionModel: ConsumptionModel) =
            with(binding) {
                // Both bars are visible only for a neutral result and invisible, but still laid
                // out, otherwise.
                tvBarHigh.isInvisible = consumptionModel.isNeutralResult().not()
                // A null highBarValue is passed on as an empty string.
                tvBarHigh.setConsumptionWithMeterUnit(
                    value = consumptionModel.highBarValue ?: "",
                    meterReadingUnit = consumptionModel.readingUnit,
                    muTextStyle = body,
                )

                tvBarLow.isInvisible = consumptionModel.isNeutralResult().not()
                // In neutral mode, the low bar shows lowBarValue as raw text without a unit and
                // places an alert icon above the text. The icon is tinted with the contrasting
                // background color.
                if (consumptionModel.isNeutralResult()) {
                    tvBarLow.text = consumptionModel.lowBarValue
                    TextViewCompat.setCompoundDrawableTintList(
                        tvBarLow,
                        ColorStateList.valueOf(themeBgContrastingColor),
                    )
                    tvBarLow.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ResourcesCompat.getDrawable(
                            tvBarLow.resources,
                            R.drawable.ic_alert,
                            null,
                        ),
                        null,
                        null,
                    )
                } else {
                    // Outside neutral mode, the low bar is formatted like the high bar, with null
                    // becoming an empty string.
                    tvBarLow.setConsumptionWithMeterUnit(
                        value = consumptionModel.lowBarValue ?: "",
                        meterReadingUnit = consumptionModel.readingUnit,
                        muTextStyle = body,
                    )
                }

                // Each label is hidden with GONE whenever its text is null, so it takes no space.
                tvBarLowLabel.text = consumptionModel.lowBarLabel
                tvBarLowLabel.isVisible = consumptionModel.lowBarLabel != null
                tvBarHighLabel.text = consumptionModel.highBarLabel
                tvBarHighLabel.isVisible = consumptionModel.highBarLabel != null
            }

        // This builds a vertical gradient along the horizontal center, from top to bottom. With
        // null positions the colors are spaced evenly, so three colors land at 0, 0.5 and 1. CLAMP
        // repeats the edge colors outside that range.
        private fun createGradientColors(colorArray: IntArray): LinearGradient =
            LinearGradient(
                width / 2.0f,
                0.0f,
                width / 2.0f,
                height.toFloat(),
                colorArray,
                null,
                Shader.TileMode.CLAMP,
            )

        // These are filled, anti-aliased and dithered paints. They are shared by the background,
        // overlay and bar fills.
        private fun getDefaultFillPaint(): Paint =
            Paint().apply {
                style = Paint.Style.FILL
                isAntiAlias = true
                isDither = true
            }

        // These are stroke paints one consumption grid unit wide, used for the dashed line and the
        // dashed outline.
        private fun getDefaultStrokePaint(): Paint =
            Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = oneDpUnit
                isAntiAlias = true
                isDither = true
            }

        // Alpha values on the 0–255 scale, so for example 255 × 0.3 ≈ 76.
        companion object {
            const val ALPHA_10 = 25
            const val ALPHA_20 = 51
            const val ALPHA_30 = 76
            const val ALPHA_70 = 178
        }
    }
