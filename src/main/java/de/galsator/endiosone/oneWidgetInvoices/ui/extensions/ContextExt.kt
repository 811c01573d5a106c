/*
 * Turns an HTTP status code from a failed network call into user feedback: 401, 403 and 501 each
 * show their own long toast, and any other code falls back to the shared showError helper.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import de.galsator.endiosone.foundation.context.showError
import de.galsator.one.erpconnector.R

internal fun Context.handleNetworkError(code: Int, invalidTokenAction: () -> Unit) {
    when (code) {
        ERROR_CODE_USER_UNAUTHORIZED -> showToast(R.string.erp_connector_error_message_http_403)

        // Only 401 also runs invalidTokenAction, after its toast, so callers can react to a lost
        // login.
        ERROR_CODE_USER_NOT_LOGGED_IN -> {
            showToast(R.string.erp_connector_error_message_http_401)
            invalidTokenAction.invoke()
        }

        ERROR_CODE_NOT_IMPLEMENTED -> showToast(R.string.erp_connector_error_message_http_501)

        else -> showError()
    }
}

internal fun Context.showToast(@StringRes stringResource: Int) {
    Toast.makeText(this, stringResource, Toast.LENGTH_LONG).show()
}

const val ERROR_CODE_USER_NOT_LOGGED_IN = 401
const val ERROR_CODE_USER_UNAUTHORIZED = 403
const val ERROR_CODE_NOT_IMPLEMENTED = 501
