/*
 * Backspace handling for one field in a chain of single-digit inputs, which sends the cursor back
 * when this field has nothing left to delete.
 */
package de.galsator.endiosone.foundation.auth.ui.resetPassword.views

import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

internal class DigitInputKeyEvent(
    private val currentView: AppCompatEditText,
    private val previousView: AppCompatEditText?
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only a key-down counts, so one press acts once; it acts only when this field is empty
        // and a preceding field exists.
        return if (event.action == KeyEvent.ACTION_DOWN &&
            keyCode == KeyEvent.KEYCODE_DEL &&
            previousView != null &&
            currentView.text.isNullOrEmpty()
        ) {
            previousView.setText(null)
            previousView.requestFocus()
            true
        } else {
            false
        }
    }
}
