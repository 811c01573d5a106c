/*
 * Supplies the header layout and wraps the inflated view in a header holder; the creation steps
 * come from the shared provider interface.
 */
package de.galsator.endiosone.foundation.views.help.list.adapter.provider

import android.view.View
import de.galsator.endiosone.foundation.views.help.R
import de.galsator.endiosone.foundation.views.help.list.adapter.provider.common.OneHelpViewHolderProvider
import de.galsator.endiosone.foundation.views.help.list.adapter.viewholder.OneHelpHeaderViewHolder
import de.galsator.endiosone.foundation.views.help.list.adapter.viewholder.common.OneHelpViewHolder

class OneHelpHeaderViewHolderProvider : OneHelpViewHolderProvider {
    override val layoutId: Int = R.layout.one_item_help_list_header

    /**
     * This returns a new holder for every view it is given.
     */
    override fun viewHolderInstance(view: View): OneHelpViewHolder =
        OneHelpHeaderViewHolder(view)
}
