/*
 * Turns help domain models into the view states the help screens draw. A section maps each of its
 * questions, a question maps its answer and passes its own title down, and an answer converts its
 * media entries. Only media that resolve to null are dropped along the way.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.help

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpQuestionViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpSectionViewState
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.oneWidgetAnylineShared.domain.models.HelpAnswerModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpQuestionModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel

/**
 * Questions are sorted by title after mapping, so the screen order never follows the order the
 * model supplied.
 */
fun HelpSectionModel.mapToViewState(): OneHelpSectionViewState {
    return OneHelpSectionViewState(
        title = title,
        questions = questions.map { it.mapToViewState() }.sortedBy { it.title },
    )
}

fun HelpQuestionModel.mapToViewState(): OneHelpQuestionViewState {
    return OneHelpQuestionViewState(
        title = title,
        iconUrl = iconUrl,
        answer = answer.mapToViewState(title),
    )
}

/**
 * question carries the owning question's title, so the answer state can show it without its
 * parent.
 */
fun HelpAnswerModel.mapToViewState(question: String): OneHelpAnswerViewState {
    return OneHelpAnswerViewState(
        question = question,
        title = title,
        subTitle = subTitle,
        description = description,
        media = media.mapNotNull {
            it.toMediaSource()
        },
    )
}

/**
 * A null media item yields null, which the mapNotNull in the answer mapping drops.
 */
fun MainMedia?.toMediaSource(): MediaSource? {
    return this?.let {
        MediaSource(
            url = it.url,
            mediaType = MediaSource.MediaType.fromType(it.mediaType),
        )
    }
}
