/*
 * Builds the flat item list for the help screen, pairing each view state with the provider that
 * creates its view holder. The header item always comes first, even when the title and image are
 * both null. One item per section follows, in the given order. The question click callback is
 * handed to every section's provider.
 */
package de.galsator.endiosone.foundation.views.help.list.factory

import de.galsator.endiosone.foundation.views.help.list.adapter.provider.OneHelpHeaderViewHolderProvider
import de.galsator.endiosone.foundation.views.help.list.adapter.provider.OneHelpSectionViewHolderProvider
import de.galsator.endiosone.foundation.views.help.list.models.OneHelpItem
import de.galsator.endiosone.foundation.views.help.list.viewstate.HelpListHeaderViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpSectionViewState

internal class OneHelpItemsFactory {
    fun createHelpItems(
        helpTitle: String?,
        helpImage: String?,
        sections: List<OneHelpSectionViewState>,
        onQuestionClick: (OneHelpAnswerViewState) -> Unit
    ): List<OneHelpItem<*>> {
        return mutableListOf<OneHelpItem<*>>().apply {
            // With an empty section list, the result holds only this header item.
            add(createHeaderItem(helpTitle, helpImage))

            sections.forEach {
                add(createSectionItem(it, onQuestionClick))
            }
        }
    }

    private fun createHeaderItem(helpTitle: String?, helpImage: String?): OneHelpItem<HelpListHeaderViewState> {
        val headerViewState = HelpListHeaderViewState(helpTitle, helpImage)
        return OneHelpItem(headerViewState, OneHelpHeaderViewHolderProvider())
    }

    private fun createSectionItem(
        sectionViewState: OneHelpSectionViewState,
        onQuestionClick: (OneHelpAnswerViewState) -> Unit
    ): OneHelpItem<OneHelpSectionViewState> {
        // Each section gets its own provider instance, all carrying the same callback.
        return OneHelpItem(sectionViewState, OneHelpSectionViewHolderProvider(onQuestionClick))
    }
}
