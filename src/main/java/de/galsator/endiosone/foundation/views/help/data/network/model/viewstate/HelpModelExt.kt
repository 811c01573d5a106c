/*
 * Converts the help model into view states, sorting sections and the questions inside each section
 * by title. compareAnswer matches a question's answer against an answer view state by its text.
 */
package de.galsator.endiosone.foundation.views.help.data.network.model.viewstate

import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpQuestionViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpSectionViewState

fun List<HelpModel.Section>.mapToViewState(): List<OneHelpSectionViewState> =
    map { it.mapToViewState() }
        .sortedBy { it.title }

fun HelpModel.Section.mapToViewState() =
    OneHelpSectionViewState(
        title = title,
        questions = questions
            .map { it.mapToViewState() }
            .sortedBy { it.title },
    )


fun HelpModel.Question.mapToViewState() =
    OneHelpQuestionViewState(
        title = title,
        iconUrl = iconUrl,
        answer = answer.mapToViewState(title)
    )

/**
 * The caller passes the question's title because Answer holds no link back to its Question.
 */
fun Answer.mapToViewState(question: String) =
    OneHelpAnswerViewState(
        question = question,
        title = title,
        subTitle = subTitle,
        description = description,
        media = media
    )



/**
 * Id and media are not compared, so answers that differ only in media count as equal.
 */
fun HelpModel.Question.compareAnswer(answer: OneHelpAnswerViewState): Boolean =
    this.answer.description == answer.description &&
    this.answer.title == answer.title &&
    this.answer.subTitle == answer.subTitle
