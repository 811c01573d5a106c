/*
 * Shows a settings menu for the garbage calendar widget: a headline, text and illustration taken
 * from the shared view model's config values, followed by three tappable rows. Each row's look is
 * described by a lazily built view state, which initViews hands to its view once the fragment's
 * view exists. The address row launches a separate activity with the widget id, while the
 * notification and garbage-type rows move within the navigation graph. A screen-view event is
 * tracked when the fragment is created.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.FragmentGarbageSettingsMenuBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarViewModel
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities.GarbageNoAddressActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GarbageSettingsMenuFragment : Fragment(R.layout.fragment_garbage_settings_menu) {

    /**
     * Binding is created from the inflated fragment layout through the generated bind function, so
     * it is only usable after the view exists.
     */
    private val binding: FragmentGarbageSettingsMenuBinding by viewBinding(
        FragmentGarbageSettingsMenuBinding::bind
    )

    /**
     * Scoped to the host activity, so this menu reads the same widgetId and configValues as the
     * other screens hosted there.
     */
    private val viewModel by activityViewModel<GarbageCalendarViewModel>()
    private val styles by inject<OneStyles>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onViewCreated, so returning to this fragment from the
        // back stack, which rebuilds only the view, does not log a second screen view.
        viewModel.trackEvent("Abfallerinnerungen", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Lazy because getString and requireContext need an attached fragment; the state is first read
     * in initViews and then reused if the view is rebuilt.
     */
    private val addressButtonRowView by lazy {
        OneItemInfoRowViewState(
            headerState = OneHeaderViewState(
                getString(R.string.one_widget_settings_address_button)
            ),
            iconViewState = OneItemInfoIconViewState(
                iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.one_widget_garbage_calendar_pin)
            ),
            hasDivider = true
        )
    }

    /**
     * Same shape as the address row, differing only in label and icon; every row starts a new
     * section.
     */
    private val notificationButtonRowView by lazy {
        OneItemInfoRowViewState(
            headerState = OneHeaderViewState(
                getString(R.string.one_widget_settings_notification_button)
            ),
            iconViewState = OneItemInfoIconViewState(
                iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_one_widget_garbage_calendar_settings_notifications)
            ),
            hasDivider = true
        )
    }

    private val garbageButtonRowView by lazy {
        OneItemInfoRowViewState(
            headerState = OneHeaderViewState(
                getString(R.string.one_widget_settings_garbage_button)
            ),
            iconViewState = OneItemInfoIconViewState(
                iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_one_widget_garbage_calendar_trash)
            ),
            hasDivider = true
        )
    }

    private fun initViews() {
        binding.apply {
            // The nullable config values are read once when the view is created, so later changes
            // in the view model are not reflected here.
            settingsHeadline.setText(viewModel.configValues?.settingsHeadline)
            settingsText.setText(viewModel.configValues?.settingsText)
            settingsIllustration.load(viewModel.configValues?.settingsIllustration)
            styles.view.groupBackgroundStyle.applyTo(settingsMenuParent)

            addressButton.apply {
                setTextColorForAppBackground(headerView)
                setup(addressButtonRowView)
                setOnClickListener {
                    val intent = Intent(context, GarbageNoAddressActivity::class.java)
                    // Passes the current widget id under the widgetIdChanged extra key for the
                    // launched activity to read.
                    intent.putExtra("widgetIdChanged", viewModel.widgetId)
                    // Started through the host activity with request code 9, so the result goes to
                    // the activity's onActivityResult, not to this fragment; if the fragment is
                    // detached, activity is null and the tap does nothing.
                    activity?.startActivityForResult(intent, 9)
                }
            }
            notificationButton.apply {
                setTextColorForAppBackground(headerView)
                setup(notificationButtonRowView)
                setOnClickListener {
                    // Uses the generated directions for this fragment, so the action must exist on
                    // the current destination in the navigation graph, or navigate throws.
                    findNavController()
                        .navigate(
                            GarbageSettingsMenuFragmentDirections.settingsToNotifications()
                        )
                }
            }
            garbageButton.apply {
                setTextColorForAppBackground(headerView)
                setup(garbageButtonRowView)
                setOnClickListener {
                    findNavController()
                        .navigate(
                            GarbageSettingsMenuFragmentDirections.settingsToGarbageTypes()
                        )
                }
            }
        }
    }
}
