/*
 * A rounded tile for a grid, drawn as a gradient GradientDrawable wrapped in a white-transparent
 * RippleDrawable and clipped to its corner radius. Init reads the TileView attributes and then
 * takes one of two paths. Real tiles get their look from the OneStyles resolved through Koin.
 * Editor previews, empty tiles and placeholders use the XML colors instead. Every colour, stroke
 * or radius change rebuilds the ripple around the one shared drawable. The grid position, type and
 * visibility fields are only stored here, and the attach callbacks are passed on to
 * attachStateListener.
 */
package de.galsator.endiosone.foundation.views.tile

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentTileView
import org.koin.core.context.GlobalContext

class TileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OneViewComponentTileView(context, attrs, defStyleAttr) {
    /**
     * Goes up by one on every requestLayout call.
     */
    var layoutRequests = 0
    var column = 0
    var row = 0
    var columnSpan = 0
    var rowSpan = 0

    var attachStateListener: AttachStateListener? = null
        @JvmName("assignAttachStateListener") set

    fun setAttachStateListener(listener: AttachStateListener?) {
        attachStateListener = listener
    }
    var visibilityPercentage = 0
    var widgetId: Long = 0L

    var widgetType: String = ""
    var type: String = ""
    var result: String = ""

    /**
     * Held in pixels after toPx, and shared by the drawable's corners and the clip path.
     */
    private var cornerRadius: Float = 0f
    /**
     * Base gradient colours, kept only when hasColors is true. The center-colour and flip methods
     * first put them back on the drawable and then build their arrays from them.
     */
    private var drawableColors: IntArray? = null
    /**
     * When false, setColors leaves the colours alone and only rebuilds the ripple.
     */
    var hasColors = true
    var showBorder = true

    private var path = Path()
    private var rect = RectF()
    /**
     * The same instance serves as both the content and the mask of every RippleDrawable built
     * here.
     */
    private val drawable: GradientDrawable = GradientDrawable()

    private var rippleColorStateList: ColorStateList? = null

    var visibilityState = VisibilityState.Unknown

    var numOfNotifications: Int = 0
    var isEmpty: Boolean = false
    var isPlaceholder: Boolean = false

    init {
        // One empty state set matches every view state, so the ripple always uses the
        // white-transparent colour.
        val states = arrayOf(intArrayOf())

        val colors = intArrayOf(
            ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.white_transparent)
        )

