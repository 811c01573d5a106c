/*
 * Builds a row of six numeric single-digit fields for entering a code and reads them back as one
 * string. Init tints one shared background, adds the fields, then links each field to its
 * neighbours: DigitInputTextWatcher moves focus forward after a digit, and DigitInputKeyEvent
 * moves it back on delete in an empty field. Colors and text style come from Koin's GlobalContext
 * at runtime and from resources in the layout preview.
 */
package de.galsator.endiosone.foundation.auth.ui.resetPassword.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.children

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.utils.R

import org.koin.core.context.GlobalContext

class OneDigitInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val editTextPadding = resources.getDimensionPixelSize(R.dimen.one_grid_unit)
    private val editTextMargin = resources.getDimensionPixelSize(R.dimen.quarter_grid_unit)

    /**
     * Sets how many fields init creates; getEditText gives only the last one the Done action.
     */
    val numOfDigits = 6

    /**
     * One params object is shared by every field, putting a quarter grid unit of margin on both
     * sides of each.
     */
    private val editTextLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
        marginStart = editTextMargin
        marginEnd = editTextMargin
    }

    private val editTextBackground = ContextCompat.getDrawable(
        context,
        de.galsator.endiosone.foundation.auth.R.drawable.one_background_digit_input
    )

    init {
        setEditTextBackground()
        (0 until numOfDigits).forEach { addView(getEditText(it)) }
        // Must run after all fields are added, because neighbours are looked up by child index.
        setTextWatchers()
    }

    /**
     * Called for the background and again for each field, so outside edit mode the Koin lookup
     * repeats.
     */
    private fun getPrimaryColor(): Int {
        return if (isInEditMode) {
            ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.colorPrimary)
        } else {
            val colors by GlobalContext.get().inject<Colors.Common>()
            colors.primary
        }
    }

    private fun getSecondaryColor(): Int {
        return if (isInEditMode) {
            ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.colorSecondary)
        } else {
            val colors by GlobalContext.get().inject<Colors.Common>()
            colors.secondary
        }
    }

    private fun setEditTextBackground() {
        editTextBackground?.setTintList(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused)
                ),
                intArrayOf(getPrimaryColor(), getSecondaryColor())
            )
        )
    }

    private fun setTextWatchers() {
        for (index in 0 until childCount) {
            // At index 0 the previous view is null and at the last index the next view is null, so
            // the ends get no backward or forward jump.
            val previousView = getEditTextChild(index - 1)
            val currentView = getEditTextChild(index)
            val nextView = getEditTextChild(index + 1)
            currentView?.addTextChangedListener(DigitInputTextWatcher(currentView, nextView))
            currentView?.setOnKeyListener(DigitInputKeyEvent(currentView, previousView))
        }
    }

    private fun getEditTextChild(index: Int): AppCompatEditText? {
        // getChildAt returns null outside 0 until childCount; the cast expects every child to be
        // an AppCompatEditText.
        return if (getChildAt(index) != null) getChildAt(index) as AppCompatEditText else null
    }

    private fun getEditText(position: Int) = AppCompatEditText(context).also {
        it.hint = "0"
        // Positions 0 to 4 offer Next on the keyboard, position 5 offers Done.
        it.imeOptions = if (position < numOfDigits - 1) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
        it.setPadding(editTextPadding, editTextPadding, editTextPadding, editTextPadding)
        it.background = editTextBackground?.constantState?.newDrawable()?.mutate() ?: editTextBackground
        it.gravity = Gravity.CENTER
        it.layoutParams = editTextLayoutParams
        it.inputType = InputType.TYPE_CLASS_NUMBER
        it.maxLines = 1
        it.setLines(1)

        // Runs normal touch handling, then puts the cursor at the end of the text and consumes the
        // event.
        it.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            view.onTouchEvent(motionEvent)
            (view as AppCompatEditText).setSelection(view.text?.length ?: 0)
            true
        }
        // Focus arriving from the watcher or key listener also places the cursor after any
        // existing digit.
        it.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (hasFocus) {
                (view as AppCompatEditText).setSelection(view.text?.length ?: 0)
            }
        }

        // In the layout preview Koin is not queried; fixed white colors and a dimension resource
        // are used instead.
        if (it.isInEditMode) {
            it.setHintTextColor(Color.WHITE)
            it.setTextColor(Color.WHITE)
            it.textSize = it.resources.getDimension(R.dimen.four_grid_unit)
        } else {
            val style by GlobalContext.get().inject<OneStyles>()
            val textStyle = style.text.headline1
            textStyle.applyTo(it)

            // Focused digits use the primary color, others the headline font color
            val csl = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused)
                ),
                intArrayOf(getPrimaryColor(), textStyle.attributes.font?.textColor ?: Color.WHITE)
            )
            it.setTextColor(csl)
        }
    }

    fun getDigits(): String {
        var result = ""
        // Joins the fields in child order; empty fields add nothing, so fields holding 4, empty
        // and 7 yield "47", and the result can be shorter than six.
        children.map { (it as EditText).text.toString() }.forEach { result += it }
        return result
    }
}
