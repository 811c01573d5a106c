/*
 * Converts the content-hub help response into shared domain models, walking sections, then
 * questions, then answers. Sections, and the questions inside each section, are sorted by title
 * string, so the output order does not depend on the server's order.
 */
package de.galsator.oneWidgetAnonMeter.data.mapping

import de.galsator.one.contenthublibrary.help.HelpAnswer
import de.galsator.one.contenthublibrary.help.HelpQuestion
import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.one.contenthublibrary.help.HelpSection
import de.galsator.oneWidgetAnylineShared.domain.models.HelpAnswerModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpQuestionModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel

fun HelpResponse.mapToModel(): List<HelpSectionModel> {
  val helpResponse = this
  // Unwraps data.container.sections; an empty section list yields an empty result.
  return helpResponse.data.container.sections.map { section ->
    section.mapToModel()
  }.sortedBy { it.title }
}

fun HelpSection.mapToModel() = HelpSectionModel(
  title = this.title,
  questions = this.questions.map { question ->
      question.mapToModel()
  }.sortedBy { it.title }
)

/**
 * A missing icon becomes an empty iconUrl rather than null.
 */
fun HelpQuestion.mapToModel() = HelpQuestionModel(
  title = this.title,
  iconUrl = this.icon?.url ?: "",
  answer = this.answer.mapToModel()
)

fun HelpAnswer.mapToModel() = HelpAnswerModel(
  title = this.title,
  subTitle = this.subTitle,
  description = this.description,
  media = this.media
)
