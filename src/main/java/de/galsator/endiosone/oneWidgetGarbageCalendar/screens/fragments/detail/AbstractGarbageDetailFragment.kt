/*
 * Base fragment for garbage calendar detail screens that share two activity-scoped view models,
 * record a screen-view event on creation and page through pickup dates. Each tap on the show-all
 * button moves the detail view model's calendar forward two months and copies it into the end
 * timestamp. loadGarbageDates then builds a search body from the user's postal code and street
 * plus that start/end range and hands the request to the detail view model.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.detail

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.common.GarbageCalendarConfigValues
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarViewModel
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.GarbageCalendarUser
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar

internal abstract class AbstractGarbageDetailFragment(
    @LayoutRes contentLayoutId: Int
) : Fragment(contentLayoutId) {

    /**
     * Scoped to the activity and built with the intent's "widgetIdChanged" long, which is -1 when
     * the extra is absent and null when there is no activity.
     */
    val viewModel: GarbageDetailViewModel by activityViewModel(
        parameters = {
            parametersOf(
                this@AbstractGarbageDetailFragment.activity?.intent?.getLongExtra(
                    "widgetIdChanged",
                    -1L,
                )
            )
        }
    )

    protected abstract val analyticsScreenName: String

    val viewModelMain: GarbageCalendarViewModel by activityViewModel()
    protected abstract val showAllButtonBinding: OneWidgetGarbageCalendarFragmentDetailBottomSheetBinding

    /**
     * Lazy, so the main view model is read only on first use.
     */
    internal val configValues: GarbageCalendarConfigValues? by lazy { viewModelMain.configValues }
    protected val user: GarbageCalendarUser by lazy { viewModelMain.user }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelMain.trackEvent(
            eventName = analyticsScreenName,
            eventType = EventType.SCREEN_VIEW,
        )
    }

    fun setupShowAllButton() {
        showAllButtonBinding.showAllButton.apply {
            // A failed load enables the button again, so the user can retry; new dates do so too.
            viewModel.errorLiveData.observe(viewLifecycleOwner) { isEnabled = true }
            setOnClickListener {
                // The calendar is mutated in place, so taps accumulate: starting in March, one tap
                // reaches May and a second reaches July.
                viewModel.currentCalendar.apply {
                    add(Calendar.MONTH, 2)
                }
                text = getString(R.string.one_widget_garbage_calendar_load_more)
                // The end timestamp follows the advanced calendar, widening the requested range.
                viewModel.endTimeStamp = viewModel.currentCalendar.timeInMillis
                loadGarbageDates()
            }
        }
    }

    fun loadGarbageDates() {
        // Endpoint path comes from a string resource formatted with the widget id.
        val endpoint = getString(
            R.string.one_widget_garbage_calendar_end_url_v3,
            viewModelMain.widgetId
        )
        val body = GarbageCalendarBody(
            operation = "GARBAGE_DATA_BY_ZIP_AND_STREET_LIST",
            search = GarbageCalendarBody.GarbageSearchModel(
                zipCode = user.postalCode,
                streetName = user.street,
                searchFrom = viewModel.startTimeStamp,
                searchTo = viewModel.endTimeStamp,
            ),
        )
        viewModel.loadGarbageData(
            widgetId = viewModelMain.widgetId,
            url = endpoint,
            body = body,
        )
        // Disabled right after the request is issued; its result, dates or a failure, enables it
        // again.
        showAllButtonBinding.showAllButton.isEnabled = false
    }
}
