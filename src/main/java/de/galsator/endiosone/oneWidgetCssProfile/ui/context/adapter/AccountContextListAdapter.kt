/*
 * Shows account context models in a RecyclerView through ListAdapter, which diffs each submitted
 * list and rebinds only rows that changed. Every row is a new AccountContextViewItem stretched to
 * the parent's width, and the click callback given here is handed to every holder.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.oneWidgetCssProfile.ui.context.AccountContextViewItem
import de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository.AccountContextModel

internal class AccountContextListAdapter(
	private val onClickListener: (AccountContextModel) -> Unit,
) :
	ListAdapter<AccountContextModel, AccountContextViewHolder>(AccountContextStateDiffCallback()) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountContextViewHolder {
		val item = AccountContextViewItem(parent.context)
		item.layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		return AccountContextViewHolder(item, onClickListener)
	}

	override fun onBindViewHolder(holder: AccountContextViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	class AccountContextStateDiffCallback : DiffUtil.ItemCallback<AccountContextModel>() {

		override fun areItemsTheSame(
			oldItem: AccountContextModel,
			newItem: AccountContextModel,
		): Boolean = oldItem.compareByKeyAndLabel(newItem)

		/**
		 * Rows are matched by key and label, and a matched row is still redrawn when its selection
		 * flag changes.
		 */
		override fun areContentsTheSame(
			oldItem: AccountContextModel,
			newItem: AccountContextModel,
		): Boolean =
			oldItem.compareByKeyAndLabel(newItem) && oldItem.isSelected == newItem.isSelected
	}
}
