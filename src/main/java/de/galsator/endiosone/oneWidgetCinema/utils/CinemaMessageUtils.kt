/*
 * Makes the list screen's error text view visible with the given message; nothing in this function
 * hides it again.
 */
package de.galsator.endiosone.oneWidgetCinema.utils

import androidx.fragment.app.Fragment

import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaFragmentListBinding

fun Fragment.showMessage(message: String?, binding: OneWidgetCinemaFragmentListBinding) {
    binding.errorMessageTextView.apply {
        visible()
        text = message
    }
}
