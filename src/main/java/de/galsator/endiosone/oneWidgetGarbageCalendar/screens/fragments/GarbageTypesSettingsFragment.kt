/*
 * Lets the user pick which garbage types are tracked for a widget, export collection dates to the
 * device calendar, and then leave the screen, either into the main activity or back up the
 * navigation stack. The activity-scoped GarbageCalendarViewModel supplies the user, the widget id,
 * the config texts and event tracking. A fragment-scoped GarbageSettingsViewModel runs the
 * calendar export and the calendar existence check, and reports back through view events. Calendar
 * work starts only once READ_CALENDAR and WRITE_CALENDAR are both granted, either at once or
 * through one of two permission launchers. Checkbox changes are saved on the user immediately,
 * while notifications are rescheduled or cancelled in onPause.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.pickers.onedialog.OneBottomDialog
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.FragmentGarbageTypesSettingsBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarViewModel
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities.GarbageMainActivity
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.GarbageCalendarUser
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.startOfTheDay
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.OneWidgetGarbageCalendarSettingsTypeView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.Calendar

class GarbageTypesSettingsFragment : Fragment(R.layout.fragment_garbage_types_settings) {

    private val viewModel: GarbageCalendarViewModel by activityViewModel()
    private val styles: OneStyles by inject()
    /**
     * The widget id comes from the hosting activity's intent and defaults to -1 when the extra is
     * absent; if the activity is null, the parameter passed is null.
     */
    private val settingsViewModel: GarbageSettingsViewModel by viewModel {
        parametersOf(
            activity?.intent?.getLongExtra("widgetIdChanged", -1L)
        )
    }

    private val binding by viewBinding(FragmentGarbageTypesSettingsBinding::bind)

    /**
     * Cached on first access, so later reads and in-place edits in this fragment all go through
     * the same reference.
     */
    private val user: GarbageCalendarUser by lazy { viewModel.user }

    /**
     * Built lazily, so both time bounds are fixed the first time an export runs rather than when
     * the fragment is created.
     */
    private val body: GarbageCalendarBody by lazy {
        GarbageCalendarBody(
            operation = "GARBAGE_DATA_BY_ZIP_AND_STREET_LIST",
            search = GarbageCalendarBody.GarbageSearchModel(
                zipCode = user.postalCode,
                streetName = user.street,
                searchFrom = Calendar.getInstance().startOfTheDay().timeInMillis,
                // month 12 rolls over to January of the next year
                searchTo = Calendar.getInstance().apply {
                    // For example, the same day in March of one year becomes that day in January
                    // of the following year, giving a range of roughly ten months.
                    this[Calendar.MONTH] = 12
                }.startOfTheDay().timeInMillis,
            )
        )
    }

    /**
     * Resolved once from the widget id; later changes to the widget id are not reflected here.
     */
    private val endUrl: String by lazy {
        getString(
            R.string.one_widget_garbage_calendar_end_url_v3,
            viewModel.widgetId
        )
    }

    private val calendarPermissions = arrayOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )

    /**
     * Receives results only for the permissions that were actually missing, so a single denial
     * among them cancels the export silently.
     */
    private val exportCalendarResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.any { isGranted -> !isGranted }) {
            return@registerForActivityResult
        }
        settingsViewModel.exportEvents(viewModel.widgetId, endUrl, body)
    }

    /**
     * Unlike the export launcher, this one does nothing when any permission is refused; the
     * existence check simply stays skipped.
     */
    private val checkCalendarResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { isGranted -> isGranted }) {
            settingsViewModel.checkGarbageCalendarExists()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked once per fragment instance rather than on every view recreation, because it runs
        // in onCreate.
        viewModel.trackEvent(eventName = "Abfallerinnerungen", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom dialog buttons must be registered before any view event can expand that
        // dialog.
        styles.view.groupBackgroundStyle.applyTo(binding.infoParent)
        setupSettingsBottomDialogue()
        setupListeners()
        subscribeToViewModel()

        with(binding) {
            buttonContinue.setOnClickListener {
                // A missing arguments bundle makes requireArguments throw, so every navigation to
                // this screen must pass one containing isIntro.
                if (requireArguments().getBoolean("isIntro")) {
                    val openMainScreenInt = Intent(context, GarbageMainActivity::class.java)
                    // The main activity reads this same extra key, which is also how the settings
                    // view model gets its widget id.
                    openMainScreenInt.putExtra("widgetIdChanged", viewModel.widgetId)
                    activity?.startActivityForResult(
                        openMainScreenInt,
                        9
                    )
                } else {
                    findNavController().navigateUp()
                }
            }
            garbageTypesHeadline.setText(viewModel.configValues?.garbageTypesHeadline)
            garbageTypesText.setText(viewModel.configValues?.garbageTypesText)
            garbageTypeNote.setText(viewModel.configValues?.garbageTypesNote)
        }
    }

    private fun subscribeToViewModel() {
        settingsViewModel.viewEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is StatefulViewModel.ViewEvent.Action -> {
                    // Only the first argument is inspected; 1 and 2 open the success dialog, and
                    // any other value or an empty list is ignored.
                    when (event.args.getOrNull(0)) {
                        1, 2 -> {
                            showSuccessBottomDialogue(event.args.getOrNull(0) as Int)
                        }
                    }
                }
                is StatefulViewModel.ViewEvent.Progress -> {
                    // Observing with viewLifecycleOwner ties the updates to the current view, so
                    // the binding is valid whenever this runs.
                    binding.flProgressBar.visibility =
                        if (event.showProgress) View.VISIBLE else View.GONE
                }
                else -> {}
            }
        }
        settingsViewModel.state().observe(viewLifecycleOwner) {
        }
    }

    override fun onResume() {
        super.onResume()

        binding.typesLayout.apply {
            // The list is rebuilt on every resume, and clearing it first keeps rows from being
            // added twice.
            removeAllViews()
            user.allGarbageTypes.forEach { garbageType ->
                addView(
                    OneWidgetGarbageCalendarSettingsTypeView(context).apply {
                        setGarbageType(
                            garbageType,
                            { clickedGarbageType: GarbageType,
                                isChecked: Boolean ->
                                clickOnGarbageTypeItem(clickedGarbageType, isChecked)
                            },
                            hasType = user.selectedGarbageTypes.any { it == garbageType }
                        )
                    }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.run {
            // Running this on every pause applies any selection changes made on this screen to the
            // notification schedule.
            if(user.hasPushNotifications){
                defineGarbageNotification()
            }else{
                cancelGarbageNotification()
            }
        }
    }

    private fun setupListeners() {
        binding.btnExportToCalendar.setOnClickListener {
            checkPermissionsAndRequestIfNeeded(
                calendarPermissions,
                exportCalendarResultLauncher
            ) {
                settingsViewModel.exportEvents(viewModel.widgetId, endUrl, body)
            }
        }

        // Runs as soon as the view is set up: if both permissions are already held, the existence
        // check starts at once; otherwise the system prompt appears without any user tap.
        checkPermissionsAndRequestIfNeeded(calendarPermissions, checkCalendarResultLauncher) {
            settingsViewModel.checkGarbageCalendarExists()
        }
    }

    private fun setupSettingsBottomDialogue(): OneBottomDialog =
        with(binding) {
            // The first button only closes the dialog; the second closes it and also opens the
            // device calendar.
            fragmentGarbageSettingsBottomDialog.apply {
                addButton(
                    title = getString(android.R.string.ok),
                    buttonStyle = 0,
                    listener = {
                        collapse()
                    }
                )
                addButton(
                    title = getString(R.string.one_widget_garbage_calendar_open_calendar_title),
                    buttonStyle = 0,
                    listener = {
                        collapse()
                        startActivity(calendarIntent)
                    }
                )
            }
        }

    /**
     * The start time is captured on first use, so reopening the calendar later reuses that
     * original timestamp.
     */
    private val calendarBuilder: Uri.Builder by lazy {
        calendarBuilderFactory(
            startMillis = System.currentTimeMillis()
        )
    }

    private val calendarIntent: Intent by lazy {
        Intent(Intent.ACTION_VIEW).setData(calendarBuilder.build())
    }

    /**
     * Edits the user's list in place and persists it immediately, so the choice survives even if
     * the screen closes before onPause.
     */
    private fun clickOnGarbageTypeItem(garbageType: GarbageType, isChecked: Boolean) {
        val trackingMessage: String
        if (isChecked) {
            user.selectedGarbageTypes.add(garbageType)
            trackingMessage = "M\u00fcllart hinzugef\u00fcgt"
        } else {
            user.selectedGarbageTypes.remove(garbageType)
            trackingMessage = "M\u00fcllart entfernt"
        }
        user.save()
        viewModel.trackEvent(
            trackingMessage,
            garbageType.name,
            EventType.OPTIONAL_INTERACTION,
        )
    }


    private fun showSuccessBottomDialogue(actionId: Int) {
        val titleId: Int
        val notificationId: Int
        // Only 1 selects the export texts; every other id, in practice 2, shows the deletion
        // texts.
        if (actionId == 1) {
            titleId = R.string.export_waste_calendar
            notificationId = R.string.one_widget_garbage_calendar_export_to_calendar_success
        } else {
            titleId = R.string.delete_the_waste_calendar
            notificationId = R.string.the_deletion_in_the_calendar_was_successful
        }
        with(binding) {
            fragmentGarbageSettingsBottomDialog.apply {
                title(getString(titleId))
                description(getString(notificationId))
                expand()
            }
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        // Returns false when the fragment is detached, which means every permission is treated as
        // missing.
        return activity?.let {
            ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    private fun checkPermissionsAndRequestIfNeeded(
        permissions: Array<String>,
        resultLauncher: ActivityResultLauncher<Array<String>>,
        action: () -> Unit
    ) {
        // Example: if READ is granted and WRITE is not, the launcher requests only WRITE, and its
        // callback then sees a single-entry result.
        val permissionsNeeded = permissions.filterNot(::isPermissionGranted)
        val permissionsAvailable = permissionsNeeded.isEmpty()
        if (permissionsAvailable) {
            action()
        } else {
            resultLauncher.launch(permissionsNeeded.toTypedArray())
        }
    }
}
