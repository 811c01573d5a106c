/*
 * Runs an action only once every requested runtime permission is granted, and otherwise asks for
 * the permissions through an ActivityResultLauncher. The Activity and Fragment entry points both
 * hand off to one private check that takes a Context.
 */
package de.galsator.endiosone.oneWidgetEvents.ui.views

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun AppCompatActivity.checkPermissionAndLaunch(
    permissions: Array<String>,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    action: () -> Unit
) {
    checkPermissionAndLaunch(
        context = this,
        permissions = permissions,
        permissionLauncher = permissionLauncher,
        action = action
    )
}

fun Fragment.checkPermissionAndLaunch(
    permissions: Array<String>,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    action: () -> Unit
) {
    // A detached fragment has no context, so nothing happens: neither the action nor the
    // permission request.
    context?.let {
        checkPermissionAndLaunch(
            context = it,
            permissions = permissions,
            permissionLauncher = permissionLauncher,
            action = action
        )
    }
}

private fun checkPermissionAndLaunch(
    context: Context,
    permissions: Array<String>,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    action: () -> Unit
) {
    // An empty array counts as granted, so the action runs at once.
    val permissionsGranted = permissions.all {
        ContextCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }
    if (permissionsGranted) {
        action()
    } else {
        // The whole array is requested again, including permissions already held, and the action
        // is not run here. Whatever the launcher was registered with decides what follows the
        // user's answer.
        permissionLauncher.launch(permissions)
    }
}
