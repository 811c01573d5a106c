/*
 * Keyboard helpers shared by the widgets' screens.
 */
package de.galsator.endiosone.foundation.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object OneKeyboardUtils {

    /**
     * Hides the soft keyboard from the activity's focused view (or its window when nothing has focus).
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
