/*
 * Holds help content as sections of questions, each with its answer, and counts as empty only when
 * it has no sections, even if those sections hold no questions.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models

import de.galsator.endiosone.foundation.network.result.Emptyable

data class HelpModel(
    val sections: List<Section> = emptyList()
) : Emptyable {

    override fun isEmpty(): Boolean {
        return sections.isEmpty()
    }

    data class Section(
        val id: Long,
        val title: String,
        val questions: List<Question> = emptyList(),
    )

    data class Question(
        val id: Long,
        val title: String,
        val iconUrl: String,
        val answer:Answer
    )
}
