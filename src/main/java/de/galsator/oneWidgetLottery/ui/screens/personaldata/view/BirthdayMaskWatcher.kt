/*
 * Formats birthday input into a dotted day.month.year mask. beforeTextChanged records whether the
 * edit shrinks the text. For edits that don't shrink it, afterTextChanged strips the dots,
 * rebuilds them with formatData and rewrites the Editable.
 */
package de.galsator.oneWidgetLottery.ui.screens.personaldata.view

import android.text.Editable
import android.text.TextWatcher

class BirthdayMaskWatcher : TextWatcher {
    // Guards against re-entering afterTextChanged while the text is being rewritten
    private var isRunning: Boolean = false
    private var isDeleting: Boolean = false
    override fun beforeTextChanged(char: CharSequence, start: Int, count: Int, after: Int) {
        // True when the edit removes more characters than it adds, so backspacing over a dot
        // doesn't get the dot re-inserted.
        isDeleting = count > after
    }

    // Appends each character and inserts the mask's dot separators where they belong
    private fun formatData(value: String): String {
        val stringBuilder = StringBuilder()
        for (value in value) {
            stringBuilder.append(value)
            // A dot is appended when the next mask position is a separator, so "1203" becomes
            // "12.03.".
            BIRTHDAY_MASK.getOrNull(stringBuilder.length)?.takeIf { it == '.' }?.let {
                stringBuilder.append(it)
            }
        }
        return stringBuilder.toString()
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        if (!isRunning && !isDeleting) {
            isRunning = true
            // Only 1 to 9 characters are reformatted, so a complete 10-character date is left as
            // typed.
            val dateString = editable.takeIf { it.isNotEmpty() && it.length < 10 }
                ?.toString()
                ?.replace("\\.".toRegex(), "")
                ?.let { formatData(it) }
            dateString?.let {
                editable.clear()
                editable.insert(0, it)
            }
            isRunning = false
        }
    }

    companion object {
        private const val BIRTHDAY_MASK = "##.##.####"
    }
}
