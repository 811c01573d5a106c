package de.galsator.oneWidgetAnylineShared.domain.models

/**
 * A help entry that pairs its title and icon URL with its answer.
 */
data class HelpQuestionModel(
    val title: String,
    val iconUrl: String,
    val answer: HelpAnswerModel
)
