/*
 * Shows an image view that clips everything it draws to a rounded rectangle covering its bounds.
 * The corner radius comes from the theme's common corner dimension via Koin, or from one grid unit
 * in edit mode. Each layout rebuilds the clip path, and drawing clips to it before the base class
 * draws.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentRoundedImageView
import de.galsator.endiosone.foundation.views.utils.R
import org.koin.core.context.GlobalContext

class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    OneViewComponentRoundedImageView(context, attrs, defStyleAttr) {

    private var path = Path()
    private var rect = RectF()
    /**
     * Lazy, so injection happens only when first read, which init does only outside edit mode;
     * Koin must be running by then.
     */
    private val corner: Float by lazy {
        val attributes: OneAttributes by GlobalContext.get().inject()
        toPx(attributes.common.dimens.corner).toFloat()
    }

    init {

        // onDraw() has to run so the content gets clipped to the rounded path
        setWillNotDraw(false)

        cornerRadius = if (isInEditMode) {
            resources.getDimension(R.dimen.one_grid_unit)
        } else {
            corner
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Uses local coordinates from 0,0, because the canvas passed to onDraw is already
        // translated to the view's origin.
        rect.set(0f, 0f, (right - left).toFloat(), (bottom - top).toFloat())
        path.reset()
        // The path is rebuilt from cornerRadius on every layout, so a radius changed later takes
        // effect only at the next layout.
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // The clip must be set before super draws, otherwise the image content would not be
        // clipped.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }


}
