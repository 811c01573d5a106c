/*
 * Converts the help domain model into view states. Sections are sorted by title, and so are the
 * questions within each section. Each answer carries the title of the question it belongs to.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.help.mappings

import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpQuestionViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpSectionViewState
import de.galsator.endiosone.oneWidgetCssProfile.domain.model.Answer
import de.galsator.endiosone.oneWidgetCssProfile.domain.model.HelpModel

/**
 * sortedBy is stable, so sections with equal titles keep the order they have in the model.
 */
fun HelpModel.mapToViewState(): List<OneHelpSectionViewState> {
    return sections.map {
        it.mapToViewState()
    }.sortedBy { it.title }
}

fun HelpModel.Section.mapToViewState(): OneHelpSectionViewState {
    return OneHelpSectionViewState(
        title = title,
        questions = questions.map {
            it.mapToViewState()
        }.sortedBy { it.title }
    )
}

fun HelpModel.Question.mapToViewState(): OneHelpQuestionViewState {
    return OneHelpQuestionViewState(
        title = title,
        iconUrl = iconUrl,
        answer = answer.mapToViewState(question = title)
    )
}

fun Answer.mapToViewState(question: String): OneHelpAnswerViewState {
    return OneHelpAnswerViewState(
        question = question,
        title = title,
        subTitle = subTitle,
        description = description,
        media = media
    )
}
