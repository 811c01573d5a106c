/*
 * Converts the shared help domain models into foundation help view states. Each section maps its
 * questions and sorts them by title. Each question passes its own title down as the answer's
 * question text. An answer's media list keeps only the entries that resolve to a media source.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.help

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpQuestionViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpSectionViewState
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.oneWidgetAnylineShared.domain.models.HelpAnswerModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpQuestionModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel

internal fun HelpSectionModel.mapToViewState(): OneHelpSectionViewState {
    return OneHelpSectionViewState(
        title = title,
        questions = questions.map { it.mapToViewState() }.sortedBy { it.title }
    )
}

internal fun HelpQuestionModel.mapToViewState(): OneHelpQuestionViewState {
    return OneHelpQuestionViewState(
        title = title,
        iconUrl = iconUrl,
        answer = answer.mapToViewState(title)
    )
}

internal fun HelpAnswerModel.mapToViewState(question: String): OneHelpAnswerViewState {
    return OneHelpAnswerViewState(
        question = question,
        title = title,
        description = description,
        subTitle = subTitle,
        media = media.mapNotNull { it?.toMediaSource() }
    )
}

/**
 * Returns null for a null receiver. Otherwise the media type is resolved through
 * MediaSource.MediaType.fromType, and the url is passed through.
 */
internal fun MainMedia?.toMediaSource(): MediaSource? {
    return this?.let {
        MediaSource(
            mediaType = MediaSource.MediaType.fromType(it.mediaType),
            url = it.url
        )
    }
}
