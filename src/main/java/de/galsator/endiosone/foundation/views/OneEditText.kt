/*
 * A deprecated text field whose background is a white GradientDrawable wrapped in a ripple. While
 * text is present, the end compound drawable is swapped for an optional clear icon. Compound
 * drawables from XML or from the relative setter are kept in fields, and setDrawables rebuilds the
 * visible set from them after every text change. A touch that ends with ACTION_UP records its
 * position and calls performClick, which uses that x coordinate to tell the end drawable from the
 * text area and notify the listener.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentEditText
import de.galsator.endiosone.foundation.views.utils.R as UtilsR
import org.koin.core.context.GlobalContext

/**
 * One Textfield
 *
 * The color of texts can be adjusted via
 * android:textColor
 * android:textColorHint / android:hint
 * If you want to use a drawable that gives a click event, you have to set it with android:drawableEnd.
 * app:one_edit_text_clear_drawable (e.g. a cross) can be passed. The drawable is not then displayed until the user starts to enter text. This custom drawable is then used instead of the standard drawableEnd.
 */
@Deprecated(
    "Please use @see de.galsator.endiosone.foundation.views.OneTextInputEditText inside a @see de.galsator.endiosone.foundation.views.OneTextInputLayout instead",
    ReplaceWith("de.galsator.endiosone.foundation.views.OneTextInputEditText")
)
class OneEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) : OneViewComponentEditText(context, attrs, defStyleAttr) {

    /**
     * Every callback is invoked through a safe call, so a null listener just means events are
     * dropped.
     */
    var listener: OneEditTextClickListener? = null

    private val style: OneStyles by GlobalContext.get().inject()

