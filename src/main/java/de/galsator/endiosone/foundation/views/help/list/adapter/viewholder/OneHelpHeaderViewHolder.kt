/*
 * Binds header state to a row, setting the title text and loading the header image.
 */
package de.galsator.endiosone.foundation.views.help.list.adapter.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.help.R
import de.galsator.endiosone.foundation.views.help.list.adapter.viewholder.common.OneHelpViewHolder
import de.galsator.endiosone.foundation.views.help.list.viewstate.HelpListHeaderViewState

class OneHelpHeaderViewHolder(itemView: View) : OneHelpViewHolder(itemView) {

    /**
     * Both views are looked up once at construction and reused across binds.
     */
    private val title: OneTextView =
        itemView.findViewById(R.id.adapter_help_list_header_item_title)
    private val image: AppCompatImageView =
        itemView.findViewById(R.id.adapter_help_list_header_item_image)

    override fun bind(state: Any) {
        // Any other state type is ignored, leaving the row showing whatever it showed before.
        if (state !is HelpListHeaderViewState) return
        title.text = state.title
        // The image is loaded with a fallback drawable that is shown if loading fails.
        image.load(state.image, ImageLoadingOptions.Builder()
            .withError(de.galsator.endiosone.foundation.image.R.drawable.default_image)
            .build())
    }
}
