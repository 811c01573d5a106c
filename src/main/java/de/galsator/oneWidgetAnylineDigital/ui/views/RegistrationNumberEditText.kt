/*
 * Edits a three-part number, one character per field, and reads it back as "a.b.c". Each field
 * starts at "0". Text watchers move focus forward once a field has text. A delete key on an empty
 * field clears the previous field and moves focus back to it. Touching or focusing a field puts
 * the cursor at its end, and a focused field uses the primary color while unfocused fields are
 * white. Theme colors come from Koin's GlobalContext, so Koin must be started before this view is
 * constructed.
 */
package de.galsator.oneWidgetAnylineDigital.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.oneWidgetAnylineDigital.R
import org.koin.core.context.GlobalContext

class RegistrationNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = "0"
    }

    private lateinit var firstValueEditText: AppCompatEditText
    private lateinit var secondValueEditText: AppCompatEditText
    private lateinit var thirdValueEditText: AppCompatEditText

    /**
     * Holds the fields in left-to-right order; setupValues and getValue both depend on this order.
     */
    private val viewList: MutableList<AppCompatEditText> = mutableListOf()

    private val colors: Colors.Common by GlobalContext.get().inject()

    init {
        inflate(context, R.layout.view_anyline_digital_registration_number, this)

        firstValueEditText = findViewById(R.id.view_anyline_digital_registration_number_first)
        secondValueEditText = findViewById(R.id.view_anyline_digital_registration_number_second)
        thirdValueEditText = findViewById(R.id.view_anyline_digital_registration_number_third)

        viewList.apply {
            add(firstValueEditText)
            add(secondValueEditText)
            add(thirdValueEditText)
        }

        setupDefaultValues()
    }

    /**
     * Right-aligns the string onto the fields. For example, "42" sets third="2" and second="4",
     * and the first field keeps its current text. For "1234", only "234" is placed and the leading
     * "1" is dropped.
     */
    fun setupValues(valueString: String) {
        val valueStringInReversedArray = valueString.reversed()
        viewList.reversed().forEachIndexed { index, editText ->
            ThemeComponent.styles.text.headline1.applyTo(editText)
            if (index < valueStringInReversedArray.length) {
                editText.setText(valueStringInReversedArray[index].toString())
            }
        }
        // setText above fires the auto-advance watchers and moves focus, so focus is cleared
        // afterwards to leave no field active.
        viewList.forEach {
            it.clearFocus()
        }
    }

    /**
     * Empty fields read as "0", so a first field left empty with "4" and "2" in the others yields
     * "0.4.2".
     */
    fun getValue() = viewList.joinToString(separator = ".") { getStringText(it) }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDefaultValues() {
        viewList.forEach {
            it.apply {
                // Defaults are set before the text watchers are added in addTextChangeListeners,
                // so filling them does not trigger focus jumps.
                setText(DEFAULT_VALUE)
                background.setColorFilter(colors.secondary.toColorFilter())
                // The event is forwarded to the field's own handling first, then the cursor is
                // moved to the end. Returning true consumes the touch.
                setOnTouchListener { view, event ->
                    view.onTouchEvent(event)
                    (view as AppCompatEditText).let {
                        it.setSelection(it.text?.length ?: 0)
                    }
                    true
                }

                onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        (view as AppCompatEditText).apply {
                            setSelection(text?.length ?: 0)
                            setTextColor(colors.primary)
                        }
                    } else {
                        (view as AppCompatEditText).apply {
                            setTextColor(Color.WHITE)
                        }
                    }
                }
            }
        }
        addTextChangeListeners()
        addKeyListeners()
        requestFocus()
        isFocusableInTouchMode = true
    }

    private fun addTextChangeListeners() {
        addTextChangeListenersWithNextView(firstValueEditText, secondValueEditText)
        addTextChangeListenersWithNextView(secondValueEditText, thirdValueEditText)
        // The last field has no next view, so typing there keeps focus in place.
        addTextChangeListenersWithNextView(thirdValueEditText)
    }

    private fun addKeyListeners() {
        // The first field gets no previous view, so delete on it falls back to default handling.
        addKeyListenerWithPreviousView(firstValueEditText)
        addKeyListenerWithPreviousView(secondValueEditText, firstValueEditText)
        addKeyListenerWithPreviousView(thirdValueEditText, secondValueEditText)
    }

    private fun addKeyListenerWithPreviousView(
        currentView: AppCompatEditText,
        previousView: AppCompatEditText? = null
    ) {
        currentView.setOnKeyListener(GenericKeyEvent(currentView, previousView))
    }

    private fun addTextChangeListenersWithNextView(
        currentView: AppCompatEditText,
        nextView: AppCompatEditText? = null
    ) {
        currentView.addTextChangedListener(GenericTextWatcher(currentView, nextView))
    }

    private fun getStringText(currentView: AppCompatEditText) =
        if (currentView.text.isNullOrEmpty()) DEFAULT_VALUE else currentView.text.toString()


    private class GenericKeyEvent internal constructor(
        private val currentView: AppCompatEditText,
        private val previousView: AppCompatEditText?
    ) : View.OnKeyListener {

        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // The first field is also excluded by id, so delete there is never consumed.
                    if (currentView.id != R.id.view_anyline_digital_registration_number_first) {
                        if (currentView.text.isNullOrEmpty()) {
                            // Clearing the previous field lets a held delete key keep erasing
                            // backwards one field at a time.
                            previousView?.setText(null)
                            previousView?.requestFocus()
                            return true
                        }
                    }
                }
            }
            // Any other key or action returns false, so normal editing still happens.
            return false
        }
    }

    private class GenericTextWatcher internal constructor(
        private val currentView: AppCompatEditText,
        private val nextView: AppCompatEditText?
    ) : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            // This checks the field's text rather than the editable, and deleting to empty leaves
            // focus in place.
            if (!currentView.text.isNullOrEmpty()) {
                nextView?.requestFocus()
            }
        }

        override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
        override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
    }
}
