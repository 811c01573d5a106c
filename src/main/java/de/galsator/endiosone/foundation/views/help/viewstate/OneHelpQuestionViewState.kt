/*
 * Pairs a help question title and icon with its answer.
 */
package de.galsator.endiosone.foundation.views.help.viewstate

data class OneHelpQuestionViewState(val title: String, val iconUrl: String, val answer: OneHelpAnswerViewState)
