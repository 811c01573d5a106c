/*
 * Turns a failed network state into error text for the user and shows toasts. The known HTTP codes
 * 401, 403 and 501 map to fixed string resources. Any other code takes the message from the JSON
 * error body and falls back to the request status description.
 */
package de.galsator.oneWidgetAnylineShared.ui.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnylineShared.R
import de.galsator.oneWidgetAnylineShared.domain.models.AnylineNetworkErrorBody
import de.galsator.oneWidgetAnylineShared.ui.screens.final_.configs.AnyLineRequestStatus

const val ERROR_CODE_USER_NOT_LOGGED_IN = 401
const val ERROR_CODE_USER_UNAUTHORIZED = 403
const val ERROR_CODE_NOT_IMPLEMENTED = 501

fun StatefulViewModel.State.NetworkError<*>.mapToAnylineErrorString(
    context: Context,
    status: AnyLineRequestStatus
): String {
    return when (code) {
        ERROR_CODE_USER_NOT_LOGGED_IN -> context.getString(R.string.erp_connector_error_message_http_401)//ERP-User is not logged in
        ERROR_CODE_USER_UNAUTHORIZED -> context.getString(R.string.erp_connector_error_message_http_403)//ERP-User is not authorized for requested resource
        ERROR_CODE_NOT_IMPLEMENTED -> context.getString(R.string.erp_connector_error_message_http_501)//Request was rejected by ERP as its not implemented for one-connector
        else -> {
            // Falls back to status.description when error is empty, parses to null, has no
            // message, or has a message that looks like a JSON object. error that is not valid
            // JSON for the object also falls back.
            error.ifEmpty { null }?.let {
                try {
                    Gson().fromJson(it, AnylineNetworkErrorBody::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }?.let { body ->
                    body.message?.let { message ->
                        // a message that is itself a JSON object is not shown to the user
                        if (message.isJsonObject()) null else message
                    }
                }
            } ?: status.description
        }
    }
}

/**
 * True when the whole string starts with { and ends with }, for example {"a":1}.
 */
private fun String.isJsonObject() = matches("^\\{(.*)\\}$".toRegex())

fun Context.showToast(@StringRes stringResource: Int) {
    Toast.makeText(this, stringResource, Toast.LENGTH_LONG).show()
}
