/*
 * Converts help models into the view states the help screen shows, sorting sections by title and
 * the questions within each section by title. It also checks whether a question's answer matches a
 * shown answer.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models

import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpQuestionViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpSectionViewState

fun List<HelpModel.Section>.mapToViewState(): List<OneHelpSectionViewState> = map {
    it.mapToViewState()
}.sortedBy { it.title }

fun HelpModel.Section.mapToViewState(): OneHelpSectionViewState = OneHelpSectionViewState(
    title = title,
    questions = questions.map { it.mapToViewState() }.sortedBy { it.title }
)

fun HelpModel.Question.mapToViewState(): OneHelpQuestionViewState = OneHelpQuestionViewState(
    title = title,
    iconUrl = iconUrl,
    answer = answer.mapToViewState(question = title)
)

/**
 * The question title is passed down so each answer view state records which question it belongs
 * to.
 */
fun Answer.mapToViewState(question: String): OneHelpAnswerViewState {
    return OneHelpAnswerViewState(
        question = question,
        title = this.title,
        subTitle = subTitle,
        description = description,
        media = media
    )
}

/**
 * Matches on description, title and subtitle only; id and media are ignored, so two answers with
 * the same text compare equal.
 */
fun HelpModel.Question.compareAnswer(answer: OneHelpAnswerViewState): Boolean {
    return this.answer.description.equals(answer.description)
            && this.answer.title.equals(answer.title)
            && this.answer.subTitle.equals(answer.subTitle)
}
