/*
 * Draws the dynamic tariff prices screen in Compose and connects it to PricesViewModel. The public
 * PricesContent collects the view model state and draws nothing until that state is Success.
 * PricesSuccessContent passes view model methods as listeners into the stateless private
 * PricesContent. It also owns the notification permission flow, the settings snackbar and two
 * dialogs. The stateless PricesContent lays out the screen and sends every date, tab or tomorrow
 * change to reloadListener as a Calendar plus a BarChartCalendarType, and it clears the shared
 * tooltipIndex on each interaction. The previews feed it fixed view states.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData
import de.galsator.endiosone.foundation.compose.chart.getFilteredData
import de.galsator.endiosone.foundation.compose.chart.previewChartData
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.CalendarTypeTab
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.CentralBox
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.CurrentPriceRow
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.DynamicTariffDialog
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.NotificationSwitch
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.PriceAlert
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.PriceGroupPicker
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.TargetPicker
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.TomorrowButton
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.WebsiteBox
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.getInitialTarget
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.CentralViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DateViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DialogUiState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesAlertViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesCurrentViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.WebsiteViewState
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Both previews share this state. Its Calendar and timestamp are taken once, when the file's
 * top-level properties are initialized.
 */
private val previewDateViewState = DateViewState(
    startDate = Calendar.getInstance(),
    dataAvailableFrom = 0L,
    dataAvailableTo = System.currentTimeMillis(),
    isPreviousEnabled = true,
    isNextEnabled = true,
)

