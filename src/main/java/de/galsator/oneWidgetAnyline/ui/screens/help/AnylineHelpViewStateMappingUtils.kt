/*
 * Extension functions that turn the shared help domain models into help view states, with each
 * section mapping its questions and each question mapping its answer.
 */
package de.galsator.oneWidgetAnyline.ui.screens.help

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpQuestionViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpSectionViewState
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.oneWidgetAnylineShared.domain.models.HelpAnswerModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpQuestionModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel

fun HelpSectionModel.mapToViewState() = OneHelpSectionViewState(
    title = title,
    questions = questions.map { it.mapToViewState() }.sortedBy { it.title }
)

fun HelpQuestionModel.mapToViewState() = OneHelpQuestionViewState(
    title = title,
    iconUrl = iconUrl,
    answer = answer.mapToViewState(question = title)
)

fun HelpAnswerModel.mapToViewState(question: String) = OneHelpAnswerViewState(
    question = question,
    title = title,
    subTitle = subTitle,
    description = description,
    media = media.mapNotNull { it.toMediaSource() }
)

fun MainMedia?.toMediaSource() = this?.let {
    MediaSource(
        mediaType = MediaSource.MediaType.fromType(it.mediaType),
        url = it.url
    )
}
