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
    buttonImageUrl = iconUrl,
    answer = answer.mapToViewState(question = title)
)

/**
 * Fields shift between layers: the model's subTitle becomes the view description, and its
 * description becomes the tip.
 */
fun HelpAnswerModel.mapToViewState(question: String) = OneHelpAnswerViewState(
    question = question,
    title = title,
    description = subTitle,
    tip = description,
    medias = media.mapNotNull { it.toMediaSource() }
)

fun MainMedia?.toMediaSource() = this?.let {
    MediaSource(
        type = MediaSource.MediaType.fromType(it.mediaType),
        url = it.url
    )
}