@Composable
fun PricesContent(viewModel: PricesViewModel) {
    val state by viewModel.state.collectAsState()
    // For any state other than Success, the function returns early and emits no UI. collectAsState
    // recomposes it once Success arrives.
    val successState = state as? StatefulViewModel.VmState.Success ?: return

    // Draws the content only when the state is Success.
    PricesSuccessContent(viewModel, successState.data)
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun PricesSuccessContent(viewModel: PricesViewModel, viewState: PricesViewState) {
    // Remembers the POST_NOTIFICATIONS permission so the status survives recomposition.
    val notificationPermissionState = rememberPermissionState(
        permission = Manifest.permission.POST_NOTIFICATIONS,
    )
    // The status is read during composition. The listener below branches on the value from the
    // most recent composition, not on a fresh query.
    val permissionStatus = notificationPermissionState.status
    // A non-null value shows the notification pre-alert dialog, and resetting it to null hides the
    // dialog.
    val notificationPreAlertUiState: MutableState<DialogUiState?> = remember { mutableStateOf(null) }
    // Seeded from viewState only on first composition, because remember ignores later values. It
    // records the user's latest switch intent so the dialog's confirm knows whether to enable
    // notifications.
    val notificationChecked = remember { mutableStateOf(viewState.notificationsEnabled) }
    // Records whether the system permission dialog was already requested from this screen.
    val notificationPermissionRequested = remember { mutableStateOf(false) }
    // Set when a price group is picked, so that group's dialog appears. Set back to null when the
    // dialog is confirmed.
    val groupDialogUiState: MutableState<DialogUiState?> = remember { mutableStateOf(null) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // Both strings are resolved here during composition, because stringResource can only be called
    // from a composable and not inside the coroutine launched below.
    val snackbarTexts = snackbarText()

    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { snackbarHostState ->
            SnackbarHost(snackbarHostState) { data ->
                Snackbar(
                    snackbarData = data,
                    contentColor = colorResource(id = R.color.dynamicTariffsSnackbarTextColor),
                    actionColor = colorResource(id = R.color.dynamicTariffsSnackbarTextColor),
                )
            }
        },
        content = {
            PricesContent(
                viewState = viewState,
                closeClickListener = viewModel::priceAlertDismissed,
                urlClickListener = viewModel::goToUrl,
                reloadListener = { calendar, type -> viewModel.getPrices(calendar.timeInMillis, type) },
                priceGroupPickedListener = { groupIndex ->
                    if (viewState.groups[groupIndex].enabled) viewModel.activePriceIndex = groupIndex
                    groupDialogUiState.value = viewState.groupDisabledUiState.takeUnless { viewState.groups[groupIndex].enabled }
                },
                firstMonthDismissedListener = viewModel::firstMonthDismissed,
                notificationCheckedChangedListener = { checked ->
                    notificationChecked.value = checked
                    if (checked) {
                        // If permission is granted, the pre-alert dialog is only opened, and
                        // notifications are enabled later on confirm. If it is denied, a coroutine
                        // is launched, because showSnackbar suspends until the snackbar is
                        // dismissed or its action is tapped.
                        when (permissionStatus) {
                            is PermissionStatus.Granted ->
                                notificationPreAlertUiState.value = viewModel.getNotificationUiState(true)
                            is PermissionStatus.Denied -> scope.launch {
                                // When no rationale should be shown and the permission was
                                // already requested, the code does not ask the system again. It
                                // offers the app's settings page through the snackbar action
                                // instead.
                                when (permissionStatus.shouldShowRationale || !notificationPermissionRequested.value) {
                                    false -> {
                                        // The snackbar action leads to the app's system settings
                                        val result = scaffoldState.snackbarHostState.showSnackbar(
                                            snackbarTexts.first,
                                            snackbarTexts.second,
                                        )
                                        // Only a tap on the action opens settings. If the snackbar
                                        // is dismissed or times out, notifications stay unchecked
                                        // in the view model, because checkNotifications was never
                                        // called.
                                        if (result == SnackbarResult.ActionPerformed) {
                                            context.goToAppSettings()
                                        }
                                    }
                                    // When a rationale is expected or no request was made yet,
                                    // the system permission dialog is launched. Its outcome
                                    // arrives as a new status in a later composition and is not
                                    // handled in this branch.
                                    true -> {
                                        notificationPermissionRequested.value = true
                                        notificationPermissionState.launchPermissionRequest()
                                    }
                                }
                            }
                        }
                    } else viewModel.setNotificationConsent(false)
                },
            )
            groupDialogUiState.value?.let { groupPreAlertUiState ->
                DynamicTariffDialog(
                    uiState = groupPreAlertUiState,
                    onConfirmation = { groupDialogUiState.value = null },
                )
            }
            notificationPreAlertUiState.value?.let { preAlertUiState ->
                DynamicTariffDialog(
                    uiState = preAlertUiState,
                    onDismissRequest = { notificationPreAlertUiState.value = null },
                    onConfirmation = {
                        notificationPreAlertUiState.value = null
                        if (notificationChecked.value) viewModel.setNotificationConsent(true)
                    },
                )
            }
        },
    )
}

/**
 * Returns the message as first and the action label as second, in the order showSnackbar takes
 * them.
 */
@Composable
private fun snackbarText(): Pair<String, String> {
    val permissionSnackbarText = stringResource(R.string.dynamic_tariffs_permission_required)
    val permissionSnackbarActionText = stringResource(R.string.dynamic_tariffs_permission_settings)

    return permissionSnackbarText to permissionSnackbarActionText
}

/**
 * Opens the system's app details settings screen for this package, built from a "package" URI with
 * the own packageName, with no options bundle.
 */
internal fun Context.goToAppSettings() = startActivity(
    Intent(
        "android.settings.APPLICATION_DETAILS_SETTINGS",
        Uri.fromParts("package", packageName, null),
    ),
    null,
)

/**
 * Has no state of its own beyond the tooltip. Every listener defaults to a no-op, so the previews
 * can call it with only a view state.
 */
@Composable
private fun PricesContent(
    viewState: PricesViewState,
    closeClickListener: () -> Unit = {},
    urlClickListener: (String) -> Unit = {},
    reloadListener: (Calendar, BarChartCalendarType) -> Unit = { _, _ -> },
    priceGroupPickedListener: (Int) -> Unit = {},
    firstMonthDismissedListener: () -> Unit = {},
    notificationCheckedChangedListener: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current

    // The toast is shown once whenever the state carries a new notification error string id.
    LaunchedEffect(viewState.notificationErrorStringId) {
        viewState.notificationErrorStringId?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
    }

    // The first-month dialog stays visible while firstMonthUiState is non-null. Confirming it
    // calls firstMonthDismissedListener, which the success content maps to
    // markFirstMonthStartDateTooltipShown.
    viewState.firstMonthUiState?.apply {
        DynamicTariffDialog(
            uiState = this,
            onConfirmation = firstMonthDismissedListener,
        )
    }

    // -1 means that no tooltip is shown; any interaction closes an open tooltip
    val tooltipIndex = remember { mutableIntStateOf(-1) }

    // A click anywhere in the column resets tooltipIndex to -1, which closes any open chart
    // tooltip.
    ContentColumn(tooltipListener = { tooltipIndex.intValue = it }) {
        viewState.alertViewState?.apply { PriceAlert(this, closeClickListener) }
        CurrentPriceRow(viewState.currentViewState)
        // The highlighted bar is the first entry with a non-null color. If no entry has one,
        // indexOfFirst yields -1.
        CentralBox(
            calendarType = viewState.calendarType,
            viewState = viewState.centralViewState,
            data = viewState.data,
            focusedIndex = viewState.data.indexOfFirst { it.color != null },
            tooltipIndex = tooltipIndex.intValue,
            reloadListener = {
                reloadListener(
                    viewState.dateViewState.startDate,
                    viewState.calendarType,
                )
            },
            tooltipListener = { tooltipIndex.intValue = it },
        )
        // Both neighbour targets are computed on every composition from the current startDate. The
        // previous and next listeners reuse these captured values.
        val previousCalendar = viewState.calendarType.target(viewState.dateViewState.startDate, -1)
        val nextCalendar = viewState.calendarType.target(viewState.dateViewState.startDate, +1)
        TargetPicker(
            type = viewState.calendarType,
            startDate = viewState.dateViewState.startDate,
            endDate = viewState.dateViewState.endDate,
            previousEnabled = viewState.dateViewState.isPreviousEnabled,
            nextEnabled = viewState.dateViewState.isNextEnabled,
            previousClicked = {
                tooltipIndex.intValue = -1
                reloadListener(previousCalendar, viewState.calendarType)
            },
            dateClicked = {
                tooltipIndex.intValue = -1
                val calendar = viewState.dateViewState.startDate.clone() as Calendar

                when (viewState.calendarType) {
                    // Only the clone is adjusted, so the startDate held in viewState is never
                    // mutated. For DAY the picker opens on the start date itself.
                    BarChartCalendarType.DAY -> Unit
                    // Moves back to the start of the week according to the Calendar's locale. For
                    // example, with a Monday start, a Thursday becomes that week's Monday.
                    BarChartCalendarType.WEEK -> calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                    // Opens the picker on the first of the month, so 17 March becomes 1 March.
                    BarChartCalendarType.MONTH -> calendar.set(Calendar.DAY_OF_MONTH, 1)
                    // Opens the picker on 1 January of the start year.
                    BarChartCalendarType.YEAR -> calendar.set(Calendar.DAY_OF_YEAR, 1)
                }

                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)

                DatePickerDialog(
                    context,
                    { _, year, month, dayOfMonth ->
                        reloadListener(
                            Calendar.getInstance().apply {
                                set(Calendar.YEAR, year)
                                set(Calendar.MONTH, month)
                                set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            },
                            viewState.calendarType,
                        )
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                ).show()
            },
            nextClicked = {
                tooltipIndex.intValue = -1
                reloadListener(nextCalendar, viewState.calendarType)
            },
        )
        // The tab row only appears when at least two calendar types are offered. Switching tabs
        // keeps the current startDate and changes only the type.
        if (viewState.tabTypes.size > 1) {
            CalendarTypeTab(
                type = viewState.calendarType,
                tabTypes = viewState.tabTypes,
                onClick = {
                    tooltipIndex.intValue = -1
                    reloadListener(viewState.dateViewState.startDate, it)
                },
            )
        }
        // The button appears only when the state supplies its text.
        viewState.tomorrowButtonText?.apply {
            TomorrowButton(this) {
                tooltipIndex.intValue = -1
                // Reloads with the current moment plus one day, so the time of day is kept. Month
                // and year rollover is handled by Calendar.add.
                reloadListener(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }, viewState.calendarType)
            }
        }
        // The picker only appears with two or more groups. A pick of an enabled group selects it
        // in the view model; a disabled one only opens the group dialog.
        if (viewState.groups.size > 1) {
            PriceGroupPicker(viewState.groups, priceGroupPickedListener)
        }
        // isChecked comes from the view model state, not from notificationChecked. The switch
        // therefore only changes after checkNotifications or uncheckNotifications updates the
        // state.
        NotificationSwitch(
            label = viewState.notificationLabel,
            checked = viewState.notificationsEnabled,
            onCheckedChange = {
                tooltipIndex.intValue = -1
                notificationCheckedChangedListener(it)
            },
        )
        // The website box is drawn only when a website state exists, and its click passes the link
        // on to urlClickListener.
        viewState.websiteViewState?.apply {
            WebsiteBox(
                viewState = this,
                onUrlButtonClicked = {
                    tooltipIndex.intValue = -1
                    urlClickListener(it)
                },
            )
        }
    }
}

