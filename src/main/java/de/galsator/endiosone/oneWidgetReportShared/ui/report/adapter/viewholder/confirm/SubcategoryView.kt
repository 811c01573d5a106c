/*
 * Displays the chosen subcategory with a tinted icon, in the same way CategoryView shows the
 * category. It also exposes its text view so that a holder can put a different label there.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.confirm

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.oneWidgetReportShared.common.model.Category
import de.galsator.endiosone.oneWidgetReportShared.databinding.ViewReportEditInfoLayoutSubcategoryBinding

internal class SubcategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * First read in init, so the theme colour is resolved at construction.
     */
    private val secondaryColor by lazy {
        ThemeComponent.commonColors.secondary
    }

    private val binding =
        ViewReportEditInfoLayoutSubcategoryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after binding is assigned; it tints the icon background with the secondary colour and
     * the glyph with its contrast.
     */
    init {
        binding.itemReportEditInfoSubcategoryImage.apply {
            backgroundTintList = ColorStateList.valueOf(secondaryColor)
            imageTintList = ColorStateList.valueOf(getContrastingColor(secondaryColor))
        }
    }

    /**
     * Returns the same text view that setupSubcategoryView writes, so whichever of the two writes
     * it last decides the shown text.
     */
    val subcategoryTitleTextView: OneTextView
        get() = binding.itemReportEditInfoSubcategoryText

    /**
     * Overwrites any label set earlier through subcategoryTitleTextView with the subcategory's
     * value.
     */
    fun setupSubcategoryView(selectedSubCategory: Category) {
        binding.itemReportEditInfoSubcategoryText.setText(selectedSubCategory.value)
    }
}
