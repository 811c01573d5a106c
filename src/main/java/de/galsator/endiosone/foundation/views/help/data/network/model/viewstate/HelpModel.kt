/*
 * Holds help content as sections of questions, each question carrying one Answer.
 */
package de.galsator.endiosone.foundation.views.help.data.network.model.viewstate

import de.galsator.endiosone.foundation.network.result.Emptyable

data class HelpModel(val sections: List<Section> = emptyList()): Emptyable {
    /**
     * Only the section list is checked, so sections that all have no questions still count as
     * non-empty.
     */
    override fun isEmpty(): Boolean = sections.isEmpty()

    data class Section(
        val id: Long,
        val title: String,
        val questions: List<Question> = emptyList()
    )

    data class Question(
        val id: Long,
        val title: String,
        val iconUrl: String,
        val answer: Answer
    )
}
