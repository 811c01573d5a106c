/*
 * Builds one-button alert dialogs for generic, server and no-connection errors and shows them
 * through the shared DialogManager queue. Only the head of the queue is visible, and the next
 * dialog appears when the current one is dismissed.
 */
package de.galsator.endiosone.foundation.dialog

import android.content.Context
import de.galsator.endiosone.foundation.fragment.R
import de.galsator.endiosone.foundation.views.OneDialog

/**
 * A null errorText falls back to the generic error message string. The returned dialog is already
 * shown or queued.
 */
fun errorDialog(context: Context, errorText: String? = null, onPrimaryButtonClicked: (() -> Unit)? = null): OneDialog =

    okAlertDialog(
        context = context,
        errorTitle = context.getString(R.string.title_generic_error),
        errorText = errorText ?: context.getString(R.string.message_generic_error),
        onOkClicked = onPrimaryButtonClicked
    )

fun networkDialog(context: Context, errorText: String? = null, onPrimaryButtonClicked: (() -> Unit)? = null): OneDialog =

    okAlertDialog(
        context = context,
        errorTitle = context.getString(R.string.title_server_error),
        errorText = errorText ?: context.getString(R.string.message_server_error),
        onOkClicked = onPrimaryButtonClicked
    )

fun noConnectionDialog(context: Context, errorText: String? = null, onPrimaryButtonClicked: (() -> Unit)? = null): OneDialog =

    okAlertDialog(
        context = context,
        errorTitle = context.getString(R.string.title_no_connection),
        errorText = errorText ?: context.getString(R.string.message_no_connection),
        onOkClicked = onPrimaryButtonClicked
    )

/**
 * Every dialog built here goes through showDialog before it is returned, so callers get a dialog
 * that is already visible or waiting in the queue.
 */
fun okAlertDialog(context: Context, errorTitle: String, errorText: String, onOkClicked: (() -> Unit)? = null): OneDialog {

    return OneDialog(context).apply {
        setTitle(errorTitle)
        setMessage(errorText)
        setPositiveButton(context.getString(android.R.string.ok)) { onOkClicked?.invoke() }
        showDialog()
    }
}

fun OneDialog.showDialog() {
    // An empty queue means no queued dialog is up, so this one shows at once. Otherwise it waits
    // for the dismiss listener below.
    if (DialogManager.dialogsQueue.isEmpty()) {
        show()
    }

    // A dialog whose uniqueId matches a queued entry is not added again, so repeated calls do not
    // queue duplicates.
    if (DialogManager.dialogsQueue.none { it.uniqueId == uniqueId }) {
        DialogManager.dialogsQueue.offer(this)
    }

    // On dismiss the dialog leaves the queue and the new head, if any, is shown. For example, with
    // A showing and B queued, dismissing A shows B.
    setOnDismissListener {
        DialogManager.dialogsQueue.remove(this)
        if (!DialogManager.dialogsQueue.isEmpty()) {
            DialogManager.dialogsQueue.peek()?.show()
        }
    }
}
