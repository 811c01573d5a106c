/*
 * Converts lottery configuration and status results into view states. The not-started, over and
 * finish configurations each supply only a heading to the shared header view state. A status check
 * result hands its lottery status to the check-status view state.
 */
package de.galsator.oneWidgetLottery.ui.viewstates.mapping

import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.oneWidgetLottery.domain.model.status.CheckLotteryStatusResult
import de.galsator.oneWidgetLottery.ui.config.finish.Finish
import de.galsator.oneWidgetLottery.ui.config.nostarted.NotStarted
import de.galsator.oneWidgetLottery.ui.config.over.Over
import de.galsator.oneWidgetLottery.ui.viewstates.CheckStatusViewState

fun NotStarted.toViewState(): OneHeaderViewState {
    return OneHeaderViewState(
        header = notStartedTitle,
    )
}

fun Over.toViewState(): OneHeaderViewState {
    return OneHeaderViewState(
        header = overTitle,
    )
}

/**
 * Unlike the other two configurations, Finish takes its heading from its plain title field.
 */
fun Finish.toViewState(): OneHeaderViewState {
    return OneHeaderViewState(
        header = title,
    )
}

fun CheckLotteryStatusResult.toViewState() = CheckStatusViewState(
    lotteryStatus = lotteryStatus,
)