    private val drawable: GradientDrawable = GradientDrawable()
    /**
     * The pressed state gives a faint dark ripple and every other state is transparent. The empty
     * state array matches anything, so it must come last.
     */
    private var rippleColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
        intArrayOf(
            ContextCompat.getColor(context, UtilsR.color.black_very_transparent),
            ContextCompat.getColor(context, UtilsR.color.transparent),
        )
    )

    /**
     * Updated only on ACTION_UP before performClick. A click triggered any other way reuses the
     * previous position, which starts at (0,0).
     */
    private var lastTouch: PointF = PointF()

    var drawableTop: Drawable? = null
    var drawableStart: Drawable? = null
    var drawableBottom: Drawable? = null
    var drawableEnd: Drawable? = null
    private var clearDrawable: Drawable? = null

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.OneEditText, 0, 0
        )
        try {
            drawableTop = array.getDrawable(R.styleable.OneEditText_android_drawableTop)
            drawableBottom = array.getDrawable(R.styleable.OneEditText_android_drawableBottom)
            drawableStart = array.getDrawable(R.styleable.OneEditText_android_drawableStart)
            // drawableLeft is used only when no drawableStart was given, and drawableRight
            // likewise backs up drawableEnd below.
            if (drawableStart == null) {
                drawableStart = array.getDrawable(R.styleable.OneEditText_android_drawableLeft)
            }
            drawableEnd = array.getDrawable(R.styleable.OneEditText_android_drawableEnd)
            if (drawableEnd == null) {
                drawableEnd = array.getDrawable(R.styleable.OneEditText_android_drawableRight)
            }
            clearDrawable = array.getDrawable(R.styleable.OneEditText_one_edit_text_clear_drawable)
            setDrawables()

            // A disabled view gets the translucent white fill and every other state gets solid
            // white. The catch-all empty state must stay last for the disabled entry to be
            // reachable.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            )

            val colors = intArrayOf(
                ContextCompat.getColor(context, UtilsR.color.white_transparent),
                ContextCompat.getColor(context, UtilsR.color.white)
            )

            drawable.setColor(ColorStateList(states, colors))
            // The same shape serves as both content and mask, so the ripple is clipped to the
            // rounded outline.
            background = RippleDrawable(rippleColorStateList, drawable, drawable)

            if (!isInEditMode) {
                style.editText.applyTo(this)
            } else {
                // Edit mode skips the injected style and takes the radius and tint from XML, with
                // a half grid unit and colorPrimary as defaults.
                setCornerRadius((array.getDimensionPixelSize(R.styleable.OneEditText_one_edit_text_corner_radius, resources.getDimensionPixelSize(UtilsR.dimen.half_grid_unit)) / resources.displayMetrics.density).toInt())
                setIconTint(array.getColor(R.styleable.OneEditText_one_edit_text_icon_tint, ContextCompat.getColor(context, UtilsR.color.colorPrimary)))
            }
        } finally {
            array.recycle()
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        listener?.onFocusChanged(focused)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Re-evaluates the end drawable on every edit, so the clear icon appears with the first
        // character and disappears when the text becomes empty.
        setDrawables()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        setDrawables()
    }

    private fun setDrawables() {
        // For example, with a clear drawable configured and text "a", the end slot shows
        // clearDrawable. With empty text it shows drawableEnd, which may be null.
        if (!text.isNullOrEmpty() && clearDrawable != null) {
            setCompoundDrawablesWithIntrinsicBounds(drawableStart, drawableTop, clearDrawable, drawableBottom)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom)
        }
    }

    /**
     * Stores the drawables instead of applying them directly, so the next setDrawables call, made
     * right here and on every text change, keeps them.
     */
    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        this.drawableStart = start
        this.drawableTop = top
        this.drawableEnd = end
        this.drawableBottom = bottom
        setDrawables()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_UP) {
            lastTouch.set(event.x, event.y)

            if (!isFocused) {
                performClick()
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()
        // Doubling the drawable padding widens the hit zone. With width 300, a drawable 24 px wide
        // and padding 8, any x at or beyond 300 − 24 − 16 = 260 counts as a drawable hit.
        val padding = compoundDrawablePadding * 2
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is whichever drawable
        // currently sits on the right: the clear icon or drawableEnd.
        val drawable = compoundDrawables[2]

        if (drawable != null && lastTouch.x >= width - drawable.bounds.width() - padding) {
            // This check uses isNullOrEmpty like setDrawables, so tapping the clear icon clears
            // the text whenever the icon is shown.
            if (!text.isNullOrEmpty() && clearDrawable != null) {
                text?.clear()
                listener?.onTextCleared()
            } else {
                listener?.onDrawableClicked()
            }
        } else {
            listener?.onTextAreaClicked()
        }
        // Always reports the click as handled, whichever branch ran.
        return true
    }

    override fun setCornerRadius(cornerRadiusDp: Int) {
        // The value is converted with toPx before use. The ripple is rebuilt so the new background
        // carries the updated shape.
        drawable.setCornerRadius(cornerRadiusDp.toPx().toFloat())
        background = RippleDrawable(rippleColorStateList, drawable, drawable)
    }

    override fun setIconTint(iconTint: Int) {
        // SRC_IN recolours only the clear drawable's opaque pixels. The other compound drawables
        // are tinted through a tint list whose single catch-all state applies iconTint in every
        // state.
        clearDrawable?.setColorFilter(PorterDuffColorFilter(iconTint, PorterDuff.Mode.SRC_IN))


        val states = arrayOf(
            intArrayOf()
        )

        val colors = intArrayOf(
            iconTint
        )

        val colorStateLists = ColorStateList(states, colors)

        TextViewCompat.setCompoundDrawableTintList(this, colorStateLists)
    }

    interface OneEditTextClickListener {
        /**
         * Use this to react to a click on the text range
         */
        fun onTextAreaClicked()

        /**
         * Use this to react to a click on the drawables
         */
        fun onDrawableClicked()

        /**
         * Use this to react to the deletion of the text
         */
        fun onTextCleared()

        /**
         * Use this to react to focus changes of the view
         */
        fun onFocusChanged(focused: Boolean)
    }

    /**
     * Replaces any previous listener. Only the adapter type is accepted, so callers may override
     * just the callbacks they need.
     */
    fun setOnEditTextClickListener(clickListener: OneEditTextClickListenerAdapter) {
        listener = clickListener
    }

    /**
     * Each lambda defaults to a no-op, so callers pass only the events they care about. The
     * wrapper replaces whatever listener was set before.
     */
    fun setListener(
        textCleared: () -> Unit = {},
        textAreaClicked: () -> Unit = {},
        drawableClicked: () -> Unit = {},
        focusChanged: (Boolean) -> Unit = {},
    ) {
        setOnEditTextClickListener(object : OneEditTextClickListenerAdapter {
            override fun onTextAreaClicked() {
                textAreaClicked.invoke()
            }

            override fun onDrawableClicked() {
                drawableClicked.invoke()
            }

            override fun onTextCleared() {
                textCleared.invoke()
            }

            override fun onFocusChanged(focused: Boolean) {
                focusChanged.invoke(focused)
            }
        }
        )
    }

    /**
     * No-op defaults for all four callbacks.
     */
    interface OneEditTextClickListenerAdapter : OneEditTextClickListener {
        override fun onTextAreaClicked() = Unit
        override fun onDrawableClicked() = Unit
        override fun onTextCleared() = Unit
        override fun onFocusChanged(focused: Boolean) = Unit
    }
}
