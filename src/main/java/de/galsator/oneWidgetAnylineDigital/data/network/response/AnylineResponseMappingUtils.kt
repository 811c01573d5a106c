/*
 * Converts the help library's response tree into domain models: sections, then the questions in
 * each section, with each answer copied field for field. Sections, and the questions within each
 * section, are sorted by title.
 */
package de.galsator.oneWidgetAnylineDigital.data.network.response

import de.galsator.one.contenthublibrary.help.HelpAnswer
import de.galsator.one.contenthublibrary.help.HelpQuestion
import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.one.contenthublibrary.help.HelpSection
import de.galsator.oneWidgetAnylineShared.domain.models.HelpAnswerModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpQuestionModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel

/**
 * sortedBy is stable, so entries with equal titles keep the order in which they were received.
 */
fun HelpResponse.mapToModel(): List<HelpSectionModel> =
    this.data.container.sections.map { it.mapToModel() }.sortedBy { it.title }

fun HelpSection.mapToModel(): HelpSectionModel = HelpSectionModel(
    title = this.title,
    questions = this.questions.map { it.mapToModel() }.sortedBy { it.title }
)

/**
 * A question without an icon gets an empty icon string, never null.
 */
fun HelpQuestion.mapToModel(): HelpQuestionModel = HelpQuestionModel(
    title = this.title,
    iconUrl = this.icon?.url ?: "",
    answer = this.answer.mapToModel()
)

fun HelpAnswer.mapToModel(): HelpAnswerModel = HelpAnswerModel(
    title = this.title,
    subTitle = this.subTitle,
    description = this.description,
    media = this.media
)
