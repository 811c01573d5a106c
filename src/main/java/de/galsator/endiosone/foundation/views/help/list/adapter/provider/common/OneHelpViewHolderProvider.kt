/*
 * Lets each kind of help item build its own view holder: implementers give a layout and wrap an
 * inflated view.
 */
package de.galsator.endiosone.foundation.views.help.list.adapter.provider.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import de.galsator.endiosone.foundation.views.help.list.adapter.viewholder.common.OneHelpViewHolder

interface OneHelpViewHolderProvider {

    @get:LayoutRes
    val layoutId: Int

    /**
     * The view is inflated with the parent for layout params but is not attached, because
     * RecyclerView adds rows itself.
     */
    fun createViewHolder(parent: ViewGroup): OneHelpViewHolder =
        viewHolderInstance(
            view = LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
        )

    fun viewHolderInstance(view: View): OneHelpViewHolder
}
