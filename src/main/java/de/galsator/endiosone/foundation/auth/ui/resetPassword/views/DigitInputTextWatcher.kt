/*
 * Moves focus to the following digit field as soon as the watched field holds any text, so typing
 * a digit advances the cursor; the last field has no next view and keeps focus.
 */
package de.galsator.endiosone.foundation.auth.ui.resetPassword.views

import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatEditText

internal class DigitInputTextWatcher(
    private val currentView: AppCompatEditText,
    private val nextView: AppCompatEditText?
) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        if (currentView.text?.isNotEmpty() == true) {
            nextView?.requestFocus()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
