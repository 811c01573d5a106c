/*
 * Shows a snackbar telling the user to open app settings, with a button that launches the intent
 * built by IntentHelper.
 */
@file:JvmName("PermissionKt")

package de.galsator.endiosone.oneWidgetSyrcon.utils

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import de.galsator.endiosone.oneWidgetSyrcon.R

const val CAMERA_PERMISSION_REQUEST_CODE = 1_000

fun Fragment.showGoToAppSettingsSnackbar() {
    Snackbar
        .make(
            requireView(),
            getString(R.string.syrcon_camera_permission_go_to_settings),
            Snackbar.LENGTH_SHORT,
        ).setAction(getString(R.string.syrcon_camera_permission_go_to_settings_button)) {
            // The action uses the fragment's context, so the fragment must still be attached when
            // the button is tapped.
            goToAppSettings()
        }.disableLinesLimit()
        .show()
}

private fun Snackbar.disableLinesLimit(): Snackbar {
    // Lifts the line cap on the snackbar text so the whole settings message stays readable.
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines = Int.MAX_VALUE
    return this
}

private fun Fragment.goToAppSettings() {
    startActivity(IntentHelper.goToSettingsIntent(requireContext()))
}
