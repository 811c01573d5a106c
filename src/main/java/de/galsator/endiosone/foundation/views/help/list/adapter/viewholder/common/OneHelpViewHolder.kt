/*
 * Common base for help list holders, which bind from an untyped state object.
 */
package de.galsator.endiosone.foundation.views.help.list.adapter.viewholder.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class OneHelpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(state: Any)
}