/**
 * Three previews render the same content at portrait, landscape and widget picker sizes.
 */
@Preview(widthDp = 330, heightDp = 500, group = "portrait")
@Preview(widthDp = 270, heightDp = 360, group = "landscape")
@Preview(widthDp = 370, heightDp = 480, group = "portrait (app widget picker)")
@Composable
fun PricesContentPreview() {
    // The preview bars are previewChartData filtered to a DAY view at the target from
    // getInitialTarget.
    val calendarType = BarChartCalendarType.DAY
    val data: List<BarChartData> =
        previewChartData.getFilteredData(calendarType, previewChartData.getInitialTarget())

    PricesContent(
        PricesViewState(
            groups = emptyList(),
            data = data,
            dateViewState = previewDateViewState,
            tomorrowButtonText = "Tomorrow button text",
            alertViewState = PricesAlertViewState(
                text = "Alert text",
                backgroundColor = Color.YELLOW,
            ),
            currentViewState = PricesCurrentViewState(
                price = 0.0,
                headline = "Headline",
                color = Color.BLUE,
                unit = "kWh",
                showEvaluation = true,
                evaluationText = "Günstiger Zeitpunkt zum Stromverbrauch",
                iconId = R.drawable.ic_dynamic_tariffs_positive,
                tintColor = Color.GREEN,
            ),
            centralViewState = CentralViewState(
                loading = false,
                unit = "kWh",
            ),
            calendarType = calendarType,
            websiteViewState = WebsiteViewState(
                title = "Title",
                description = "Description",
                buttonText = "Button text",
            ),
            notificationLabel = "Title",
            notificationsEnabled = true,
        ),
    )
}

@Preview(widthDp = 330, heightDp = 500, group = "portrait")
@Preview(widthDp = 270, heightDp = 360, group = "landscape")
@Preview(widthDp = 370, heightDp = 480, group = "portrait (app widget picker)")
@Composable
fun PricesContentErrorPreview() {
    // Shows the error layout: there is no chart data, CentralViewState carries an error text and
    // image for CentralBox, and no alert or website box is drawn.
    val calendarType = BarChartCalendarType.DAY

    PricesContent(
        PricesViewState(
            groups = emptyList(),
            data = emptyList(),
            dateViewState = previewDateViewState,
            tomorrowButtonText = "Tomorrow button text",
            currentViewState = PricesCurrentViewState(
                headline = "Headline",
                color = Color.BLUE,
            ),
            centralViewState = CentralViewState(
                errorText = stringResource(R.string.dynamic_tariffs_error_text),
                errorIcon = R.drawable.ic_dynamic_tariffs_bar_chart,
                loading = false,
            ),
            calendarType = calendarType,
            notificationLabel = "Title",
            notificationsEnabled = true,
        ),
    )
}
