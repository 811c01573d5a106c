/*
 * Turns a help response into domain models by mapping each section, then each section's questions,
 * then each question's answer. Sections are sorted by title, and so are the questions within each
 * section.
 */
package de.galsator.oneWidgetAnyline.data.network.response

import de.galsator.one.contenthublibrary.help.HelpAnswer
import de.galsator.one.contenthublibrary.help.HelpQuestion
import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.one.contenthublibrary.help.HelpSection
import de.galsator.oneWidgetAnylineShared.domain.models.HelpAnswerModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpQuestionModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel

fun HelpResponse.mapToModel() = data.container.sections.map { it.mapToModel() }.sortedBy { it.title }

fun HelpSection.mapToModel() = HelpSectionModel(
    title = title,
    questions = questions.map { it.mapToModel() }.sortedBy { it.title }
)

/**
 * A question with no icon, or an icon with no url, gets an empty image string instead of null.
 */
fun HelpQuestion.mapToModel(): HelpQuestionModel = HelpQuestionModel(
    title = title,
    iconUrl = icon?.url.orEmpty(),
    answer = answer.mapToModel()
)

fun HelpAnswer.mapToModel() = HelpAnswerModel(
    title = title,
    subTitle = subTitle,
    description = description,
    media = media
)
