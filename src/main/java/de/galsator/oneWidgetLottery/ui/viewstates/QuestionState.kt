/*
 * The answer given to the lottery question, null until one is given.
 */
package de.galsator.oneWidgetLottery.ui.viewstates

data class QuestionState(val answer: String? = null)
