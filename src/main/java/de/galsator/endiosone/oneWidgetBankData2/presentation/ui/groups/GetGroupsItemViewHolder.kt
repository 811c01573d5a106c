/*
 * Renders one group row with the group's label, its distinct contract labels and a pluralized
 * count of its contracts. Background styling and the icon tint are applied once in init, because
 * holders are reused across positions. bindData only sets text, so each rebind overwrites the
 * previous group's values.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.groups

import android.content.res.ColorStateList

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataViewGroupListItemBinding
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders.BaseItemViewHolder

import org.koin.core.context.GlobalContext

class GetGroupsItemViewHolder(
    private val binding: CssBankDataViewGroupListItemBinding
) : BaseItemViewHolder<GroupModel>(binding.root) {

    init {
        styles.view.groupBackgroundStyle.applyTo(binding.root)
        // Colors are resolved lazily from the Koin root scope
        val commonColors: Colors.Common by GlobalContext.get().inject()
        binding.contentMedia.imageTintList =
            ColorStateList.valueOf(commonColors.secondary)
    }

    override fun bindData(group: GroupModel) {
        binding.apply {
            groupLabelTextView.text = group.label

            // Duplicate labels collapse, so contracts labelled A, A, B show as "A . B".
            contractsLabelsTextView.text =
                group.contracts.map { it.label }.distinct().joinToString(" . ")

            // The count uses every contract, duplicates included, so the A, A, B example shows
            // three. The size is passed twice: once to choose the plural form and once as the
            // format argument.
            contractsTotalTextView.text = itemView.context.resources.getQuantityString(
                R.plurals.css_bank_data_map_invoices_count_text,
                group.contracts.size,
                group.contracts.size
            )
        }
    }
}
