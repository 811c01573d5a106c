/*
 * Error-display helpers for text fields: set text while clearing any error, or show an error given
 * as a string resource.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.utils

import android.widget.TextView

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

fun TextView.setTextNoError(string: String) {
    error = null
    text = string
}

fun TextInputLayout.setError(@StringRes error: Int) {
    // Resolves the resource ID to text, then calls the String overload.
    setError(resources.getString(error))
}

fun TextView.setError(@StringRes error: Int) {
    setError(resources.getString(error))
}
