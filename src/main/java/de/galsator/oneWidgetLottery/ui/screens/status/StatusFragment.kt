/*
 * Picks the first screen of the lottery flow from the lottery's status. The lottery id and the
 * per-status texts come from the activity-scoped MainViewModel's config. A fragment-scoped view
 * model runs the status check, and its state drives a progress bar, a navigation or finishing the
 * activity. Back presses and errors close the activity rather than popping the back stack.
 */
package de.galsator.oneWidgetLottery.ui.screens.status

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.endiosone.oneWidgetLottery.databinding.FragmentLotteryStatusBinding
import de.galsator.oneWidgetLottery.ui.config.LotteryConfigValues
import de.galsator.oneWidgetLottery.ui.config.SingleScreenConfig
import de.galsator.oneWidgetLottery.ui.config.SingleScreenConfigTime
import de.galsator.oneWidgetLottery.ui.config.info.Info
import de.galsator.oneWidgetLottery.ui.config.info.endDate
import de.galsator.oneWidgetLottery.ui.config.info.endTime
import de.galsator.oneWidgetLottery.ui.config.info.startDate
import de.galsator.oneWidgetLottery.ui.config.info.startTime
import de.galsator.oneWidgetLottery.ui.screens.main.CheckStatusViewModel
import de.galsator.oneWidgetLottery.ui.screens.main.MainViewModel
import de.galsator.oneWidgetLottery.ui.screens.main.ToolbarTitleChangeListener
import de.galsator.oneWidgetLottery.ui.viewstates.CheckStatusViewState
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatusFragment : Fragment(R.layout.fragment_lottery_status) {

    private val binding by viewBinding(FragmentLotteryStatusBinding::bind)

    /**
     * Activity-scoped, so this is the same config instance the host activity holds; the status
     * view model below lives only as long as this fragment.
     */
    private val mainViewModel by activityViewModel<MainViewModel>()

    private val checkStatusViewModel by viewModel<CheckStatusViewModel>()

    private var onToolbarTitleChangeListener : ToolbarTitleChangeListener? = null

    /**
     * Re-read on every access, so it reflects MainViewModel's current config and is null when none
     * is set.
     */
    private val configValues: LotteryConfigValues?
        get() = mainViewModel.widgetConfigValues

    private val infoConfigValues: Info?
        get() = configValues?.info

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host activity implements the interface; otherwise it
        // stays null.
        if(context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //close the activity, but do not do it by popBackStack
                activity?.finish()
            }
        }
        // Passing this fragment as lifecycle owner ties the callback to it, so it only intercepts
        // back presses while the fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is set up before the status request is made. Idle and Loading only toggle the
        // progress bar, a Success always navigates, and every other state finishes the activity.
        collectFlowLifeCycleAware(checkStatusViewModel.state) { state ->
            when (state) {
                is StatefulViewModel.VmState.Idle -> {binding.fragmentLotteryStatusProgressBar.gone()}
                is StatefulViewModel.VmState.Loading -> {binding.fragmentLotteryStatusProgressBar.visible()}
                is StatefulViewModel.VmState.Success<CheckStatusViewState> -> {
                    // A status with a matching section, such as FINISHED with an over section,
                    // opens the unavailable screen with that config; an unknown status or a
                    // missing section falls back to the prizes overview.
                    val statusFragmentDirections = state.data.toConfig()?.run {
                        StatusFragmentDirections.toUnavailable(this) ?: StatusFragmentDirections.toPrizesOverview()
                    } ?: StatusFragmentDirections.toPrizesOverview()
                    findNavController().navigate(statusFragmentDirections)
                }
                else -> {
                    //close the activity if some error occurs
                    activity?.finish()
                }
            }
        }

        // Without a widget config the check still runs, using lottery id 0.
        val lotteryId = mainViewModel.widgetConfigValues?.info?.lotteryId ?: 0L

        checkStatusViewModel.checkLotteryStatus(lotteryId)
    }

    /**
     * Maps the status string to the matching config section. For NOTSTARTET or NOLOTTERY, the
     * first time line is formatted from start date and time and the second from end date and time,
     * both with the same format string.
     */
    private fun CheckStatusViewState.toConfig(): SingleScreenConfig? {
        return when(lotteryStatus) {
            "FINISHED" -> {configValues?.over?.toSingleScreenConfig()}
            "PARTICIPATED" -> {configValues?.finish?.toSingleScreenConfig()}
            "NOTSTARTET", "NOLOTTERY" -> {configValues?.notStarted?.toSingleScreenConfig()?.run {
                copy(time = SingleScreenConfigTime(
                    start = getString(R.string.lottery_not_started_time_format, infoConfigValues?.startDate, infoConfigValues?.startTime),
                    end = getString(R.string.lottery_not_started_time_format, infoConfigValues?.endDate, infoConfigValues?.endTime)
                ))
            }}
            else -> {null}
        }
    }

}
