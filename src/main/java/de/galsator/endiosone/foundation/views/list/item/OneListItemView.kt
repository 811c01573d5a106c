/*
 * Base view for list items that paints a two-color gradient background with rounded corners and a
 * stroke, wrapped in a ripple, and clips its own drawing to a matching rounded rectangle. In the
 * layout editor it takes colors and sizes from resources; at runtime it reads the theme attributes
 * from Koin. Each private setter updates the shared GradientDrawable and then rebuilds the
 * RippleDrawable background. onLayout builds the clip path from the stored stroke width and corner
 * radius, and onDraw applies it, so clipping only works after the first layout.
 */
package de.galsator.endiosone.foundation.views.list.item

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.utils.R

import org.koin.core.context.GlobalContext

abstract class OneListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stored in pixels after toPx and shared by the background drawable and the clip path, so both
     * corners match.
     */
    private var cornerRadius = 0f
    /**
     * Pixel stroke width; it is used only to inset the clip rectangle in onLayout.
     */
    private var strokeWidth = 0f
    private val drawable = GradientDrawable()
    /**
     * A single empty state set matches every state, so the ripple always uses this one color.
     */
    private var rippleColorStateList = ColorStateList(
        arrayOf(intArrayOf()),
        intArrayOf(ContextCompat.getColor(context, R.color.white_transparent))
    )
    private var path = Path()
    private var rect = RectF()
    private var startColor = 0
    private var endColor = 0

    /**
     * Start color comes first because GradientDrawable draws its colors from the first entry to
     * the last.
     */
    val backgroundColors: IntArray
        get() = intArrayOf(startColor, endColor)

    init {
        // Preview rendering takes values from resources only, so it does not need the Koin lookup
        // below.
        if (isInEditMode) {
            startColor = ContextCompat.getColor(context, R.color.colorPrimary)
            endColor = ContextCompat.getColor(context, R.color.colorSecondary)
            setCornerRadius(resources.getDimensionPixelSize(R.dimen.half_grid_unit))
            setStroke(
                resources.getDimensionPixelSize(R.dimen.quarter_grid_unit),
                Color.WHITE
            )
        } else {
            // Delegated injection, resolved on first access in the next line.
            val oneAttributes: OneAttributes by GlobalContext.get().inject()
            // Each end falls back on its own, so a one-entry gradient gives the same color at both
            // ends because firstOrNull and lastOrNull return the same item.
            startColor = oneAttributes.tile.colorsBackground?.gradient?.firstOrNull()
                ?: oneAttributes.common.colors.primary
            endColor = oneAttributes.tile.colorsBackground?.gradient?.lastOrNull()
                ?: oneAttributes.common.colors.secondary
            // A missing radius or stroke becomes 0, which gives square corners and no visible
            // stroke.
            setCornerRadius(oneAttributes.common.dimens.corner?.radius ?: 0)
            setStroke(
                oneAttributes.common.dimens.stroke?.width ?: 0,
                oneAttributes.common.dimens.stroke?.color ?: 0
            )
        }
        // The colors are assigned directly above rather than through a setter, so they only reach
        // the drawable here.
        setColors()
    }

    private fun setColors() {
        drawable.colors = backgroundColors
        setRippleDrawable()
    }

    private fun setStroke(width: Int, @ColorInt strokeColor: Int) {
        strokeWidth = width.toPx().toFloat()
        drawable.setStroke(width.toPx(), strokeColor)
        setRippleDrawable()
    }

    private fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = cornerRadius.toPx().toFloat()
        drawable.cornerRadius = this.cornerRadius
        setRippleDrawable()
    }

    private fun setRippleDrawable() {
        // The same drawable serves as content and mask, so the ripple stays inside the rounded
        // gradient shape.
        this.background = RippleDrawable(
            rippleColorStateList,
            drawable,
            drawable
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A stroke is drawn centered on the edge, so the clip is inset by half of it; for example,
        // a 4 px stroke on a 100 px wide view gives a rect from 2 to 98.
        val offset = strokeWidth * 0.5f
        // right - left and bottom - top are the view's own width and height, because the rectangle
        // uses local coordinates.
        rect.set(offset, offset, (right - left - offset), (bottom - top - offset))
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // The clip is set before super.onDraw so that everything the view paints stays inside the
        // rounded rectangle.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    companion object {

        const val TALK_BACK_PAUSE = "\n"
    }
}
