/*
 * Binds a content-hub category to a list row: the icon's background is tinted with the theme's
 * primary colour, the category icon is loaded into it and the name is shown. The class is open so
 * subclasses can extend bindData.
 */
package de.galsator.endiosone.oneWidgetSmartParking.viewholders

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingItemCategoryBinding
import de.galsator.one.contenthublibrary.Category
import org.koin.core.context.GlobalContext

open class OneWidgetSmartParkingCategoryViewHolder(
    private val binding: OneWidgetSmartParkingItemCategoryBinding,
) : RecyclerView.ViewHolder(binding.root) {

    // region DI
    private val colors: Colors.Common by GlobalContext.get().inject()

    open fun bindData(category: Category) {
        with(binding) {

            categoryIconView.run {
                background.setTintList(ColorStateList.valueOf(colors.primary))

                load(
                    url = category.icon,
                )
            }

            categoryNameView.text = category.name
        }
    }

}
