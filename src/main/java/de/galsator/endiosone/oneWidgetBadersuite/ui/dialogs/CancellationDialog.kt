/*
 * Builds a fragment back-press callback that records an event and then shows a dialog whose
 * headline and body come from the page config, instead of letting the back action leave the
 * screen.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.dialogs

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetBadersuite.config.page.CancellationDialog

fun Fragment.getCancellationDialog(dialog: CancellationDialog, trackEvent: () -> Unit) =
    object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            trackEvent.invoke()
            // When the fragment is detached, context is null and only the tracking runs.
            context?.let {
                val cancellationDialog = OneDialog(it)
                cancellationDialog.setTitle(dialog.cancellationDialogHeadline)
                cancellationDialog.setMessage(dialog.cancellationDialogBody)
                // The OK handler does nothing itself.
                cancellationDialog.setPositiveButton(getString(android.R.string.ok)) { }
                cancellationDialog.show()
            }
        }
    }
