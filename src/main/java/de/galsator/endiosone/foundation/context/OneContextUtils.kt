/*
 * Context extension functions that forward to the foundation dialog and toast builders, passing
 * the receiver as the context, so callers can show error, network, no-connection, lost-connection
 * and empty-data feedback in one call and get back whatever the builder returns.
 */
package de.galsator.endiosone.foundation.context

import android.content.Context
import androidx.annotation.StringRes
import de.galsator.endiosone.foundation.dialog.errorDialog
import de.galsator.endiosone.foundation.dialog.networkDialog
import de.galsator.endiosone.foundation.dialog.noConnectionDialog
import de.galsator.endiosone.foundation.toast.emptyDataToast
import de.galsator.endiosone.foundation.toast.lostInternetConnectionToast

fun Context.showError(
    errorText: String? = null,
    onPrimaryButtonClicked: (() -> Unit)? = null
) =
    errorDialog(this, errorText, onPrimaryButtonClicked)

fun Context.showNetworkError(
    errorText: String? = null,
    onPrimaryButtonClicked: (() -> Unit)? = null
) =
    networkDialog(this, errorText, onPrimaryButtonClicked)

fun Context.showNoConnection(
    errorText: String? = null,
    onPrimaryButtonClicked: (() -> Unit)? = null
) =
    noConnectionDialog(this, errorText, onPrimaryButtonClicked)

fun Context.showLostConnectionToast(errorText: String? = null) =
    lostInternetConnectionToast(this, errorText)

/**
 * Resolves the string resource first and passes no primary-button callback, leaving that argument
 * to errorDialog's default.
 */
fun Context.showError(@StringRes errorTextResId: Int) =
    errorDialog(this, resources.getString(errorTextResId))

fun Context.showEmptyDataToast() =
    emptyDataToast(context = this)
