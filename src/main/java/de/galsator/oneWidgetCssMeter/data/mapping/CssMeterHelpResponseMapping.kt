/*
 * Converts a content-hub help response into the shared domain models, one mapToModel overload per
 * level: sections hold questions, and each question holds one answer. Sections, and the questions
 * inside each section, are sorted by title.
 */
package de.galsator.oneWidgetCssMeter.data.mapping

import de.galsator.one.contenthublibrary.help.HelpAnswer
import de.galsator.one.contenthublibrary.help.HelpQuestion
import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.one.contenthublibrary.help.HelpSection
import de.galsator.oneWidgetAnylineShared.domain.models.HelpAnswerModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpQuestionModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel

/**
 * sortedBy is stable, so items with equal titles keep the order they had in the response.
 */
fun HelpResponse.mapToModel(): List<HelpSectionModel> {
    return data.container.sections.map { it.mapToModel() }.sortedBy { it.title }
}

fun HelpSection.mapToModel(): HelpSectionModel {
    return HelpSectionModel(
        title = title,
        questions = questions.map { it.mapToModel() }.sortedBy { it.title }
    )
}

/**
 * A missing icon becomes an empty string, so the model never holds a null icon URL.
 */
fun HelpQuestion.mapToModel(): HelpQuestionModel {
    return HelpQuestionModel(
        title = title,
        iconUrl = icon?.url ?: "",
        answer = answer.mapToModel()
    )
}

fun HelpAnswer.mapToModel(): HelpAnswerModel {
    return HelpAnswerModel(
        title = title,
        subTitle = subTitle,
        description = description,
        media = media
    )
}
