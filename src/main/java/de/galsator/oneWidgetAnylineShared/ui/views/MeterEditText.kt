/*
 * Shows a meter reading as a row of eight single-character edit fields and reads it back as one
 * string. On construction the view inflates the fields, keeps them in display order and seeds a
 * SavedText for each field id. setIsDecimal then gives each field a text watcher that moves focus
 * forward and a key listener that moves focus back on delete. A focus change stashes the field's
 * value and clears the field for typing, then restores the value if the field is left empty.
 */
package de.galsator.oneWidgetAnylineShared.ui.views

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyle
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.oneWidgetAnylineShared.R

class MeterEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = "0"
        private const val DOT_VALUE = "."
    }

    /**
     * Left-to-right display order; index 5 is the sixth field, which can turn into the decimal
     * point.
     */
    private val viewList = mutableListOf<AppCompatEditText>()
    /**
     * Keeps each field's current watcher so a repeated setup can remove it before adding a new
     * one.
     */
    private val textWatchersMap: MutableMap<AppCompatEditText, GenericTextWatcher> = mutableMapOf()

    private val primaryColor by lazy {
        if (isInEditMode) {
            Color.BLUE
        } else {
            ThemeComponent.attributes.common.colors.primary
        }
    }

    private val headline1Style: TextStyle by lazy {
        if (isInEditMode) {
            DefaultHeadline1Style()
        } else {
            ThemeComponent.styles.text.headline1
        }
    }

    private val sixValueEditText: AppCompatEditText
    /**
     * Keyed by view id. Holds the value a field had before focus cleared it, plus the restore flag
     * that GenericTextWatcher reads.
     */
    private lateinit var savedTexts: Map<Int, SavedText>

    init {
        inflate(context, R.layout.view_anyline_values_layout, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        sixValueEditText = findViewById(R.id.view_anyline_value_sixth)

        savedTexts = mutableMapOf<Int, SavedText>().apply {
            viewList.add(findViewById(R.id.view_anyline_value_first))
            viewList.add(findViewById(R.id.view_anyline_value_second))
            viewList.add(findViewById(R.id.view_anyline_value_third))
            viewList.add(findViewById(R.id.view_anyline_value_fourth))
            viewList.add(findViewById(R.id.view_anyline_value_fifth))
            viewList.add(sixValueEditText)
            viewList.add(findViewById(R.id.view_anyline_value_seventh))
            viewList.add(findViewById(R.id.view_anyline_value_eighth))

            viewList.forEach { editText ->
                this[editText.id] = SavedText("", false)
            }
        }.toMap()

        setIsDecimal(false)
    }

    fun setIsDecimal(isDecimal: Boolean) {
        // In decimal mode the sixth field leaves the focus chain, so the fifth field's next view
        // becomes the seventh, and the seventh's previous view becomes the fifth.
        if (isDecimal) {
            textWatchersMap.remove(sixValueEditText)?.let {
                sixValueEditText.removeTextChangedListener(it)
            }
            setupAnylineInputViews(viewList = viewList.filter { it != sixValueEditText })
        } else {
            setupAnylineInputViews(viewList = viewList)
        }

        // "." oder alten value setzen
        sixValueEditText.setText(
            if (isDecimal) {
                DOT_VALUE
            } else {
                sixValueEditText.text
            }
        )
        // Disabled so the dot can't be edited. Turning decimal off keeps the dot as text until it
        // is overwritten.
        sixValueEditText.isEnabled = !isDecimal
    }

    fun setupValues(valueString: String) {
        // Fills from the right. For "123" the eighth field gets 3, the seventh 2 and the sixth 1,
        // while the first five keep their text. Characters beyond eight are ignored. For
        // "12345.67" the dot lands in the sixth field.
        val reversedValueInput = valueString.reversed()
        viewList
            .reversed()
            .forEachIndexed { index, anylineInputView ->
                if (index < reversedValueInput.length) {
                    val value = reversedValueInput[index].toString()
                    savedTexts[anylineInputView.id]?.text = value
                    anylineInputView.setText(value)
                }
            }
        clearFocusFromAllEditTexts()
    }

    private fun clearFocusFromAllEditTexts() {
        for (editText in viewList) {
            editText.clearFocus()
        }
    }

    /**
     * Joins all eight fields including the sixth, so in decimal mode the result contains the dot.
     * getStringText decides what an empty field contributes.
     */
    fun getValue(): String {
        return viewList.joinToString(separator = "") { editText ->
            getStringText(editText)
        }
    }

    private fun setDefaultValueToView(editText: AppCompatEditText) {
        headline1Style.applyTo(editText)
        if (!editText.isInEditMode) {
            editText.background.setColorFilter(
                ThemeComponent.attributes.common.colors.secondary.toColorFilter()
            )
        }

        editText.setOnTouchListener { v, event ->
            val et = v as AppCompatEditText
            et.onTouchEvent(event)
            return@setOnTouchListener true
        }

        // The restore flag is cleared on every focus change and set again only when a blank field
        // gets its saved text back.
        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            val et = v as AppCompatEditText
            val savedText = savedTexts[et.id]
            savedText?.hasJustBeenRestored = false

            // Manuell bei FocusChange
            if (hasFocus) {
                et.setTextColor(primaryColor)
                // Stashing before clearing lets getValue still report the value while the field
                // looks empty, and lets focus loss bring it back.
                savedText?.text = getStringText(et)
                et.setText("")
            } else {
                headline1Style.applyTo(et)
                if (et.text.isNullOrBlank()) {
                    // Set before setText so the watcher triggered by this restore does not move
                    // focus to the next field.
                    savedText?.hasJustBeenRestored = true
                    et.setText(savedText?.text)
                }
            }
        }
    }

    private fun setupAnylineInputViews(viewList: List<AppCompatEditText>) {
        viewList.forEachIndexed { index, editText ->
            setDefaultValueToView(editText)
            val maxIndexOfViewList = viewList.lastIndex

            val nextView = if (index < maxIndexOfViewList) {
                viewList[index + 1]
            } else {
                null
            }
            val previousView = if (index != 0) {
                viewList[index - 1]
            } else {
                null
            }

            addTextChangeListenersWithNextView(
                editText = editText,
                nextView = nextView
            )
            addKeyListenerWithPreviousView(
                editText = editText,
                previousView = previousView
            )
        }

        requestFocus()
        isFocusableInTouchMode = true
    }

    private fun addKeyListenerWithPreviousView(
        editText: AppCompatEditText,
        previousView: AppCompatEditText?
    ) {
        // Backspace KeyListener
        editText.setOnKeyListener(GenericKeyEvent(editText, previousView))
        // Done clears focus from every field, and returning false leaves the action to default
        // editor handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocusFromAllEditTexts()
            }
            false
        }
    }

    private fun addTextChangeListenersWithNextView(
        editText: AppCompatEditText,
        nextView: AppCompatEditText?
    ) {

        // setIsDecimal can run this setup more than once, and without this removal each call would
        // stack another watcher. Key listeners need no such step because setOnKeyListener replaces
        // the old one.
        textWatchersMap[editText]?.let {
            editText.removeTextChangedListener(it)
        }

        val watcher = GenericTextWatcher(editText, nextView)
        textWatchersMap[editText] = watcher

        editText.addTextChangedListener(watcher)
    }

    private fun getStringText(editText: AppCompatEditText): String {
        // Visible text wins. An empty field falls back to its saved text, or to "0" if that is
        // blank, so a focused empty field with saved "7" returns "7".
        var value = savedTexts[editText.id]?.text ?: ""
        if (editText.text.isNullOrEmpty()) {
            if (value.isBlank()) {
                value = DEFAULT_VALUE
            }
        } else {
            value = editText.text.toString()
        }
        return value
    }

    private inner class GenericKeyEvent(
        private val currentView: AppCompatEditText,
        private val previousView: AppCompatEditText?
    ) : OnKeyListener {
        // Bei leerem aktuellen View den vorherigen View leeren und den Cursor darauf setzen.
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                // Delete on the first field is never consumed, so default deletion runs there.
                if (currentView.id == R.id.view_anyline_value_first) return false
                // Delete on an empty field clears the previous field, moves focus there and
                // consumes the key. On a non-empty field the normal deletion runs.
                if (currentView.text.isNullOrEmpty()) {
                    previousView?.setText(null)
                    previousView?.requestFocus()
                    return true
                }
            }
            return false
        }
    }

    private inner class GenericTextWatcher(
        private val currentView: AppCompatEditText,
        private val nextView: AppCompatEditText?
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Returns early for the empty text set on focus gain, for a restore, and when the id
            // has no entry, because a null flag also fails the check. Any other change advances
            // focus, except in the last field, which has no next view.
            if (currentView.text.isNullOrEmpty() || savedTexts[currentView.id]?.hasJustBeenRestored != false) {
                return
            }
            headline1Style.applyTo(currentView)
            nextView?.requestFocus()
        }
    }

    /**
     * Mutable so the focus and text listeners share and update one instance per field.
     */
    class SavedText(var text: String, var hasJustBeenRestored: Boolean)
}
