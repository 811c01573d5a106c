/*
 * Dot indicator for a ViewPager2 that can show any number of pages: at most dotCount full dots sit
 * around the selected one, followed on each side by fadingDotCount dots that shrink towards the
 * edge, and the row scrolls with the pager. The look comes from the OneIndefinitePagerIndicator
 * XML attributes. Callers bind it with initViewPager, call updateLayout once, and register (and
 * later unregister) the page change listener themselves.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class OneIndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager2? = null

    private var dotCount = DEFAULT_DOT_COUNT
    private var fadingDotCount = DEFAULT_FADING_DOT_COUNT
    private var dotRadiusPx = dpToPx(DEFAULT_DOT_RADIUS_DP)
    private var selectedDotRadiusPx = dpToPx(DEFAULT_SELECTED_DOT_RADIUS_DP)
    private var dotSeparationDistancePx = dpToPx(DEFAULT_DOT_SEPARATION_DISTANCE_DP)
    private var supportRtl = false
    private var verticalSupport = false
    private var dotColor = Color.LTGRAY
    private var selectedDotColor = Color.DKGRAY

    private val selectedDotPaint = Paint().apply { style = Paint.Style.FILL; isAntiAlias = true }
    private val dotPaint = Paint().apply { style = Paint.Style.FILL; isAntiAlias = true }

    /**
     * The page the pager rests on, and how far (0 to 1) it has been scrolled towards the next one.
     */
    private var selectedItemPosition = 0
    private var offsetPercent = 0f

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            selectedItemPosition = position
            offsetPercent = positionOffset * -1
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            selectedItemPosition = position
            offsetPercent = 0f
            invalidate()
        }
    }

    private var isPageChangeCallbackRegistered = false

    /**
     * Number of dots shown in the layout editor, where no pager is bound.
     */
    private var itemCountForPreview = 0

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.OneIndefinitePagerIndicator, 0, 0)
            dotCount = typedArray.getInteger(R.styleable.OneIndefinitePagerIndicator_dotCount, DEFAULT_DOT_COUNT)
            fadingDotCount = typedArray.getInt(
                R.styleable.OneIndefinitePagerIndicator_fadingDotCount,
                DEFAULT_FADING_DOT_COUNT
            )
            dotRadiusPx = typedArray.getDimensionPixelSize(
                R.styleable.OneIndefinitePagerIndicator_dotRadius,
                dotRadiusPx
            )
            selectedDotRadiusPx = typedArray.getDimensionPixelSize(
                R.styleable.OneIndefinitePagerIndicator_selectedDotRadius,
                selectedDotRadiusPx
            )
            dotColor = typedArray.getColor(R.styleable.OneIndefinitePagerIndicator_dotColor, dotColor)
            selectedDotColor = typedArray.getColor(
                R.styleable.OneIndefinitePagerIndicator_selectedDotColor,
                selectedDotColor
            )
            dotSeparationDistancePx = typedArray.getDimensionPixelSize(
                R.styleable.OneIndefinitePagerIndicator_dotSeparation,
                dotSeparationDistancePx
            )
            supportRtl = typedArray.getBoolean(R.styleable.OneIndefinitePagerIndicator_supportRTL, false)
            verticalSupport = typedArray.getBoolean(R.styleable.OneIndefinitePagerIndicator_verticalSupport, false)
            typedArray.recycle()
        }
        selectedDotPaint.color = selectedDotColor
        dotPaint.color = dotColor
        if (isInEditMode) {
            itemCountForPreview = EDIT_MODE_ITEM_COUNT
        }
    }

    private val itemCount: Int
        get() = viewPager?.adapter?.itemCount ?: itemCountForPreview

    /**
     * Distance between the centres of two neighbouring dots.
     */
    private val distanceBetweenTheCenterOfTwoDots: Int
        get() = 2 * dotRadiusPx + dotSeparationDistancePx

    private val isRtl: Boolean
        get() = supportRtl && layoutDirection == LAYOUT_DIRECTION_RTL

    fun initViewPager(viewPager: ViewPager2) {
        if (isPageChangeCallbackRegistered) unregisterPageChangeListener()
        this.viewPager = viewPager
        selectedItemPosition = viewPager.currentItem
        offsetPercent = 0f
    }

    /**
     * Re-reads the page count and the current page, and measures and draws the row anew.
     */
    fun updateLayout() {
        viewPager?.let { selectedItemPosition = it.currentItem }
        requestLayout()
        invalidate()
    }

    fun registerPageChangeListener() {
        val pager = viewPager ?: return
        if (!isPageChangeCallbackRegistered) {
            pager.registerOnPageChangeCallback(pageChangeCallback)
            isPageChangeCallbackRegistered = true
        }
    }

    fun unregisterPageChangeListener() {
        if (isPageChangeCallbackRegistered) {
            viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
            isPageChangeCallbackRegistered = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Room for the full dots plus the fading dots on both sides.
        val minimumViewSize = 2 * selectedDotRadiusPx
        val visibleDots = (dotCount + 2 * fadingDotCount).coerceAtMost(itemCount.coerceAtLeast(1))
        val length = (visibleDots - 1).coerceAtLeast(0) * distanceBetweenTheCenterOfTwoDots + minimumViewSize
        if (verticalSupport) {
            setMeasuredDimension(
                resolveSize(minimumViewSize, widthMeasureSpec),
                resolveSize(length, heightMeasureSpec)
            )
        } else {
            setMeasuredDimension(
                resolveSize(length, widthMeasureSpec),
                resolveSize(minimumViewSize, heightMeasureSpec)
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = itemCount
        for (i in 0 until count) {
            val coordinate = getDotCoordinate(i)
            val radius = getRadius(i, coordinate)
            if (radius <= 0f) continue
            val paint = if (isSelected(i)) selectedDotPaint else dotPaint
            if (verticalSupport) {
                canvas.drawCircle(width / 2f, height / 2f + coordinate, radius, paint)
            } else {
                canvas.drawCircle(width / 2f + coordinate, height / 2f, radius, paint)
            }
        }
    }

    /**
     * Offset of the dot's centre from the view's centre. The row moves with the pager and keeps
     * the selected page in the middle, but stops at its ends, so that the first and last pages
     * keep the full dots of their neighbours; a row of at most dotCount pages stays in place.
     */
    private fun getDotCoordinate(pagerPosition: Int): Float {
        val half = (minOf(itemCount, dotCount) - 1).coerceAtLeast(0) / 2f
        val centre = (selectedItemPosition - offsetPercent).coerceIn(half, maxOf(half, itemCount - 1 - half))
        val coordinate = (pagerPosition - centre) * distanceBetweenTheCenterOfTwoDots
        return if (isRtl) -coordinate else coordinate
    }

    /** The page the pager shows most of. */
    private fun isSelected(pagerPosition: Int) = pagerPosition == (selectedItemPosition - offsetPercent + 0.5f).toInt()

    /**
     * The selected dot gets selectedDotRadius, dots inside the dotCount window dotRadius, and dots
     * in the fading zone shrink linearly towards 0 at its outer edge; farther dots are not drawn.
     */
    private fun getRadius(pagerPosition: Int, coordinate: Float): Float {
        val distance = abs(coordinate)
        val fullDotsEdge = (dotCount / 2) * distanceBetweenTheCenterOfTwoDots.toFloat()
        val fadingEdge = fullDotsEdge + fadingDotCount * distanceBetweenTheCenterOfTwoDots
        return when {
            isSelected(pagerPosition) -> selectedDotRadiusPx.toFloat()
            distance <= fullDotsEdge -> dotRadiusPx.toFloat()
            distance < fadingEdge && fadingDotCount > 0 -> {
                val fraction = (fadingEdge - distance) / (fadingDotCount * distanceBetweenTheCenterOfTwoDots)
                dotRadiusPx * fraction.coerceIn(0f, 1f)
            }
            else -> 0f
        }
    }

    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    private companion object {
        const val DEFAULT_DOT_COUNT = 5
        const val DEFAULT_FADING_DOT_COUNT = 1
        const val DEFAULT_DOT_RADIUS_DP = 4f
        const val DEFAULT_SELECTED_DOT_RADIUS_DP = 5.5f
        const val DEFAULT_DOT_SEPARATION_DISTANCE_DP = 10f
        const val EDIT_MODE_ITEM_COUNT = 5
    }
}
