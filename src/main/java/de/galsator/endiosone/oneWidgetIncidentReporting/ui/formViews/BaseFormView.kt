/*
 * Provides the shared state and helpers for form field views. Subclasses call setUpFormField first
 * to store the model, which the label getter and their own rendering then read. They report picked
 * values through the change callback and keep hasInputError current.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.contrastingColorForAppBackground
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldOverviewModel

open class BaseFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs , defStyleAttr) {

    open var onValueChangeLister: (newValue: String) -> Unit = { _ -> }
    open fun getFormFieldOverview(): FormFieldOverviewModel? = null

    protected val contrastingBackgroundColor: ColorStateList by lazy {
        ColorStateList.valueOf(contrastingColorForAppBackground)
    }
    protected val secondaryColor = ThemeComponent.commonColors.secondary

    /**
     * Set only by setUpFormField, so reading label or any subclass code that uses it before then
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var formFieldModel: FormFieldModel

    var hasInputError = false
        protected set

    /**
     * The same generated id is used for both the view id and its tag.
     */
    protected fun setViewId() {
        val id = generateViewId()
        tag = id
        this.id = id
    }

    /**
     * Required fields get an asterisk appended, so a non-optional label "Ort" becomes "Ort*",
     * while optional labels are returned unchanged.
     */
    protected val label: String
        get() = formFieldModel.label.let {label ->
            if (formFieldModel.optional) label else "$label*"
        }

    open fun setUpFormField(formModel: FormFieldModel): BaseFormView {
        formFieldModel = formModel
        return this
    }

    protected fun View.hideKeyboard() {
        val inputMethodManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }


}
