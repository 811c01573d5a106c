/*
 * Extensions for drawing and text in the consumption views. They give view edges as floats for a
 * path that rounds only the top corners. They style the unit part of a consumption text with its
 * own typeface and relative size. They parse color strings without throwing and set text with a
 * contrasting color.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.core

import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyle
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.view.CustomTypefaceSpan

/**
 * These float edges feed the rectangle built in applyRoundTopCorners.
 */
val View.leftF get() = left.toFloat()

val View.rightF get() = right.toFloat()

val View.topF get() = top.toFloat()

val View.bottomF get() = bottom.toFloat()

fun TextView.setConsumptionWithMeterUnit(
    value: String,
    meterReadingUnit: String,
    muTextStyle: TextStyle
) {
    val consumptionText =
        context.getString(R.string.consumption_css_consumption_format, value, meterReadingUnit)
    // textSize is in pixels; dividing by scaledDensity gives sp, the unit the style's textSizeSP
    // uses.
    val textSizeInScaledPx = textSize / resources.displayMetrics.scaledDensity
    val spannable = SpannableStringBuilder(consumptionText)
    // Without a font in the style, the text is set with no spans.
    muTextStyle.attributes.font?.let {
        // Spans start at value.length, so they cover exactly the unit part only when the formatted
        // string begins with the value.
        spannable.setSpan(
            CustomTypefaceSpan(it.typeFace),
            value.length,
            consumptionText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // Text inserted at either boundary is not included.
        )
        // The ratio scales the unit to the style's size: with a 16sp view and a 12sp style it is
        // 0.75.
        spannable.setSpan(
            RelativeSizeSpan(it.textSizeSP / textSizeInScaledPx),
            value.length,
            consumptionText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE // Text inserted at the end is included.
        )
    }
    setText(spannable, TextView.BufferType.SPANNABLE)
}

fun Path.applyRoundTopCorners(view: View) {
    val cornerRadius = getContext().resources.getDimension(R.dimen.consumption_css_round_corner)
    // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the
    // first two corners are rounded.
    val radii =
        floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            0f,
            0f,
            0f,
            0f
        )
    // The rect uses the view's position in its parent, so the path lines up with the view when
    // drawn in the parent's coordinates.
    addRoundRect(
        RectF(view.leftF, view.topF, view.rightF, view.bottomF),
        radii,
        Path.Direction.CW
    )
}

/**
 * Returns null instead of throwing when the string is not a color Color.parseColor accepts.
 */
fun String.toColorOrNull() =
    try {
        Color.parseColor(this)
    } catch (exception: IllegalArgumentException) {
        null
    } catch (exception: IndexOutOfBoundsException) {
        null
    }

/**
 * Return view's [RectF].
 * @param topMargin Increase rect top by the value
 * @param bottomMargin Increase rect bottom by the value
 * @return [RectF]
 */
fun View.toRectF(
    topMargin: Float = 0f,
    bottomMargin: Float = 0f
) = RectF(left.toFloat(), top + topMargin, right.toFloat(), bottom + bottomMargin)

/**
 * The default color is computed at call time from the app background whenever no color is passed.
 */
fun OneTextView.setTextWithDynamicColor(
    text: String?,
    textColorInt: Int = getContrastingColorForAppBackground()
) {
    setText(text)
    setTextColor(textColorInt)
}
