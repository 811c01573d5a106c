/*
 * Binds one account context model to its row and turns a click on an unselected row into a
 * selection: the view is checked, the model's isSelected is set in place, then the callback is
 * notified. Clicks on an already selected row do nothing.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context.adapter

import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetCssProfile.ui.context.AccountContextViewItem
import de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository.AccountContextModel

internal class AccountContextViewHolder(
	itemView: AccountContextViewItem,
	private val onClickListener: (AccountContextModel) -> Unit,
) :
	RecyclerView.ViewHolder(itemView) {
	fun bind(data: AccountContextModel) {
		(itemView as? AccountContextViewItem)?.apply {
			setState(data.label, data.isSelected)
			setOnClickListener {
				if (!data.isSelected) {
					setChecked(true)
					data.isSelected = true
					onClickListener(data)
				}
			}
		}
	}
}
