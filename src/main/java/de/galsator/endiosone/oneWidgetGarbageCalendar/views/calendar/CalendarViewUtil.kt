/*
 * Builds anti-aliased paints that fill a garbage day's bounds with a vertical gradient from one of
 * the day's garbage colors to the helper-derived end color. The one-argument form uses the view's
 * circle bounds and the color at index 0.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.OneWidgetGarbageCalendarHelper
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.components.GarbageDayView

internal fun getPaintShaderForGarbageDay(garbageDayView: GarbageDayView) =
    getPaintShaderForGarbageDay(garbageDayView, garbageDayView.circleBounds, 0)

internal fun getPaintShaderForGarbageDay(garbageDayView: GarbageDayView, bounds: RectF, index: Int)
= Paint().also { paint ->
    paint.isAntiAlias = true

    // index selects which of the day's garbage colors starts the gradient.
    val startColor = garbageDayView.getGarbageColor(index)
    val endColor = OneWidgetGarbageCalendarHelper.getEndColor(startColor)
    // Both ends lie on the horizontal center, so the color changes only from top to bottom. MIRROR
    // reflects the gradient outside the bounds.
    paint.shader = LinearGradient(
        bounds.centerX(),
        bounds.top,
        bounds.centerX(),
        bounds.bottom,
        startColor,
        endColor,
        Shader.TileMode.MIRROR
    )
}
