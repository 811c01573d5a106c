/*
 * Edit page for first name, last name, email, an optional telephone number and a feedback
 * checkbox. Text watchers and the checkbox listener write user input straight into
 * latestState.personalData, and bind replaces latestState with each new state, so edits always
 * land in the most recently bound state object. bind pushes the state's values into the fields,
 * tags the state with isOSM, shows or hides the checkbox and shows field errors when the state
 * reports itself invalid. The telephone field is shown and tracked only when isOSM is true.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.views.utils.visibleOrInvisible
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.common.PageViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.PersonalDataValidationError
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.PersonalDataViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.setTextOrGone
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.setError
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.setTextNoError

class PersonalDataViewHolder(
    itemView: View,
    private val isOSM: Boolean,
    pageViewState: PageViewState<PersonalDataViewState>
) : PageViewHolder<PersonalDataViewState>(itemView) {

    /**
     * Mutable state whose personalData the listeners write into; reassigned in bind.
     */
    private var latestState: PersonalDataViewState = pageViewState.contentViewState

    private val titleTextView: TextView = itemView.findViewById(R.id.item_report_edit_personal_data_title)

    private val firstNameLayout: TextInputLayout = itemView.findViewById(R.id.item_report_edit_personal_data_first_name_layout)
    private val firstNameEditText: EditText = itemView.findViewById(R.id.item_report_edit_personal_data_first_name)

    private val lastNameLayout: TextInputLayout = itemView.findViewById(R.id.item_report_edit_personal_data_last_name_layout)
    private val lastNameEditText: EditText = itemView.findViewById(R.id.item_report_edit_personal_data_last_name)

    private val emailLayout: TextInputLayout = itemView.findViewById(R.id.item_report_edit_personal_data_email_layout)
    private val emailEditText: EditText = itemView.findViewById(R.id.item_report_edit_personal_data_email)

    private val telephoneLayout: TextInputLayout = itemView.findViewById(R.id.item_report_edit_personal_data_telephone_layout)
    private val telephoneEditText: EditText = itemView.findViewById(R.id.item_report_edit_personal_data_telephone)

    private val checkBox: CheckBox = itemView.findViewById(R.id.item_report_edit_personal_data_checkbox)

    /**
     * Runs after latestState is initialized because Kotlin runs property initializers and init
     * blocks in declaration order, so initTitle can read it.
     */
    init {
        initData()
        initTitle()
        initFirstName()
        initLastName()
        initEmail()
        // Without isOSM no watcher is attached, so telephone text is never copied into the state.
        if (isOSM) {
            initTelephone()
        }
        initCheckBox()
    }

    override fun bind(state: PageViewState<PersonalDataViewState>) {
        val contentViewState = state.contentViewState
        // Written before the isValid check below, so the state carries this holder's isOSM when
        // validated.
        contentViewState.validationOSM = isOSM
        this.latestState = contentViewState
        firstNameEditText.setTextNoError(contentViewState.personalData.firstName)
        lastNameEditText.setTextNoError(contentViewState.personalData.lastName)
        emailEditText.setTextNoError(contentViewState.personalData.email)
        // A null telephone shows as an empty field.
        telephoneEditText.setTextNoError(contentViewState.personalData.telephone ?: "")
        if (contentViewState.showPersonalDataFeedback) {
            checkBox.visible()
            // A missing stored value shows as checked; setting isChecked fires the checked
            // listener when the state changes, e.g. null shows as true, the listener sees true !=
            // null and stores true.
            checkBox.isChecked = contentViewState.personalData.checkBoxValue ?: true
        } else {
            checkBox.gone()
        }

        // Errors are only set when the state is invalid; a valid state adds none here.
        if (!contentViewState.isValid()) {
            showErrors(contentViewState.errors)
        }
    }

    private fun initData() {
        // The telephone layout is shown only when isOSM is true.
        telephoneLayout.visibleOrInvisible(isOSM)
    }

    private fun initTitle() {
        titleTextView.setTextOrGone(latestState.personalDataTitle)
    }

    private fun initFirstName() {
        firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The raw text is compared but the trimmed text is stored, so typing "Ann "
                // differs from the stored "Ann" and stores "Ann" again; surrounding whitespace
                // never reaches the state.
                if (s.toString() != latestState.personalData.firstName) {
                    latestState.personalData.firstName = s.toString().trim()
                }
            }
        })
    }

    private fun initLastName() {
        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString() != latestState.personalData.lastName) {
                    latestState.personalData.lastName = s.toString().trim()
                }
            }
        })
    }

    private fun initEmail() {
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString() != latestState.personalData.email) {
                    latestState.personalData.email = s.toString().trim()
                }
            }
        })
    }

    private fun initTelephone() {
        telephoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The stored telephone may be null, and any text, even empty, differs from it, so
                // the first change replaces null with a string.
                if (s.toString() != latestState.personalData.telephone) {
                    latestState.personalData.telephone = s.toString().trim()
                }
            }
        })
    }

    private fun initCheckBox() {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != latestState.personalData.checkBoxValue) {
                latestState.personalData.checkBoxValue = isChecked
            }
        }
    }

    private fun showErrors(errors: List<PersonalDataValidationError>) {
        errors.forEach { error ->
            when (error) {
                PersonalDataValidationError.FIRST_NAME_ERROR -> firstNameLayout.setError(R.string.report_edit_details_personal_data_first_name_error)
                PersonalDataValidationError.LAST_NAME_ERROR -> lastNameLayout.setError(R.string.report_edit_details_personal_data_last_name_error)
                PersonalDataValidationError.EMAIL_ERROR -> emailLayout.setError(R.string.report_edit_details_personal_data_email_error)
                PersonalDataValidationError.TELEPHONE_ERROR -> telephoneLayout.setError(R.string.report_edit_details_personal_data_telephone_error)
                else -> {}
            }
        }
    }
}
