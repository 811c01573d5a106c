/*
 * Shows and edits the garbage calendar reminder settings: an on/off switch, how many days ahead to
 * remind, and at which hour. Every change is written to the user object held by the
 * activity-scoped view model, saved, and then passed on through
 * viewModel.defineGarbageNotification. onViewCreated builds the rows, fills their labels and sets
 * the disabled overlay, while onResume re-syncs the switch. The save button's target depends on
 * the isIntro argument: it either continues the intro flow to the garbage types or goes back.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.showLostConnectionToast
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.pickers.time.OneTimePickerDialog
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.applyBackgroundColor
import de.galsator.endiosone.foundation.views.utils.getColor
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.FragmentGarbageNotificationBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GarbageNotificationFragment : Fragment(R.layout.fragment_garbage_notification) {
    
    private val binding by viewBinding(FragmentGarbageNotificationBinding::bind)
    private val styles by inject<OneStyles>()
    /**
     * Scoped to the activity, so this screen shares the same view model instance, and the same
     * user state, with the other screens of that activity.
     */
    private val viewModel : GarbageCalendarViewModel by activityViewModel()
    /**
     * Read once on first access, and the same object is reused afterwards. Every setting edit and
     * save in this fragment goes through that one instance.
     */
    private val user by lazy { viewModel.user }
    /**
     * Assigned in setUpViews, which runs from onViewCreated. That is before onResume reads it, so
     * it is set by then.
     */
    private lateinit var notificationSwitch : OneSwitch
    /**
     * Built lazily because getString and requireContext need the fragment to be attached. The
     * first access happens in setUpViews.
     */
    private val pushButtonRowView by lazy {
        OneItemInfoRowViewState(
            headerState = OneHeaderViewState(header = getString(R.string.one_widget_settings_notifications_push_button)),
            iconViewState = OneItemInfoIconViewState(iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_one_widget_garbage_calendar_settings_notifications)),
            hasDivider = true
        )
    }
    private val dateButtonRowView by lazy {
        OneItemInfoRowViewState(
            headerState = OneHeaderViewState(header = getString(R.string.one_widget_settings_notifications_day_button)),
            iconViewState = OneItemInfoIconViewState(iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_one_widget_garbage_calendar_icon)),
            hasDivider = true
        )
    }
    /**
     * Marked as not an announcement row, unlike the push and day rows.
     */
    private val hourButtonRowView by lazy {
        OneItemInfoRowViewState(
            headerState = OneHeaderViewState(header = getString(R.string.one_widget_settings_notifications_hour_button)),
            iconViewState = OneItemInfoIconViewState(iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_one_widget_garbage_calendar_settings_time)),
            hasDivider = false
        )
    }
    
    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setTime()
        setDay()
        // Sets the overlay from the stored flag at start. Later it is updated only by the switch
        // callback.
        updateNotificationUI(notificationsEnabled = user.hasPushNotifications)
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // Only a lost connection reacts, by showing a toast, and other states are ignored.
        viewModel.networkStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                NetworkState.NO_CONNECTION -> showLostConnectionToast()
                else -> {}
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Re-syncs the switch with the stored flag whenever the screen comes back to the
        // foreground.
        notificationSwitch.isChecked = user.hasPushNotifications
    }
    
    private fun setUpViews() {
        // Created once per view, seeded with the hour and minute stored at that moment.
        val timeDialog = createTimeDialogue()
        binding.apply {
            styles.view.groupBackgroundStyle.applyTo(view = notificationSettingsParent)
            styles.view.groupBackgroundStyle.applyTo(view = infoParent)
            pushRadioButtonView.apply {
                headerView.setTextColorForAppBackground()
                setup(viewState = pushButtonRowView)
                // Built in code and placed into the row's right placeholder. Its listener writes
                // straight to the user settings, so every toggle is saved at once.
                notificationSwitch = OneSwitch(requireContext()).apply {
                    isEnabled = true
                    isChecked = user.hasPushNotifications
                    setOnCheckedChangeListener { _, value ->
                        notificationsCheckedChanged(isChecked = value)
                    }
                }
                // Clears the placeholder first, so the row holds only this one switch.
                placeholderRight.removeAllViews()
                placeholderRight.addView(notificationSwitch)
                placeholderRight.visible()
            }
            dateButtonView.setup(viewState = dateButtonRowView)
            dateButtonView.setOnClickListener {
                // The day picker opens only while notifications are enabled. tempDayIndex is
                // seeded with the stored value, so pressing OK without choosing keeps it, for
                // example 1 stays 1.
                if (user.hasPushNotifications) {
                    tempDayIndex = user.notificationDaysAhead
                    dayDialog().show()
                }
            }
            hourButtonView.setup(viewState = hourButtonRowView)
            hourButtonView.setOnClickListener {
                if (user.hasPushNotifications) {
                    tempDayIndex = user.notificationDaysAhead
                    timeDialog.show()
                }
            }
            saveNotificationsSettingsButton.setOnClickListener {
                // requireArguments throws if the fragment was started without arguments. When
                // isIntro is true, the user continues to the garbage types screen, and otherwise
                // the back stack is popped.
                if (requireArguments().getBoolean(IS_INTRO_TAG)) {
                    findNavController().navigate(GarbageNotificationFragmentDirections.notificationsToGarbageTypes())
                }
                else {
                    findNavController().navigateUp()
                }
            }
            // When configValues is null, the safe call yields null for each of these texts.
            notificationsTitle.text = viewModel.configValues?.notificationsHeadline
            notificationsSubtitle.text = viewModel.configValues?.notificationsText
            noteSubtitle.text = viewModel.configValues?.notificationsNote
        }
    }
    
    private fun createTimeDialogue() : OneTimePickerDialog {
        return OneTimePickerDialog(
            context = requireContext(),
            hourOfDay = user.notificationHour,
            minute = user.notificationMinute,
            minutesEnabled = false
        ).apply {
            // Only the hour is kept, and the minute is always stored as 0. Picking 7:45 saves
            // 7:00, which setTime then shows as the label.
            setPositiveButton(getString(R.string.one_widget_garbage_calendar_ok)) { hours, _ ->
                user.apply {
                    notificationHour = hours
                    notificationMinute = 0
                    save()
                }
                setTime()
                viewModel.defineGarbageNotification()
            }
            setNegativeButton(getString(R.string.one_widget_garbage_calendar_cancel)) {}
        }
    }
    
    /**
     * Holds the pending choice while the day dialog is open. It is written to the user only when
     * OK is pressed.
     */
    private var tempDayIndex = 0
    private fun dayDialog() : OneDialog {
        return OneDialog(requireContext()).apply {
            setTitle(getString(R.string.one_widget_settings_notifications_popup_title))
            setMessage("")
            // The list position is the number of days ahead: 0 is the same day, 1 is one day and 2
            // is two days. The stored value preselects the entry.
            setSingleChoiceItems(
                listOf(
                    getString(R.string.one_widget_garbage_calendar_notification_day_same_day),
                    getString(R.string.one_widget_garbage_calendar_notification_day_one_day),
                    getString(R.string.one_widget_garbage_calendar_notification_day_two_day)
                ),
                user.notificationDaysAhead
            ) { index : Int ->
                tempDayIndex = index
            }
            setNegativeButton(getString(R.string.one_widget_garbage_calendar_cancel)) {
                dismiss()
            }
            // Saves the pending index, refreshes the day label and then redefines the
            // notification, in that order.
            setPositiveButton(getString(R.string.one_widget_garbage_calendar_ok)) {
                user.apply {
                    notificationDaysAhead = tempDayIndex
                    save()
                }
                setDay()
                viewModel.defineGarbageNotification()
            }
        }
    }
    
    /**
     * Saves the new flag before asking for permission. The flag stays on even if permission is not
     * granted. A tracking event with the matching German label is sent, and the overlay is
     * updated.
     */
    private fun notificationsCheckedChanged(isChecked : Boolean) {
        user.apply {
            hasPushNotifications = isChecked
            save()
        }
        if (isChecked) {
            getNotificationPermission()
        }
        viewModel.trackEvent(eventName = if (isChecked) "Erinnerung eingerichtet" else "Erinnerung abgestellt", eventType = EventType.OPTIONAL_INTERACTION)
        updateNotificationUI(notificationsEnabled = isChecked)
    }
    
    private fun updateNotificationUI(notificationsEnabled : Boolean) {
        // Enabled uses a transparent overlay and disabled uses the disabled color, so the controls
        // look greyed out while reminders are off.
        binding.availabilityBackground.applyBackgroundColor(colors = listOf(getColor(if (notificationsEnabled) R.color.transparentColor else R.color.disabledColor)))
    }
    
    private fun setTime() = binding.apply {
        // Formats the stored hour and minute with the format string resource.
        hourButtonView.headerView.text = getString(R.string.one_widget_garbage_calendar_notification_time_format, user.notificationHour, user.notificationMinute)
    }
    
    private fun setDay() = binding.apply {
        // Uses the same index-to-label mapping as the day dialog. Any value outside 0 to 2 leaves
        // the label empty.
        dateButtonView.headerView.text = when (user.notificationDaysAhead) {
            0 -> getString(R.string.one_widget_garbage_calendar_notification_day_same_day)
            1 -> getString(R.string.one_widget_garbage_calendar_notification_day_one_day)
            2 -> getString(R.string.one_widget_garbage_calendar_notification_day_two_day)
            else -> ""
        }
    }
    
    private fun getNotificationPermission() {
        // Requests the runtime notification permission only on Android 13 (TIRAMISU) or later, and
        // only when it is not yet granted. Older versions skip the request.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0x01)
        }
    }
    
    companion object {
        /**
         * Argument key read by the save button to decide between continuing the intro and
         * navigating back.
         */
        const val IS_INTRO_TAG = "isIntro"
    }
    
}
