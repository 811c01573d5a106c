/*
 * Material TextInputLayout helpers that show or clear an error message and restyle a field as a
 * dropdown with a custom arrow end icon.
 */
package de.galsator.endiosone.foundation.auth.ui.extensions

import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.auth.R

fun TextInputLayout.showErrorMessage(errorMessage: String?) {
    isErrorEnabled = !errorMessage.isNullOrBlank()
    error = errorMessage
}

fun TextInputLayout.hideErrorMessage() {
    isErrorEnabled = false
    error = null
}

fun TextInputLayout.toCombo() {
    setEndIconDrawable(R.drawable.ic_arrow_drop_down)
    endIconMode = TextInputLayout.END_ICON_CUSTOM
}
