/*
 * Reacts to the notification toggle by recording the new value. With permission granted, it asks
 * the view model for a dialog state. Otherwise it requests permission and, when no rationale is
 * due, shows a snackbar whose action opens app settings.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DialogUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
internal class NotificationChecked(
    private val permissionStatus: PermissionStatus,
    private val viewModel: PricesViewModel,
    private val permissionState: PermissionState,
    private val scope: CoroutineScope,
    private val notificationChecked: MutableState<Boolean>,
    private val notificationUiState: MutableState<DialogUiState?>,
    private val scaffoldState: ScaffoldState,
    private val snackbarText: Pair<String, String>,
    private val context: Context,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // Stored first so that NotificationConsentConfirmed can later read the chosen value,
        // whichever branch runs below.
        notificationChecked.value = isChecked

        if (permissionStatus == PermissionStatus.Granted) {
            notificationUiState.value = viewModel.getNotificationUiState(isChecked)
        } else {
            // permissionStatus is a val captured at construction, so the branches use the status
            // from when this object was built, not the result of this request.
            permissionState.launchPermissionRequest()

            // Without a rationale, offer the way to the app settings via snackbar
            if (!permissionStatus.shouldShowRationale) {
                // showSnackbar suspends until the snackbar is dismissed or acted on, so it runs in
                // the given scope; the pair holds the message first and the action label second.
                scope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(
                        snackbarText.first,
                        snackbarText.second
                    ).let {
                        if (it == SnackbarResult.ActionPerformed) {
                            context.goToAppSettings()
                        }
                    }
                }
            }
        }
    }
}
