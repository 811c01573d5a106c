/*
 * Applies one given Typeface to the text it covers, both when drawing and when measuring.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.view

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A span that provides a custom typeface for [TextView].
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    /**
     * Setting it here as well makes measured widths and line breaks match the drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
