/*
 * Draws a rounded gradient ring over a CardView's normal content. Colors, alpha and thickness are
 * read from styled attributes in init. onSizeChanged rebuilds two rounded-rect paths, one inset by
 * elevation and one by borderSize. onDraw clips out the inner path, so the gradient-filled outer
 * path shows only as a ring between them. Both paints are created lazily; the outer paint's
 * gradient is rebuilt on each size or color change, so it spans the current height.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import de.galsator.endiosone.app.R
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.toAlphaInt

class GradientBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private val innerPath = Path()
    private val outerPath = Path()

    /**
     * Lazy, so gradient is read after init has set it; the shader is replaced whenever the colors
     * or the size change, and borderAlpha is applied on each draw.
     */
    private val paintOuterFill by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            alpha = borderAlpha
            shader = createGradientColors()
            isAntiAlias = true
            isDither = true
        }
    }


    private val paintInnerFill by lazy {
        Paint().apply {
            // The fill takes the card's default background color; when that is fully transparent,
            // SRC_IN mode is set instead.
            color = cardBackgroundColor.defaultColor
            if (color == Color.TRANSPARENT) {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            }
            isAntiAlias = true
            isDither = true
        }
    }

    var borderSize: Float = 0f
    private var gradient =
        IntArray(0) //get colors from  attrs.. then overwrite during runtime 'applyColorGradientColors' function

    private var borderAlpha = 255

    init {
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.GradientBorderView, 0, 0)
            .apply {
                try {
                    val colorStart = getColor(R.styleable.GradientBorderView_borderColorStart, 0)
                    // The end color defaults to the start color, giving a solid border when only
                    // the start is set; a missing start yields 0.
                    val colorEnd = getColor(R.styleable.GradientBorderView_borderColorEnd, colorStart)
                    val alpha = getFloat(R.styleable.GradientBorderView_borderAlpha, 1.0f)
                    setBorderAlpha(alpha)
                    gradient = intArrayOf(colorStart, colorEnd)
                    borderSize = getDimension(R.styleable.GradientBorderView_borderSize, 0f)
                } finally {
                    // Recycling in finally returns the TypedArray even if a read throws.
                    recycle()
                }
            }
    }

    fun applyColorGradientColors(gradient: IntArray) {
        this.gradient = gradient
        paintOuterFill.shader = createGradientColors()
        requestLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: w=200, h=100, elevation=4 gives an outer rect of (4,4)-(196,96). A borderSize
        // of 8 gives an inner rect of (8,8)-(192,92), so the visible ring is 4 px wide.
        outerPath.update(w, h, elevation)
        innerPath.update(w, h, borderSize)
        paintOuterFill.shader = createGradientColors()

    }


    /**
     * A vertical gradient down the center line from top to bottom. A null positions array spreads
     * the colors evenly, and CLAMP repeats the edge colors beyond the ends.
     */
    private fun createGradientColors() =
        LinearGradient(
            width / 2f,
            0f,
            width / 2f,
            height.toFloat(),
            gradient,
            null,
            Shader.TileMode.CLAMP,
        )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBorders(canvas)
    }


    private fun drawBorders(canvas: Canvas) {
        canvas.save()
        // clipOutPath exists only from API 26; before that, clipPath with DIFFERENCE gives the
        // same exclusion.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            canvas.clipPath(innerPath, Region.Op.DIFFERENCE)
        } else {
            canvas.clipOutPath(innerPath)
        }

        paintOuterFill.alpha = borderAlpha
        canvas.drawPath(outerPath, paintOuterFill)
        canvas.drawPath(innerPath, paintInnerFill)
        // Undoes the clip so drawing after this call is not restricted.
        canvas.restore()
    }

    fun setBorderAlpha(value: Float) {
        borderAlpha = value.toAlphaInt()
    }

    /**
     * Both paths use the CardView corner radius, so the inner and outer corners share one radius.
     */
    private fun Path.update(width: Int, height: Int, offset: Float) = apply {
        reset()
        addRoundRect(
            RectF(
                offset,
                offset,
                width - offset,
                height - offset,
            ),
            radius,
            radius,
            Path.Direction.CW,
        )
        close()
    }

}
