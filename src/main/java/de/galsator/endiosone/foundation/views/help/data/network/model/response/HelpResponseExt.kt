/*
 * Maps the parsed help response into the view model level by level, from sections to questions to
 * answers to media, sorting sections and questions by title.
 */
package de.galsator.endiosone.foundation.views.help.data.network.model.response

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.help.data.network.model.viewstate.Answer
import de.galsator.endiosone.foundation.views.help.data.network.model.viewstate.HelpModel

/**
 * sortedBy is stable, so equal titles keep the server's order; ordering is plain case-sensitive
 * String comparison.
 */
internal fun HelpResponse.mapToModel(): HelpModel = HelpModel(
    data.container.sections
        .map { it.mapToModel() }
        .sortedBy { it.title }
)

internal fun HelpSection.mapToModel(): HelpModel.Section = HelpModel.Section(
    id = id,
    title = title,
    questions = questions
        .map { it.mapToModel() }
        .sortedBy { it.title }
)

/**
 * A null icon becomes an empty string, so the model never holds a null icon.
 */
internal fun HelpQuestion.mapToModel(): HelpModel.Question = HelpModel.Question(
    id = id,
    title = title,
    iconUrl = icon?.url ?: "",
    answer = answer.mapToModel(),
)

internal fun HelpAnswer.mapToModel(): Answer = Answer(
    id = id,
    title = title,
    subTitle = subTitle,
    description = description,
    media = media.mapNotNull { it.toMediaSource() }
)

/**
 * Yields null only for a null receiver; a MainMedia whose fields are null still produces a
 * MediaSource.
 */
internal fun MainMedia?.toMediaSource(): MediaSource? = this?.let {
    MediaSource(
        mediaType = MediaSource.MediaType.fromType(it.mediaType),
        url = it.url,
    )
}
