/*
 * Maps an HTTP error code to user feedback: 501 and 403 show a fixed snackbar text, 401 first
 * opens the ERP login and then shows its text, and every other code falls back to the general
 * showError.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.utils

import android.app.Activity
import android.view.View

import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.context.showError
import de.galsator.one.erpconnector.R

const val ERROR_CODE_USER_NOT_LOGGED_IN = 401
const val ERROR_CODE_USER_UNAUTHORIZED = 403
const val ERROR_CODE_NOT_IMPLEMENTED = 501

/**
 * General standard method to handle potential network errors.
 *
 * @param code the network error code provided on this network error.
 * @param view the layout reference which will be used for showing a text, based on the [code].
 */
internal fun Activity.handleNetworkError(code: Int, view: View) {
    when (code) {
        ERROR_CODE_NOT_IMPLEMENTED -> {
            showMessage(view, R.string.erp_connector_error_message_http_501)
        }

        ERROR_CODE_USER_UNAUTHORIZED -> {
            showMessage(view, R.string.erp_connector_error_message_http_403)
        }

        // The login is started with this activity before the message is queued on the passed view.
        ERROR_CODE_USER_NOT_LOGGED_IN -> {
            UserComponent.userService.showErpLogin(this)
            showMessage(view, R.string.erp_connector_error_message_http_401)
        }

        else -> {
            showError()
        }
    }
}
