package de.galsator.oneWidgetAnylineShared.domain.models

/**
 * A titled group of help questions, with no questions by default.
 */
data class HelpSectionModel(
    val title: String,
    val questions: List<HelpQuestionModel> = emptyList()
)
