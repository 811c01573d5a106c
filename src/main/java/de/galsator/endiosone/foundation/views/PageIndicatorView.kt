/*
 * Draws a horizontal row of page dots centred in the view, with the current page drawn at full
 * radius and the others at half radius. Calling setNumOfPages requests a new layout because the
 * desired width depends on the count. Measuring resolves the size and rebuilds per-page circle
 * paths, and onDraw recomputes the same centres to draw the dots.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentPageIndicatorView
import de.galsator.endiosone.foundation.views.utils.R
import kotlin.math.min

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    OneViewComponentPageIndicatorView(context, attrs, defStyleAttr) {

    /**
     * Not range-checked; a value outside 0 until numOfPages leaves every dot small.
     */
    private var currentPage = 0
    private var numOfPages = 0
    private var parentHeight = 0
    private var parentWidth = 0
    private val indicatorPaths = ArrayList<Path>()
    private var indicatorPaint = Paint()
    /**
     * One grid unit serves as both the gap and the dot height; the width is 0.9 times that, so 8px
     * gives (8 × 0.9).toInt() = 7.
     */
    private var padding: Int = resources.getDimensionPixelSize(R.dimen.one_grid_unit)
    private var indicatorHeight: Int = padding
    private var indicatorWidth = (indicatorHeight * INDICATOR_WIDTH_MULTIPLIER).toInt()

    init {

        indicatorPaint.apply {
            color = ContextCompat.getColor(context, R.color.white)
            isAntiAlias = true
        }

        if (isInEditMode) {
            // Shows a fixed number of dots in the layout preview.
            setNumOfPages(EDIT_MODE_NUM_OF_PAGES)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredHeight = indicatorHeight
        var desiredWidth = 0
        // Each page needs its width plus one gap, so 4 pages at width 7 and padding 8 desire 4 ×
        // 15 = 60px; zero pages desire width 0.
        for (i in 0 until numOfPages) {
            desiredWidth += indicatorWidth + padding
        }
        parentWidth = getOptimalSize(widthMeasureSpec, desiredWidth)
        parentHeight = getOptimalSize(heightMeasureSpec, desiredHeight)
        setMeasuredDimension(parentWidth, parentHeight)

        createIndicators()
    }

    /**
     * Resolves a desired size against the parent's spec: AT_MOST caps it, EXACTLY replaces it, and
     * UNSPECIFIED keeps it.
     */
    private fun getOptimalSize(measureSpec: Int, desired: Int): Int {
        val specSize = MeasureSpec.getSize(measureSpec)
        var result = desired

        val specMode = MeasureSpec.getMode(measureSpec)
        when (specMode) {
            MeasureSpec.AT_MOST -> {
                //The desired size cant be bigger than the spec size
                result = min(desired, specSize)
            }
            MeasureSpec.UNSPECIFIED -> {
                //We can give however much we want, so no limit
                result = desired
            }
            MeasureSpec.EXACTLY -> {
                //We have to use whatever was specified
                result = specSize
            }
        }
        return result
    }

    private fun createIndicators() {
        indicatorPaths.clear()
        // Dot centres are distance apart and shifted by offset so that they sit symmetrically
        // around the middle. With width 7, distance is (7 × 1.75).toInt() = 12 and
        // indicatorDimensions is 6; for 4 pages offset is 24 − 6 = 18, giving centres at mid − 18,
        // −6, +6 and +18.
        var distance = (indicatorWidth * X_DISTANCE_MULTIPLIER).toInt()
        var indicatorDimensions = distance / 2
        val offset = (indicatorDimensions * numOfPages) - indicatorDimensions
        for (i in 0 until numOfPages) {
            val x = (parentWidth / 2 + (distance * i)) - offset
            val indicator = Path()
            indicator.moveTo(0f, 0f)
            // Each circle is centred vertically within indicatorHeight, not within the measured
            // height, so dots stay at the top when the parent forces a taller size.
            indicator.addCircle(x.toFloat(), (indicatorHeight / 2).toFloat(), (indicatorHeight / 2).toFloat(), Path.Direction.CW)
            indicator.close()
            indicatorPaths.add(indicator)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var distance = (indicatorWidth * X_DISTANCE_MULTIPLIER).toInt()
        var indicatorDimensions = distance / 2
        val offset = (indicatorDimensions * numOfPages) - indicatorDimensions
        for (i in 0 until numOfPages) {
            val x = (parentWidth / 2 + (distance * i)) - offset
            // Radius is indicatorHeight / 2 for the current page and indicatorHeight / 4 for the
            // others, so 8px gives 4 and 2.
            val radius = if (i == currentPage) {
                (indicatorHeight / 2)
            } else {
                (indicatorHeight / RADIUS_DIVIDER)
            }
            canvas.drawCircle(x.toFloat(), (indicatorHeight / 2).toFloat(), radius.toFloat(), indicatorPaint)
        }
    }

    fun setNumOfPages(pages: Int) {
        this.numOfPages = pages
        // A new layout is needed because the desired width changes with the page count.
        requestLayout()
    }

    fun setCurrentPage(page: Int) {
        this.currentPage = page
        // A redraw is enough here, since only the radii change and not the size.
        invalidate()
    }

    private companion object {
        const val EDIT_MODE_NUM_OF_PAGES = 4

        const val INDICATOR_WIDTH_MULTIPLIER = 0.9f
        const val X_DISTANCE_MULTIPLIER = 1.75f
        const val RADIUS_DIVIDER = 4
    }

}
