/*
 * Provides scan-screen helpers. One covers a FrameLayout with a full-size, centered notice when
 * scanning is unavailable. One shows a camera-access dialog whose positive button opens this app's
 * system settings page and whose negative button calls the given listener. One checks a runtime
 * permission from a Fragment.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.scan

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.endiosone.foundation.views.utils.R as foundationR
import de.galsator.oneWidgetAnylineShared.R as anylineR

fun FrameLayout.addScannerErrorView() {
    // The same pixel value pads all four sides of the notice.
    val padding = resources.getDimensionPixelSize(foundationR.dimen.two_grid_unit)
    val oneTextView = OneTextView(context).apply {
        // Filling the parent in both directions lets the semi-transparent background cover
        // everything already in the frame.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setPadding(padding, padding, padding, padding)
        // Text style id of the OneTextView typography
        setTextStyle(6)
        gravity = Gravity.CENTER
        text = context.getString(anylineR.string.anyline_scanning_is_not_available)
        setBackgroundResource(foundationR.color.black_transparent)
    }
    addView(oneTextView)
}

fun Context.showRationalePermissionDialog(listener: () -> Unit) {
    val dialog = OneDialog(this).apply {
        setTitle(getString(R.string.anon_meter_scan_access_camera_title))
        setMessage(getString(R.string.anon_meter_scan_access_camera_message))
        // Only the negative button calls the listener; the positive button leaves the app for
        // settings without notifying the caller.
        setPositiveButton(getString(R.string.anon_meter_scan_access_camera_dialog_ok)) {
            navigateToSettings()
        }
        setNegativeButton(getString(R.string.anon_meter_scan_access_camera_do_not_allow)) {
            listener()
        }
    }
    dialog.show()
}

fun Context.navigateToSettings() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI holding this app's package name makes the details screen open for this
        // app rather than a generic list.
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

/**
 * Returns false both when the permission is denied and when the fragment has no activity.
 */
fun Fragment.isPermissionGranted(permission: String): Boolean =
    activity?.let { ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED } ?: false
