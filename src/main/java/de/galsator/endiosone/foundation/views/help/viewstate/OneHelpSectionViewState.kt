/*
 * Groups help questions under one section title.
 */
package de.galsator.endiosone.foundation.views.help.viewstate

data class OneHelpSectionViewState(val title: String, val questions: List<OneHelpQuestionViewState> = emptyList())
