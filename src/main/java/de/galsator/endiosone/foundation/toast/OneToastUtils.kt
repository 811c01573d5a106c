/*
 * Builds, shows at once and returns short toasts with fixed messages from the fragment module's
 * string resources; the returned Toast is already showing.
 */
package de.galsator.endiosone.foundation.toast

import android.content.Context
import android.widget.Toast

import de.galsator.endiosone.foundation.fragment.R

fun lostInternetConnectionToast(context: Context, errorText: String?): Toast {
    return Toast.makeText(context, context.getString(R.string.message_no_connection), Toast.LENGTH_SHORT).also { it.show() }
}

fun emptyDataToast(context: Context): Toast {
    return Toast.makeText(context, context.getString(R.string.message_empty), Toast.LENGTH_SHORT).also { it.show() }
}
