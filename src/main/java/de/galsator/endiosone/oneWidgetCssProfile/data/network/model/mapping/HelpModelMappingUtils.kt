/*
 * Converts a content hub help response into domain help models by walking from sections to
 * questions to answers to media in turn. Sections, and the questions inside each section, are
 * sorted by title, so the server's order is not kept.
 */
package de.galsator.endiosone.oneWidgetCssProfile.data.network.model.mapping

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneWidgetCssProfile.domain.model.Answer
import de.galsator.endiosone.oneWidgetCssProfile.domain.model.HelpModel
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.one.contenthublibrary.help.HelpAnswer
import de.galsator.one.contenthublibrary.help.HelpQuestion
import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.one.contenthublibrary.help.HelpSection

/**
 * Sorting runs after mapping, so it compares the mapped section titles.
 */
fun HelpResponse.mapToModel() =
    HelpModel(this.data.container.sections.map { it.mapToModel() }.sortedBy { it.title })


fun HelpSection.mapToModel() =
    HelpModel.Section(
        id = this.id,
        title = this.title,
        questions = this.questions.map { it.mapToModel() }.sortedBy { it.title },
    )

/**
 * A missing icon becomes an empty string instead of null.
 */
fun HelpQuestion.mapToModel() =
    HelpModel.Question(
        id = this.id,
        title = this.title,
        iconUrl = this.icon?.url ?: "",
        answer = this.answer.mapToModel(),
    )

/**
 * The answer's title becomes the text, and null media entries are dropped by mapNotNull.
 */
fun HelpAnswer.mapToModel() =
    Answer(
        id = this.id,
        title = this.title,
        subTitle = this.subTitle,
        description = this.description,
        media = this.media.mapNotNull { it.toMediaSource() },
    )

fun MainMedia?.toMediaSource() =
    this?.let {
        MediaSource(
            mediaType = MediaSource.MediaType.fromType(this.mediaType),
            url = this.url,
        )
    }
