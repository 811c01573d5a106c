/*
 * Supplies the section layout and builds section holders that report question taps through the
 * callback passed in at construction.
 */
package de.galsator.endiosone.foundation.views.help.list.adapter.provider

import android.view.View
import de.galsator.endiosone.foundation.views.help.R
import de.galsator.endiosone.foundation.views.help.list.adapter.provider.common.OneHelpViewHolderProvider
import de.galsator.endiosone.foundation.views.help.list.adapter.viewholder.OneHelpSectionViewHolder
import de.galsator.endiosone.foundation.views.help.list.adapter.viewholder.common.OneHelpViewHolder
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState

/**
 * Every holder this provider creates shares this single callback, which receives the tapped
 * answer's view state.
 */
class OneHelpSectionViewHolderProvider(
    private val onQuestionClick: (OneHelpAnswerViewState) -> Unit
) : OneHelpViewHolderProvider {
    override val layoutId: Int = R.layout.one_item_help_list_section
    /**
     * The listener is attached before the holder is returned, so it is already set by the time the
     * adapter binds it.
     */
    override fun viewHolderInstance(view: View): OneHelpViewHolder =
        OneHelpSectionViewHolder(view)
            .apply { onQuestionClickListener = onQuestionClick }
}
