/*
 * True only if the fragment has an activity and that activity holds the permission; a detached
 * fragment gives false.
 */
package de.galsator.oneWidgetAnylineShared.ui.extensions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.isPermissionGranted(permission: String) = activity?.let {
    ContextCompat.checkSelfPermission(it, permission)
} == PackageManager.PERMISSION_GRANTED
