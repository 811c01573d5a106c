/*
 * Renders one boolean form field as a themed row with a title, an optional tooltip line, an
 * optional icon and a switch. setUpFormField fills the row from formFieldModel, sets its id and
 * applies padding. Tapping the row or the switch updates selectedValue and hasInputError and
 * passes the new state to onValueChangeLister as "true" or "false". getFormFieldOverview reports
 * the last toggled value, or false if the user never toggled.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.RoundImageView
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFormSwitchItemBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldBody
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldOverviewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldValueModel

internal class FormSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFormView(context, attrs, defStyleAttr) {

    /**
     * Read lazily, so the theme styles are first fetched when setupViews runs from init.
     */
    private val oneStyle: OneStyles by lazy { ThemeComponent.styles }
    private val binding: IncidentReportingFormSwitchItemBinding =
        IncidentReportingFormSwitchItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    /**
     * Null until the first toggle, so getFormFieldOverview falls back to getDefaultValue.
     */
    private var selectedValue: List<FormFieldValueModel>? = null


    /**
     * Runs after binding is inflated, because property initializers run in declaration order
     * before init.
     */
    init {
        setupViews()
    }

    /**
     * For key "x" this gives [FormFieldValueModel("x", false)], a switch that is off.
     */
    private fun getDefaultValue() = listOf(
        FormFieldValueModel(formFieldModel.key, false)
    )

    override fun getFormFieldOverview(): FormFieldOverviewModel = FormFieldOverviewModel(
        label = formFieldModel.label,
        body = FormFieldBody(
            id = formFieldModel.id,
            key = formFieldModel.key,
            formFieldValues = selectedValue ?: getDefaultValue()
        ),
        group = formFieldModel.group,
        order = formFieldModel.order
    )

    /**
     * setData reads formFieldModel and label, so it runs after the base setup; the same view is
     * returned so calls can be chained.
     */
    override fun setUpFormField(
        formModel: FormFieldModel
    ): BaseFormView {
        super.setUpFormField(formModel)
        setData()
        setViewId()
        setMargin()
        return this
    }


    /**
     * Refreshes only the content from the new model; the id, the padding and selectedValue stay as
     * they were.
     */
    fun setFormFieldData(formFieldData: FormFieldModel): BaseFormView {
        formFieldModel = formFieldData
        setData()
        return this
    }

    /**
     * The circle is filled with the secondary color and the glyph is tinted in its contrasting
     * color so it stays readable; the image view is returned for further changes.
     */
    fun setIcon(@DrawableRes resourceId: Int): RoundImageView {
        val iconImageView = binding.formSwitchItemIconImageView
        iconImageView.setImageResource(resourceId)
        iconImageView.backgroundTintList = ColorStateList.valueOf(secondaryColor)
        iconImageView.setColorFilter(secondaryColor.getContrastingColor())
        iconImageView.visible()
        return iconImageView
    }

    private fun setupViews() {
        oneStyle.view.groupBackgroundStyle.applyTo(binding.formSwitchItemLayout)
        oneStyle.switch.applyTo(binding.formSwitchItemSwitchView)

        // Tapping anywhere on the row toggles the switch
        binding.formSwitchItemLayout.setOnClickListener {
            binding.formSwitchItemSwitchView.isChecked =
                !binding.formSwitchItemSwitchView.isChecked
        }
        binding.formSwitchItemSwitchView.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChangeListener(isChecked)
        }
    }

    private fun onCheckedChangeListener(isChecked: Boolean) {
        // A required field is in error while the switch is off; an optional field never is.
        hasInputError = !formFieldModel.optional && !isChecked
        selectedValue = listOf(FormFieldValueModel(formFieldModel.key, isChecked))
        onValueChangeLister.invoke(isChecked.toString())
    }

    private fun setMargin() {
        // Two grid units on the left, right and bottom, and none on top.
        setPadding(
            resources.getDimensionPixelSize(R.dimen.two_grid_unit),
            0,
            resources.getDimensionPixelSize(R.dimen.two_grid_unit),
            resources.getDimensionPixelSize(R.dimen.two_grid_unit)
        )
    }

    private fun setData() {
        // A required field starts in error until the switch is turned on.
        hasInputError = !formFieldModel.optional && !binding.formSwitchItemSwitchView.isChecked
        binding.formSwitchItemTitleTextView.text = label
        binding.formSwitchItemDescriptionTextView.text = formFieldModel.tooltip
        binding.formSwitchItemDescriptionTextView.visibility =
            if (formFieldModel.tooltip.isNotBlank()) View.VISIBLE else View.GONE
        // Only the first default value counts, read with toBoolean: "true" in any case turns it
        // on, while any other text, an empty list or null leaves it off.
        binding.formSwitchItemSwitchView.isChecked =
            formFieldModel.defaultValues?.firstOrNull()?.toBoolean() ?: false
        // A read-only field disables the whole row.
        isEnabled = !formFieldModel.readOnly
    }


}