        // Must be set before any setter below runs, because setRippleDrawable dereferences it with
        // !!.
        rippleColorStateList = ColorStateList(states, colors)

        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.TileView, 0, 0)
        try {
            numOfNotifications = typedArray.getInt(R.styleable.TileView_numOfNotifications, 0)
            isEmpty = typedArray.getBoolean(R.styleable.TileView_isEmpty, false)
            isPlaceholder = typedArray.getBoolean(R.styleable.TileView_isPlaceholder, false)

            hasColors = typedArray.getBoolean(R.styleable.TileView_hasColors, true)
            // Placeholder tiles get a stroke a quarter grid unit wide in startColor (white by
            // default) and a faint, flat fill. Empty tiles and editor previews get a startColor to
            // endColor gradient, with the primary and secondary colours as defaults.
            if (!isInEditMode && !isEmpty && !isPlaceholder) {
                val oneStyles: OneStyles by GlobalContext.get().inject()
                oneStyles.tile.applyTo(this)
            } else {
                if (isPlaceholder) {
                    setStroke(
                        resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.quarter_grid_unit),
                        typedArray.getColor(R.styleable.TileView_startColor, Color.WHITE)
                    )
                    val backgroundColor =
                        ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.white_very_transparent)
                    setColors(backgroundColor, backgroundColor)
                } else {
                    setColors(
                        typedArray.getColor(
                            R.styleable.TileView_startColor,
                            ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.colorPrimary)
                        ),
                        typedArray.getColor(
                            R.styleable.TileView_endColor,
                            ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.colorSecondary)
                        )
                    )
                }
                setCornerRadius(resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit))
            }
        } finally {
            // A TypedArray has to be recycled even when reading throws, hence finally.
            typedArray.recycle()
        }

        // Children are inflated after the background is set, and attachToRoot true adds them
        // straight to this view.
        LayoutInflater.from(context).inflate(
            R.layout.item_tileview,
            this,
            true
        )
        // The tile starts non-interactive, and setOnClickListener switches clicking and focus on.
        isClickable = false
        isFocusable = false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Local coordinates. For example, left 100 and right 400 give a clip 300 px wide that
        // starts at 0.
        rect.set(
            0f,
            0f,
            (right - left).toFloat(),
            (bottom - top).toFloat()
        )
        // The rounded rectangle goes into the path that onDraw clips to.
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        isClickable = true
        isFocusable = true
    }

    override fun requestLayout() {
        layoutRequests++
        super.requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    /**
     * The new radius reaches the clip path only at the next onLayout.
     */
    override fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = cornerRadius.toPx().toFloat()
        drawable.cornerRadius = this.cornerRadius
        setRippleDrawable()
    }

    private fun setStroke(width: Int, strokeColor: Int) {
        drawable.setStroke(width, strokeColor)
        setRippleDrawable()
    }

    override fun setColors(colors: IntArray) {
        if (hasColors) {
            drawableColors = colors
            drawable.colors = colors
        }
        setRippleDrawable()
    }

    fun setColors(startColor: Int, endColor: Int) {
        this.setColors(
            intArrayOf(
                startColor,
                endColor
            )
        )
    }

    /**
     * Called after every change, so a new ripple always wraps the current drawable state.
     */
    private fun setRippleDrawable() {
        this.background = RippleDrawable(rippleColorStateList!!, drawable, drawable)
    }

    fun addStartColorToCenter(times: Int) {
        drawable.colors = drawableColors
        // The first stored colour becomes the repeated center colour, and nothing happens while no
        // colours are stored.
        drawableColors?.first()?.let {
            this.addCenterColor(
                it,
                times
            )
        }
    }

    fun addEndColorToCenter(times: Int) {
        drawable.colors = drawableColors
        drawableColors?.last()?.let {
            this.addCenterColor(
                it,
                times
            )
        }
    }

    fun addCenterColor(centerColor: Int) {
        this.addCenterColor(centerColor, 1)
    }

    /**
     * The range 0..times is inclusive, so centerColor appears times+1 times. For example, times 2
     * with stored [A, B] gives [A, C, C, C, B].
     */
    fun addCenterColor(centerColor: Int, times: Int) {
        // This first puts the stored base array back on the shared drawable, which the ripple also uses.
        drawable.colors = drawableColors
        drawableColors?.apply {
            val newColors: MutableList<Int> = ArrayList()
            newColors.add(this.first())
            for (i in 0..times) newColors.add(centerColor)
            newColors.add(this.last())

            this@TileView.drawable.colors = newColors.toIntArray()
            setRippleDrawable()
        }
    }

    fun flipColors() {
        drawable.colors = drawableColors
        // Only the first two colours are swapped, and arrays with fewer than two colours are
        // skipped.
        drawableColors?.let {
            if (it.size > 1) {
                val flippedColors = intArrayOf(
                    it[1],
                    it[0]
                )

                drawable.colors = flippedColors
                this.background = RippleDrawable(rippleColorStateList!!, drawable, drawable)
            }
        }
    }

    /**
     * The four attach-state methods pass calls to attachStateListener and do nothing when it is
     * null.
     */
    fun onAttachedAndVisible() {
        attachStateListener?.onAttachedAndVisible()
    }

    fun onAttachedAndNotVisible() {
        attachStateListener?.onAttachedAndNotVisible()
    }

    fun onDetached() {
        attachStateListener?.onDetached()
    }

    fun onDestroyed() {
        attachStateListener?.onDestroyed()
    }

    enum class VisibilityState {
        AttachedAndVisible, AttachedAndNotVisible, Detached, Destroyed, Unknown
    }
}
