/*
 * Combines question and personal-data states, each defaulting to a new instance when omitted.
 */
package de.galsator.oneWidgetLottery.ui.viewstates

data class LotteryViewState(
    val questionState: QuestionState = QuestionState(),
    val personalDataState: PersonalDataState = PersonalDataState()
)
