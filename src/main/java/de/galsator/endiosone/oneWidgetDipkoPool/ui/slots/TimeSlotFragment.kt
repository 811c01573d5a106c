/*
 * Shows time-slot pages for one date, which arrives as a millisecond navigation argument, in a
 * horizontal ViewPager2 with a date tab strip and a page indicator. When the view is created, the
 * fragment asks TimeSlotViewModel to load data for the session's bathModel and that date. It then
 * observes two streams: progress events are passed to the host activity, and state updates either
 * fill the adapter or lead to an authorization check and an error bottom sheet. SessionViewModel
 * is scoped to the activity, so its config, bathModel and widgetId are shared with other screens
 * of that activity. The adapter's item callback navigates onward with a title taken from the
 * config.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentTimeSlotBinding
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetDipkoPool.config.TicketsPickerConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.config.TimeSlotsConfigsValues
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainActivity
import de.galsator.endiosone.oneWidgetDipkoPool.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.checkAuthorizationAndShowLoginDependsOnStatus
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.handleNonSuccessStateWithBottomSheet
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.adapters.DatesViewTabLayout
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.adapters.ViewPagerAdapter
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class TimeSlotFragment : Fragment(R.layout.fragment_time_slot) {
    /**
     * Assigned in onAttach and later used by the progress observer, so the cast there must succeed
     * before any progress event arrives.
     */
    private lateinit var mainView: DipkoPoolMainActivity

    /**
     * Calls requireView, so it is only valid while the view exists; it is first read when the
     * adapter callback fires.
     */
    private val navController by lazy {
        Navigation.findNavController(requireView())
    }

    private val binding: FragmentTimeSlotBinding by viewBinding(FragmentTimeSlotBinding::bind)

    internal val sessionViewModel: SessionViewModel by activityViewModel()

    internal val viewModel: TimeSlotViewModel by viewModel()

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * Read once on first use; if the session has no widget config this stays null and the headline
     * is set to null.
     */
    private val timeSlotsConfigValues: TimeSlotsConfigsValues? by lazy {
        sessionViewModel.widgetConfigValues?.timeSlotsConfigsValues
    }

    private val tickersPickerConfigsValues: TicketsPickerConfigValues? by lazy {
        sessionViewModel.widgetConfigValues?.ticketsPickerConfigValues
    }

    internal val timeSlotFragmentArgs: TimeSlotFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the fragment is hosted by any other activity type.
        mainView = context as DipkoPoolMainActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started before the observers below are registered, so the result reaches this screen
        // only through those observers.
        viewModel.getTimeSlotData(sessionViewModel.bathModel, timeSlotFragmentArgs.dateMs)

        binding.tvHeadline.text = timeSlotsConfigValues?.headline

        setupViewPager()

        with(viewModel.viewEvents()) {
            observe(viewLifecycleOwner) {
                when (val event = it) {
                    is StatefulViewModel.ViewEvent.Progress -> mainView.showProgressIndicator(
                        event.showProgress
                    )
                    else -> {}
                }
            }
        }

        with(viewModel.state()) {
            observe(viewLifecycleOwner) { state ->
                when (state) {
                    is StatefulViewModel.State.Success -> {
                        binding.run {
                            state.data.let { data ->
                                if (data.first.isNotEmpty()) {
                                    viewPagerAdapter.updateData(data.first)
                                    // A null index selects page 0 and an index of 3 selects page
                                    // 3, in both cases without smooth scrolling because the second
                                    // argument is false.
                                    oneViewPager.setCurrentItem(data.second ?: 0, false)
                                }
                            }
                        }
                    }
                    else -> {
                        checkAuthorizationAndShowLoginDependsOnStatus(state)
                        // The retry action repeats the first load with the same bathModel and
                        // dateMs, so a retry cannot change which date is requested.
                        handleNonSuccessStateWithBottomSheet(
                            state,
                            null,
                            sessionViewModel.widgetId
                        )?.showBottomSheetDialogue(childFragmentManager) {
                            viewModel.getTimeSlotData(
                                sessionViewModel.bathModel,
                                timeSlotFragmentArgs.dateMs
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setupViewPager() {
        // setup adapter
        viewPagerAdapter = ViewPagerAdapter(this) {
            // When ticketsPickerConfigValues is missing, the title argument is an empty string,
            // and it is the value the adapter hands to this callback.
            navController.navigate(
                TimeSlotFragmentDirections.actionTimeSlotFragmentToTicketsPickerFragment(
                    tickersPickerConfigsValues?.title ?: "",
                    it
                )
            )
        }

        // time slots view pager
        binding.run {
            // The tab label is filled right away from the argument date, using the adapter's
            // shared formatter, so it shows before any pages have loaded.
            datesViewTabLayout.setText(ViewPagerAdapter.sdf.format(Date(timeSlotFragmentArgs.dateMs)))
            oneViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            oneViewPager.adapter = viewPagerAdapter
            // time slots indicator
            datesViewTabLayout.setupWithViewPager(oneViewPager, true, object :
                DatesViewTabLayout.TitleConfigurationStrategy {
                override fun onConfigureTab(tvTitle: TextView, position: Int) {
                    // Titles come from the adapter, so they follow whatever data the last
                    // updateData call stored.
                    tvTitle.text = viewPagerAdapter.getPageTitle(position)
                }
            })
            oneIndefinitePagerIndicator.run {
                //Sets the viewpager
                initViewPager(oneViewPager)
                //must be called manually once
                updateLayout()
                //make sure to call this when using ViewPager to update the selection indicator
                //this handles all events for the ViewPager that are required for selection
                registerPageChangeListener()
            }
        }

    }


}
