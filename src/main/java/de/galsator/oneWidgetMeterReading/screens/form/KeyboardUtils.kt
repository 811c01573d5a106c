/*
 * Closes the soft keyboard that the given view's window shows, for example before the email chooser
 * opens over the form.
 */
package de.galsator.oneWidgetMeterReading.screens.form

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

internal fun hideKeyboard(fragment: Fragment, view: View) {
    val inputMethodManager = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}
