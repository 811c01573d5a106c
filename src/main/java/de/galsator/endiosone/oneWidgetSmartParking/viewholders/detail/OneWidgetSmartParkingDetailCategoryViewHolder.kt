/*
 * Category row for the detail screen: it binds exactly like the base holder, then hides the
 * category switch so the row shows only the icon and name.
 */
package de.galsator.endiosone.oneWidgetSmartParking.viewholders.detail

import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingItemCategoryBinding
import de.galsator.endiosone.oneWidgetSmartParking.viewholders.OneWidgetSmartParkingCategoryViewHolder
import de.galsator.one.contenthublibrary.Category

class OneWidgetSmartParkingDetailCategoryViewHolder(
    private val binding: OneWidgetSmartParkingItemCategoryBinding
) : OneWidgetSmartParkingCategoryViewHolder(binding = binding) {

    override fun bindData(category: Category) {
        super.bindData(category)

        binding.apply {
            categorySwitch.gone()
        }
    }
}
