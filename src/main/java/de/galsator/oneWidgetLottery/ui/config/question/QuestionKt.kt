/*
 * Builds select options from tile config entries whose key is questionSelectOption followed by
 * digits.
 */
@file:JvmName("QuestionKt")

package de.galsator.oneWidgetLottery.ui.config.question

import de.galsator.endiosone.foundation.model.tile.TileData

// Select options with a non-blank value, ordered by their key.
fun List<TileData.ConfigValue>.getQuestionOptions(): List<QuestionSelectOption> = this
    .filter { isQuestionOption(it.key) && !it.value.isNullOrBlank() }
    .sortedBy { it.key }
    .map { it.toQuestionOption() }

/**
 * The key must match in full, with one or two digits. Sorting by key is lexicographic, so
 * questionSelectOption10 comes before questionSelectOption2.
 */
private fun isQuestionOption(key: String): Boolean =
    Regex("^questionSelectOption\\d{1,2}").matches(key)

private fun TileData.ConfigValue.toQuestionOption(): QuestionSelectOption =
    QuestionSelectOption(
        key = key,
        value = value.orEmpty(),
    )
