/*
 * Converts a content hub help response into UI help models: the response yields sections, each
 * section its questions, each question one answer, and each answer a list of media sources.
 * Sections and questions are each sorted by title, so the display order does not follow the order
 * the server sent.
 */
@file:JvmName("HelpResponseExtKt")

package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.help

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.Answer
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.HelpModel
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.one.contenthublibrary.help.HelpAnswer
import de.galsator.one.contenthublibrary.help.HelpQuestion
import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.one.contenthublibrary.help.HelpSection

fun HelpResponse.mapToModel(): HelpModel {
    return HelpModel(
        sections = this.data.container.sections.map { section ->
            section.mapToModel()
        }.sortedBy { it.title }
    )
}

fun HelpSection.mapToModel(): HelpModel.Section {
    return HelpModel.Section(
        id = this.id,
        title = this.title,
        questions = this.questions.map { question ->
            question.mapToModel()
        }.sortedBy { it.title }
    )
}

fun HelpQuestion.mapToModel(): HelpModel.Question {
    return HelpModel.Question(
        id = this.id,
        title = this.title,
        iconUrl = this.icon?.url ?: "",
        answer = this.answer.mapToModel()
    )
}

fun HelpAnswer.mapToModel(): Answer {
    return Answer(
        id = this.id,
        title = this.title,
        subTitle = this.subTitle,
        description = this.description,
        media = this.media.mapNotNull { mainMedia ->
            mainMedia?.toMediaSource()
        }
    )
}

/**
 * A null receiver returns null; otherwise mediaType is resolved through
 * MediaSource.MediaType.fromType, and the url is copied as is.
 */
fun MainMedia?.toMediaSource(): MediaSource? {
    return this?.let {
        MediaSource(
            mediaType = MediaSource.MediaType.fromType(this.mediaType),
            url = this.url
        )
    }
}
