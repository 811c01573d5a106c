/*
 * Shows a string resource as a long snackbar; Snackbar uses the passed view only to find a parent
 * layout to attach to.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.utils

import android.content.Context
import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

/**
 * Shows a snack bar with the given message and duration [Snackbar.LENGTH_LONG].
 *
 * @see Snackbar
 */
fun Context.showMessage(view: View, @StringRes stringResource: Int) {
    Snackbar.make(view, stringResource, Snackbar.LENGTH_LONG).show()
}
