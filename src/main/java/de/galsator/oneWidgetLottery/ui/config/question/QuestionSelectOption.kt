/*
 * Pairs a config key with its option text.
 */
package de.galsator.oneWidgetLottery.ui.config.question

data class QuestionSelectOption(
    val key: String,
    val value: String? = null,
)
