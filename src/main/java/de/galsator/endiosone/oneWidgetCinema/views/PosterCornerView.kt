/*
 * Draws a diagonal corner banner by rotating the canvas 45 degrees about the view centre and
 * painting up to two bands: an upper OV band and a lower FSK band, each with centred text. The
 * colours come from the theme through Koin, with fixed fallbacks in edit mode. Callers use set to
 * choose the bands and the FSK age, which triggers a redraw.
 */
package de.galsator.endiosone.oneWidgetCinema.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import de.galsator.endiosone.foundation.theme.ThemeContainer
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.oneWidgetCinema.R

import org.koin.core.context.GlobalContext

class PosterCornerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    companion object {
        const val MULTIPLIER_HEIGHT = 1.5F
        const val MULTIPLIER_BACKGROUND_HEIGHT = 2.5F
        const val DEGREES = 45F
    }

    /**
     * Although lazy, this resolves during construction, because the paint initialisers below read
     * it.
     */
    private val secondaryColor: Int by lazy {
        if (isInEditMode) {
            Color.CYAN
        } else {
            val themeContainer: ThemeContainer by GlobalContext.get().inject()
            themeContainer.commonColors().secondary
        }
    }
    private val secondaryContrastingColor: Int by lazy {
        if (isInEditMode) Color.WHITE else secondaryColor.getContrastingColor()
    }
    private var fskTextPaint: TextPaint = TextPaint().apply {
        color = secondaryContrastingColor
        textSize = resources.getDimension(R.dimen.one_widget_cinema_poster_corner_text_size)
        isAntiAlias = true
        if (!isInEditMode) {
            val fontRepository: FontRepository by GlobalContext.get().inject()
            typeface = fontRepository.fontBold
        }
    }
    /**
     * Copying the FSK paint carries over its size, antialiasing and typeface, so both labels
     * match.
     */
    private var ovTextPaint: TextPaint = TextPaint(fskTextPaint).apply {
        color = secondaryContrastingColor
    }
    private var fskBackgroundPaint: Paint = Paint().apply {
        color = secondaryColor
    }
    private var ovBackgroundPaint: Paint = Paint().apply {
        color = secondaryColor
    }
    private var fskTextBounds: Rect = Rect()
    private var ovTextBounds: Rect = Rect()

    var fskText = "Not set"
    var ovText = "OV"

    var showFsk: Boolean = true
    var showOv: Boolean = true

    /**
     * The bounds are measured here for the initial strings, and onDraw centres the labels using
     * these stored bounds; only set remeasures them, and only for fskText.
     */
    init {
        fskTextPaint.getTextBounds(fskText, 0, fskText.length, fskTextBounds)
        ovTextPaint.getTextBounds(ovText, 0, ovText.length, ovTextBounds)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val halfWidth = width / 2F
        val halfHeight = height / 2F
        // The FSK band is 2.5 times the measured text height, so 20px text gives a 50px band along
        // the bottom of the rotated view.
        val fskBackgroundHeight = fskTextBounds.height() * MULTIPLIER_BACKGROUND_HEIGHT

        canvas.rotate(DEGREES, halfWidth, halfHeight)
        val ovRectTop = -halfHeight
        // The OV band runs from the top down to where the FSK band starts, and both bands reach
        // half a width past each side, so the rotated strip still spans the corners.
        val ovRectBottom = halfHeight - fskBackgroundHeight
        // Draw background rectangles
        if (showOv) {
            canvas
                .drawRect(-halfWidth, ovRectTop, width + halfWidth, ovRectBottom, ovBackgroundPaint)

        }
        if (showFsk) {
            canvas
                .drawRect(
                    -halfWidth,
                    halfHeight - fskBackgroundHeight,
                    width + halfWidth,
                    halfHeight,
                    fskBackgroundPaint
                )
        }

        if (showOv) {
            // Draw OV text
            canvas.drawText(
                ovText,
                halfWidth - ovTextBounds.width() / 2,
                halfHeight - MULTIPLIER_HEIGHT * fskBackgroundHeight + ovTextBounds.height() / 2,
                ovTextPaint
            )
        }
        if (showFsk) {
            // Draw FSK text
            canvas.drawText(
                fskText,
                halfWidth - fskTextBounds.width() / 2,
                halfHeight - fskBackgroundHeight / 2 + fskTextBounds.height() / 2,
                fskTextPaint
            )
        }
    }

    fun set(ageRestriction: Int, showOriginalLanguage: Boolean) {
        // An age of zero or less hides the FSK band and leaves the previous text and bounds
        // unchanged.
        showFsk = ageRestriction > 0
        showOv = showOriginalLanguage
        if (showFsk) {
            fskText = "FSK $ageRestriction"
            fskTextPaint.getTextBounds(fskText, 0, fskText.length, fskTextBounds)
        }
        invalidate()
    }


}
