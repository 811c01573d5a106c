/*
 * Displays the chosen category on the confirmation page. It inflates its own layout into itself
 * and tints the icon once, at construction. After that, only setupCategoryView changes it, by
 * setting the text.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.confirm

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.oneWidgetReportShared.common.model.Category
import de.galsator.endiosone.oneWidgetReportShared.databinding.ViewReportEditConfirmLayoutCategoryBinding

internal class CategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but first read in the init block, so the theme colour is fixed when the view is built.
     */
    private val secondaryColor by lazy {
        ThemeComponent.commonColors.secondary
    }

    private val binding =
        ViewReportEditConfirmLayoutCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after binding is assigned, because Kotlin initialises in declaration order. The icon
     * background gets the secondary colour and the glyph gets its contrasting colour.
     */
    init {
        binding.itemReportEditConfirmCategoryImage.apply {
            backgroundTintList = ColorStateList.valueOf(secondaryColor)
            imageTintList = ColorStateList.valueOf(getContrastingColor(secondaryColor))
        }
    }

    fun setupCategoryView(selectedCategory: Category) {
        binding.itemReportEditConfirmCategoryText.setText(selectedCategory.value)
    }
}
