/*
 * Wraps the lottery status as a single string value.
 */
package de.galsator.oneWidgetLottery.ui.viewstates

data class CheckStatusViewState(val lotteryStatus: String)
