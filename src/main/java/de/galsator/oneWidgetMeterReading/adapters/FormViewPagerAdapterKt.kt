/*
 * EditText form helpers: setting text also clears any shown error, and errors are read from string
 * resources.
 */
@file:JvmName("FormViewPagerAdapterKt")

package de.galsator.oneWidgetMeterReading.adapters

import android.widget.EditText

import androidx.annotation.StringRes

fun EditText.setFormText(string: String) {
    error = null
    setText(string)
}

fun EditText.setFormError(@StringRes error: Int) {
    this.error = resources.getString(error)
}
