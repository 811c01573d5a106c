/*
 * Shows the lottery prize overview as a Compose screen, taking all data from the widget config
 * held by the activity-scoped MainViewModel. PrizeContent builds the title, time window, prize
 * list and button text and passes them, with two callbacks, to the content composable. The
 * next-button callback either asks the user to log in or navigates onward to the question or
 * personal-data screen. Login state combines an app-wide flag with the user service.
 */
package de.galsator.oneWidgetLottery.ui.screens.prize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.AppConfigComponent
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.oneWidgetLottery.ui.config.info.Info
import de.galsator.oneWidgetLottery.ui.config.info.endDate
import de.galsator.oneWidgetLottery.ui.config.info.endTime
import de.galsator.oneWidgetLottery.ui.config.info.startDate
import de.galsator.oneWidgetLottery.ui.config.info.startTime
import de.galsator.oneWidgetLottery.ui.screens.main.MainViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class PrizeOverviewFragment : Fragment() {

    /**
     * Activity scope means this fragment sees the same config and widget id as the other screens
     * of the activity.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    private val oneUserService: OneUserService by inject()
    private val infoConfigs: Info?
        get() = mainViewModel.widgetConfigValues?.info
    private val isLoginAvailable: Boolean
        get() {
            return AppConfigComponent.appConfig.flags.loginAvailable
        }
    /**
     * A missing config or a null useLogin flag counts as false, so no login is asked for.
     */
    private val useLogIn: Boolean
        get() {
            return mainViewModel.widgetConfigValues?.useLogin == true
        }
    /**
     * When login is disabled app-wide this is always true, whatever the user service reports.
     */
    private val isUserLoggedIn: Boolean
        get() {
            return !isLoginAvailable || oneUserService.isLoggedIn()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // view's window attachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            OneTheme {
                PrizeContent()
            }
        }
    }

    @Composable
    private fun PrizeContent() {
        // Null when there is no info config. Otherwise the format receives start date, start time,
        // end date and end time in that order.
        val time = infoConfigs?.let {
            stringResource(
                R.string.lottery_time_format,
                it.startDate,
                it.startTime,
                it.endDate,
                it.endTime
            )
        }
        val prizeTitle = infoConfigs?.lotteryTitle
        // Missing config yields an empty prize list and an empty button label, not null.
        val prizes = mainViewModel.widgetConfigValues?.prizes ?: emptyList()
        val nextButtonText = mainViewModel.widgetConfigValues?.start?.buttonText ?: ""
        PrizeOverviewFragmentContent(
            title = prizeTitle,
            date = time,
            prizes = prizes,
            button = nextButtonText,
            onPrizePageNextButtonClick = { onPrizePageNextButtonClick(it) },
            onItemClickListener = {
                val widgetId = mainViewModel.widgetId
                val lotteryTitle = mainViewModel.widgetConfigValues?.widgetType ?: ""
                openLink(it, widgetId, lotteryTitle) {
                    mainViewModel.trackAnalyticsEvent(
                        "Webview Gewinnspielinfos", eventType = EventType.SCREEN_VIEW
                    )
                }
            }
        )
    }

    fun onPrizePageNextButtonClick(questionImage: String) {
        // Login is prompted only when the widget requires it and the user is not logged in. With
        // useLogin true, login available and no session, the prompt opens. With login disabled
        // app-wide, navigation always proceeds.
        if (useLogIn && !isUserLoggedIn) {
            if (useLogIn) {
                activity?.let { oneUserService.showLoginOrRegister(it) }
                mainViewModel.trackAnalyticsEvent("Login", eventType = EventType.SCREEN_VIEW)
            }
        } else {
            // A null question or config compares unequal to true and falls through to personal
            // data.
            if (mainViewModel.widgetConfigValues?.question?.hasQuestion() == true) {
                // The image string from the clicked content is passed on as the navigation
                // argument.
                val actionQ = PrizeOverviewFragmentDirections.prizeOverviewToQuestion(
                    questionImage
                )
                findNavController().navigate(actionQ)
            } else {
                val actionPD = PrizeOverviewFragmentDirections.prizeOverviewToPersonalData()
                findNavController().navigate(actionPD)
            }
        }
    }
}
