/*
 * Builds a vertical form from a list of FormField descriptions and keeps a handle on each input so
 * the form can be read back and marked with errors. setViews turns each field into a view
 * according to its type string, and every editable, non-read-only field is recorded in mapOfViews
 * under its key. getViewsAsFormFieldValues, showErrorMessage and hideErrorMessage all work from
 * that map. User actions reach the owner only as CssProfileFormEvent values sent through the
 * callback given to setViews.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.collection.ArrayMap
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.oneWidgetCssProfile.R
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormField
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormFieldValue
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.extension.editableView
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.extension.readableView
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.extension.toFormFieldValues
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.extension.toggleGroupView
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.fragments.overview.lastRadioButton
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util.showToast

/**
 * Main form view used to build the css profile form inputs.
 */
class CssProfileForm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Each entry holds the field type, the input view and, for text inputs, the TextInputLayout,
     * otherwise null. Read-only and display-only fields never get an entry, so lookups for them
     * return null.
     */
    private val mapOfViews: ArrayMap<String, Triple<String, View, View?>> = ArrayMap()

    /**
     * Only fields recorded in mapOfViews are returned, so read-only fields are left out.
     */
    fun getViewsAsFormFieldValues(): List<FormFieldValue> {
        return mapOfViews.toFormFieldValues()
    }

    fun setViews(
        fields: List<FormField>, onEvent: (CssProfileFormEvent) -> Unit
    ) {
        // Removes earlier views so that a repeated call rebuilds the form instead of appending to
        // it. Fields are then added in list order.
        removeAllViews()
        mapOfViews.clear()
        fields.forEach {
            applyProperties(it, onEvent)
        }
    }

    private fun applyProperties(
        properties: FormField,
        onEvent: (CssProfileFormEvent) -> Unit
    ) {
        requireNotNull(context).run {
            // HEADLINE and TEXT_ONLY become display-only views and are never registered. Any type
            // not listed here, for example TEXT_BOX, falls to the else branch.
            val view = when (properties.type) {
                "HEADLINE" -> {
                    properties.readableView(this)
                }

                "TEXT_ONLY" -> {
                    properties.readableView(this)
                }

                "RADIO" -> {
                    properties.editableView(
                        this,
                        onTextChangedListener = {
                            onEvent(CssProfileFormEvent.ValidateField)
                        }
                    ).addEditText(properties)
                }

                "CHECK_BOX" -> {
                    properties.toggleGroupView(
                        this,
                        onCheckedChanged = { _, _ ->
                            onEvent(CssProfileFormEvent.ValidateField)
                        }
                    ).addSwitchGroup(properties)
                }

                else -> {
                    // Every field in this branch sends OnOpenDatePicker when clicked, and sends
                    // ValidateField on blur and on value change.
                    properties.editableView(
                        this,
                        onOpenDatePicker = {
                            onEvent(
                                CssProfileFormEvent.OnOpenDatePicker
                            )
                        },
                        onFocusChangeListener =
                        {
                            onEvent(
                                CssProfileFormEvent.ValidateField
                            )
                        },
                        onTextChangedListener = {
                            onEvent(
                                CssProfileFormEvent.ValidateField
                            )
                        }
                    ).addEditText(properties)
                }
            }
            addView(view)
        }
    }

    /**
     * The second value of the Pair is a view id, which is looked up inside the first value. The
     * root view is what is added to the form, while the found LinearLayout is what is registered.
     * No layout is stored, so CHECK_BOX errors can only be shown as a toast.
     */
    private fun Pair<View, Int>.addSwitchGroup(properties: FormField): View {
        val editable = this.first.findViewById<LinearLayout>(this.second)
        if (!properties.readOnly) {
            mapOfViews[properties.key] =
                Triple(properties.type, editable, null)
        }
        return this.first
    }

    /**
     * For editable fields, this also finds the surrounding TextInputLayout by its fixed template
     * id, so the else branches of the error methods can reach it.
     */
    private fun Pair<View, Int>.addEditText(properties: FormField): View {
        val editable = this.first.findViewById<EditText>(this.second)
        if (!properties.readOnly) {
            val layout =
                this.first.findViewById<TextInputLayout>(R.id.css_profile_template_inputlayout)
            mapOfViews[properties.key] =
                Triple(properties.type, editable, layout)
        }
        return this.first
    }

    fun showErrorMessage(key: String, errorMessage: String?) {
        // A key with no entry gives null and falls into the else branch. There the missing layout
        // makes the call do nothing.
        when (mapOfViews[key]?.first) {
            "RADIO" -> {
                (mapOfViews[key]?.second as? RadioGroup)?.run {
                    lastRadioButton().setError(errorMessage, null)
                    lastRadioButton().error = errorMessage
                }
            }

            // Text boxes show no error message here.
            "TEXT_BOX" -> Unit

            "CHECK_BOX" -> {
                context?.showToast(errorMessage)
            }

            else -> {
                (mapOfViews[key]?.third as? TextInputLayout)?.also {
                    // The error line is enabled only for a non-blank message. For example,
                    // "Required" shows it, while null or "  " keeps it hidden.
                    it.isErrorEnabled = errorMessage.isNullOrBlank().not()
                    it.error = errorMessage
                    it.setErrorIconDrawable(R.drawable.css_profile_ic_error)
                }
            }
        }
    }

    fun hideErrorMessage(key: String) {
        // Unlike in showErrorMessage, TEXT_BOX entries reach the else branch here, so any error on
        // their layout is cleared.
        when (mapOfViews[key]?.first) {
            "RADIO" -> {
                (mapOfViews[key]?.second as? RadioGroup)?.apply {
                    lastRadioButton().setError(null, null)
                    lastRadioButton().error = null
                }
            }

            "CHECK_BOX" -> Unit

            else -> {
                (mapOfViews[key]?.third as? TextInputLayout)?.also {
                    it.isErrorEnabled = false
                    it.error = null
                }
            }
        }
    }
}
