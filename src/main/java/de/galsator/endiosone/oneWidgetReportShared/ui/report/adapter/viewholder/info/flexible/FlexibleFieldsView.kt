/*
 * Shows a report's flexible fields as a vertical stack of inflated rows, each with a title, an
 * optional value and a tinted icon. setup stores the list and the editable flag, then rebuilds
 * every row. When editable, tapping a row reads its index from the view tag and opens an edit
 * dialog for that field. On confirmation the dialog writes the new value into the FlexibleField
 * object itself before notifying flexibleFieldListener. Listeners get ShowDialog whenever a dialog
 * opens and Submit only when the confirmed value differs.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.flexible

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.common.model.FlexibleField
import de.galsator.endiosone.oneWidgetReportShared.databinding.ViewReportEditInfoRowFlexibleBinding

class FlexibleFieldsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read from the theme on first use, which is when the first row is built.
     */
    private val secondaryColor: Int by lazy { ThemeComponent.commonColors.secondary }

    var flexibleFieldListener: ((FlexibleFieldsEvent) -> Unit)? = null

    private var flexibleFields: List<FlexibleField> = emptyList()
    private var editable: Boolean = true
    /**
     * -1 means no row is selected. A row click sets the index and showFlexibleFieldDialog reads
     * it, so the click must come first.
     */
    private var indexToEdit: Int = -1

    init {
        orientation = VERTICAL
    }

    fun setup(
        flexibleFields: List<FlexibleField>,
        editable: Boolean,
    ) {
        this.flexibleFields = flexibleFields
        this.editable = editable
        initFlexibleFields()
    }

    private fun initFlexibleFields() {
        // Each setup drops all existing rows and inflates new ones, so calling it repeatedly never
        // duplicates rows.
        removeAllViews()
        flexibleFields.forEachIndexed { index, field -> addView(field.toView(index)) }
    }

    private fun FlexibleField.toView(index: Int): View {
        val binding = ViewReportEditInfoRowFlexibleBinding
            .inflate(LayoutInflater.from(context), this@FlexibleFieldsView, false)
            .also {
                it.itemReportEditInfoFlexibleText.text = title

                val value = customValue
                setupValue(value, it.itemReportEditInfoFlexibleValue)

                it.itemReportEditInfoFlexibleImage.apply {
                    backgroundTintList = ColorStateList.valueOf(secondaryColor)
                    imageTintList = ColorStateList.valueOf(secondaryColor.getContrastingColor())
                }
            }
        if (editable) {
            binding.root.setOnClickListener {
                // The tag is assigned below, after the listener is registered but before any click
                // can happen. A missing or non-Int tag falls back to -1 and opens nothing.
                indexToEdit = binding.root.tag as? Int ?: -1
                if (indexToEdit != -1) {
                    showFlexibleFieldDialog()
                }
            }
        }
        binding.root.tag = index
        return binding.root
    }

    private fun setupValue(
        value: String?,
        valueTextView: TextView
    ) {
        // A null, empty or whitespace-only value such as "  " hides the value line entirely.
        if (value.isNullOrBlank()) {
            valueTextView.gone()
        } else {
            valueTextView.text = value
            valueTextView.visible()
        }
    }

    private fun showFlexibleFieldDialog() {
        val flexibleField = flexibleFields[indexToEdit]
        // Tracks the dialog text. If the user never types, it keeps the original value, so
        // confirming unchanged emits no Submit.
        var inputValue: String? = flexibleField.customValue

        OneDialog(context).apply {
            // The validator returns an error message for blank input and null to accept it.
            setEditText(
                flexibleField.description,
                flexibleField.customValue ?: "",
                validationListener = {
                    if (it.isNullOrBlank()) {
                        return@setEditText context.getString(R.string.report_edit_details_flexible_field_error)
                    }
                    ""
                },
                listener = { inputValue = it }
            )
            setTitle(flexibleField.title)
            setPositiveButton(context.getString(R.string.report_edit_details_dialog_ok)) {
                // Confirming "abc" over an existing "abc" does nothing. Any difference, including
                // going from null to text, mutates the field in place and emits Submit with the
                // same object.
                if (inputValue != flexibleField.customValue) {
                    flexibleField.customValue = inputValue
                    flexibleFieldListener?.invoke(FlexibleFieldsEvent.Submit(flexibleField))
                }
            }
            setNegativeButton(context.getString(R.string.report_edit_details_dialog_cancel)) {}
            show()
            // Sent right after show(), whether or not the user later confirms or cancels.
            flexibleFieldListener?.invoke(FlexibleFieldsEvent.ShowDialog)
        }
    }

}
