/*
 * Helpers for the scan screen: an overlay that covers a FrameLayout with a centered message when
 * scanning is not available, a camera-permission rationale dialog, a jump to this app's system
 * settings page, and a permission check. The dialog's positive button leads to navigateToSettings,
 * while its negative button hands control back to the caller through the listener. The functions
 * share no state and need no particular call order.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.scan

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.oneWidgetCssMeter.R
import de.galsator.endiosone.foundation.views.utils.R as FoundationR
import de.galsator.oneWidgetAnylineShared.R as AnylineR

/**
 * Adds a text view that fills the whole layout on top of the existing children, so the translucent
 * background covers whatever scanner view is already there.
 */
internal fun FrameLayout.addScannerErrorView() {
    // The dimension is read in pixels once and then applied equally to all four sides of the text
    // view.
    val padding = resources.getDimensionPixelSize(FoundationR.dimen.two_grid_unit)
    addView(
        OneTextView(context).apply {
            setPadding(padding)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            setTextStyle(6)
            gravity = Gravity.CENTER
            text = context.getString(AnylineR.string.anyline_scanning_is_not_available)
            setBackgroundResource(FoundationR.color.black_transparent)
        }
    )
}

/**
 * The positive button opens settings instead of asking for the permission again, and only the
 * negative button calls listener, so the caller hears about the refusal but not about the settings
 * path.
 */
internal fun Context.showRationalePermissionDialog(listener: () -> Unit) {
    OneDialog(this).apply {
        setTitle(getString(R.string.css_meter_scan_access_camera_title))
        setMessage(getString(R.string.css_meter_scan_access_camera_message))
        setPositiveButton(getString(R.string.css_meter_scan_access_camera_dialog_ok)) {
            navigateToSettings()
        }
        setNegativeButton(getString(R.string.css_meter_scan_access_camera_do_not_allow)) {
            listener()
        }
    }.show()
}

internal fun Context.navigateToSettings() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package" URI built from this app's package name makes the settings action open this
        // app's details page.
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

/**
 * Returns false when the fragment has no activity, so a detached fragment counts as lacking the
 * permission.
 */
internal fun Fragment.isPermissionGranted(permission: String): Boolean =
    activity?.let {
        ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
    } ?: false
