/*
 * Shows a subcategory row with a title, an optional selected value and an error state, and lets
 * the user pick a subcategory from a single-choice dialog. setupSubcategoryView stores the list,
 * the selection and the titles in fields that the dialog reads later. When the row is editable, it
 * also makes the whole view clickable to open the dialog. checkedIndex is shared by setup, the
 * dialog's choice callback and the cancel button. Confirming a different category reports
 * SelectCategory, and opening the dialog reports ShowSelectionDialog.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.subcategory

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.common.model.Category
import de.galsator.endiosone.oneWidgetReportShared.databinding.ViewReportEditInfoLayoutSubcategoryBinding
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.setError

class SubcategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val secondaryColor by lazy {
        ThemeComponent.commonColors.secondary
    }

    private val binding =
        ViewReportEditInfoLayoutSubcategoryBinding.inflate(LayoutInflater.from(context), this, true)
    private var subCategories: List<Category> = listOf()
    private var subcategoryTitle: String = ""
    private var dialogTitle: String = ""
    private var selectedSubCategory: Category? = null
    /**
     * Index into subCategories that the dialog marks as chosen; it changes live as the user taps
     * choices.
     */
    private var checkedIndex = 0
    private var editable: Boolean = true

    var subCategoryListener: ((event: SubcategoryEvent) -> Unit)? = null

    init {
        with(binding.itemReportEditInfoSubcategoryImage) {
            setBackgroundTintList(ColorStateList.valueOf(secondaryColor))
            setImageTintList(ColorStateList.valueOf(secondaryColor.getContrastingColor()))
        }
    }

    /**
     * Every call clears the error, so showError has to follow setup for an error to remain
     * visible.
     */
    fun setupSubcategoryView(
        subCategories: List<Category>,
        selectedSubCategory: Category?,
        subcategoryTitle: String = "",
        dialogTitle: String = "",
        editable: Boolean
    ) {
        this.subCategories = subCategories
        this.selectedSubCategory = selectedSubCategory
        this.editable = editable
        this.subcategoryTitle = subcategoryTitle
        this.dialogTitle = dialogTitle

        binding.itemReportEditInfoSubcategoryText.text = subcategoryTitle
        setupCheckedIndex()
        hideError()
        with(binding.itemReportEditInfoSubcategoryValue) {
            text = selectedSubCategory?.value
            // The value is shown only when a selection exists and its text is not blank.
            isVisible = !selectedSubCategory?.value.isNullOrBlank() == true
        }
        if (editable)
            // Registered on this view itself, so a tap anywhere on the row opens the dialog.
            setOnClickListener { showCategorySelectionDialog(dialogTitle) }
    }


    private fun showCategorySelectionDialog(dialogTitle: String) {
        // only show if subCategoryView is valid
        if (this.childCount == 0) return
        // Built anew on each opening from the fields stored by the last setup.
        OneDialog(context).apply {
            setSingleChoiceItems(
                subCategories.map { it.value },
                checkedIndex,
            ) {
                // Runs on each tap, before the user confirms or cancels.
                checkedIndex = it
            }
            setTitle(dialogTitle)
            setPositiveButton(context.getString(R.string.report_edit_details_dialog_ok)) {
                val newSubCategory = subCategories[checkedIndex]
                // Confirming the category that is already selected sends no event.
                if (newSubCategory != selectedSubCategory) {
                    subCategoryListener?.invoke(SubcategoryEvent.SelectCategory(newSubCategory))
                    setupSubcategoryView(subCategories, newSubCategory, subcategoryTitle, dialogTitle, editable)
                }
            }
            setNegativeButton(context.getString(R.string.report_edit_details_dialog_cancel)) {
                // Restores checkedIndex to the stored selection, so the next dialog opens on it
                // rather than on the last tapped choice.
                setupCheckedIndex()
            }
        }.show()

        // Sent right after the dialog is shown, without waiting for a choice.
        subCategoryListener?.invoke(SubcategoryEvent.ShowSelectionDialog)
    }

    private fun setupCheckedIndex() {
        // indexOf gives -1 for a null or missing selection, which falls back to 0; for example,
        // with [A, B, C], B gives 1 and null gives 0.
        checkedIndex = subCategories.indexOf(selectedSubCategory).takeIf { it != -1 } ?: 0
    }

    /**
     * Public so the host can flag a missing subcategory; hideError is called on every setup.
     */
    fun showError() {
        binding.itemReportEditInfoSubcategoryText.setError(R.string.report_edit_details_sub_category_error)
    }

    private fun hideError() {
        binding.itemReportEditInfoSubcategoryText.setError(null)
    }
}
