/*
 * Shows an image clipped to a circle, over a round two-color gradient background that ripples when
 * touched. The gradient uses the theme's primary and secondary colors, or resource defaults in the
 * layout editor. It is wrapped in a ripple drawable that becomes the view's background. Each
 * layout pass resets the clip path to one circle across the content width, and onDraw applies that
 * path before the image is drawn.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.utils.R

/**
 * A simple image view with a colored circular background and ripple on touch.
 * In edit mode the background uses the default primary and secondary colors.
 */
class OneCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var path = Path()

    private val drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
    }

    /**
     * A single empty state set matches every state, so the ripple always uses this one translucent
     * color.
     */
    private var rippleColorStateList = ColorStateList(
        arrayOf(intArrayOf()),
        intArrayOf(ContextCompat.getColor(context, R.color.white_transparent)),
    )

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = (right - left).toFloat()
        val height = (bottom - top).toFloat()
        path.reset()
        path.addCircle(HALF * width, HALF * height, HALF * (width - paddingStart - paddingEnd), Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    private fun setBackgroundColors(start: Int, end: Int) {
        drawable.colors = intArrayOf(start, end)
    }

    private fun setRippleDrawable() {
        // The same gradient serves as both content and mask, so the ripple stays inside the oval.
        background = RippleDrawable(rippleColorStateList, drawable, drawable)
    }

    /**
     * The init block comes after the property declarations, so drawable and rippleColorStateList
     * are already initialized when it runs.
     */
    init {
        // Makes sure onDraw, and with it the circular clip, runs for this view.
        setWillNotDraw(false)
        if (isInEditMode) {
            setBackgroundColors(
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorSecondary),
            )
        } else {
            setBackgroundColors(
                ThemeComponent.commonColors.primary,
                ThemeComponent.commonColors.secondary,
            )
        }
        setRippleDrawable()
    }

    private companion object {
        private const val HALF = 0.5F
    }
}
