/*
 * Shows a snackbar telling the user to grant camera access in system settings. Its action button
 * opens the app's settings screen through IntentHelper. The request code constant is shared, so
 * permission requests and their results can be matched.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.utils

import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import de.galsator.endiosone.oneWidgetSmartLoyalty.R

const val CAMERA_PERMISSION_REQUEST_CODE = 1000

fun Fragment.showGoToAppSettingsSnackbar() {
    // requireView() throws when the fragment has no view, so call this only while the fragment's
    // view exists.
    val snackbar = Snackbar.make(requireView(), getString(R.string.smart_loyalty_camera_permission_go_to_settings), Snackbar.LENGTH_SHORT)
        .setAction(getString(R.string.smart_loyalty_camera_permission_go_to_settings_button)) { goToAppSettings() }
    disableLinesLimit(snackbar).show()
}

private fun disableLinesLimit(snackbar: Snackbar): Snackbar {
    // snackbar_text is the Material message TextView. Raising maxLines stops a long explanation
    // from being cut off.
    val view = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    view.maxLines = Int.MAX_VALUE
    return snackbar
}

private fun Fragment.goToAppSettings() {
    startActivity(IntentHelper.goToSettingsIntent(requireContext()))
}
