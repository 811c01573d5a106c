/*
 * Draws an image over a solid background, with both clipped to a rounded rectangle the size of the
 * view. The clip path is built in onLayout from the view's bounds and the corner radius. onDraw
 * applies the clip before drawing the background and then the image, so both keep the rounded
 * corners.
 */
package de.galsator.endiosone.foundation.pdf.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.endiosone.foundation.views.utils.R.color.white
import de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit

import org.koin.core.context.GlobalContext

class OneViewPdfImageView
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : AppCompatImageView(context, attrs, defStyleAttr) {
        private val attributes: OneAttributes by GlobalContext.get().inject()

        private val cornerRadius: Float by lazy {
            // In edit mode the radius comes from a resource dimension instead of the injected
            // attributes; because it is lazy, it is first read during layout.
            if (isInEditMode) {
                resources.getDimension(one_grid_unit)
            } else {
                attributes.common.dimens.corner.toPx().toFloat()
            }
        }

        private var path = Path()
        private var rect = RectF()

        private val backgroundPaint =
            Paint().apply {
                color = ContextCompat.getColor(context, white)
            }

        init {
            // Ensures onDraw is called so the clip and background are drawn.
            setWillNotDraw(false)
        }

        // Overridden to recolor the painted background instead of setting a background drawable,
        // so the color stays inside the rounded clip.
        override fun setBackgroundColor(color: Int) {
            backgroundPaint.color = color
            invalidate()
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            rect.set(0f, 0f, (right - left).toFloat(), (bottom - top).toFloat())
            path.reset()
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.clipPath(path)
            canvas.drawRect(rect, backgroundPaint)
            super.onDraw(canvas)
        }
    }
