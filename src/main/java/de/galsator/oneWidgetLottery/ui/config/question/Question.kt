/*
 * Reads a tile's configuration into the settings of a question screen, using an empty string
 * wherever a key is missing. Everything is read once when the object is built. The select options
 * come from the QuestionKt extension, and three predicates classify the configured mode.
 */
package de.galsator.oneWidgetLottery.ui.config.question

import de.galsator.endiosone.foundation.model.tile.TileData

class Question(tileData: TileData) {
    private val configQuestion: String = tileData.configValue(QUESTION_KEY).orEmpty()
    val questionText: String = tileData.configValue(QUESTION_TEXT).orEmpty()
    val questionDescription: String = tileData.configValue(QUESTION_DESCRIPTION).orEmpty()
    private val questionSelectOptionsEnabled: String =
        tileData.configValue(QUESTION_SELECT_OPTIONS_ENABLED).orEmpty()
    val questionOptions: List<QuestionSelectOption> = tileData.configValues.getQuestionOptions()
    val questionButtonText: String = tileData.configValue(QUESTION_BUTTON_TEXT).orEmpty()

    /**
     * Only the exact value "no" disables the question, so a missing key, which reads as "", still
     * counts as having one.
     */
    fun hasQuestion(): Boolean = configQuestion != NO_QUESTION
    /**
     * Only an exact match counts, so a missing or unknown value makes both this and
     * isSelectionType false.
     */
    val isTextType: Boolean get() = questionSelectOptionsEnabled == QUESTION_TEXT_TYPE
    val isSelectionType: Boolean get() = questionSelectOptionsEnabled == QUESTION_SELECTION_TYPE

    companion object {
        private const val QUESTION_KEY = "question"
        private const val QUESTION_TEXT = "questionText"
        private const val QUESTION_DESCRIPTION = "questionDescription"
        private const val QUESTION_BUTTON_TEXT = "questionButtonText"
        private const val QUESTION_SELECT_OPTIONS_ENABLED = "questionSelectOptionsEnabled"

        private const val QUESTION_TEXT_TYPE = "text"
        private const val QUESTION_SELECTION_TYPE = "selection"
        private const val NO_QUESTION = "no"
    }
}
