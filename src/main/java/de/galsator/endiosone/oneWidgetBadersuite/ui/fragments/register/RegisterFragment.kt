/*
 * Runs the registration form, which reuses the personal-data layout with its password fields
 * shown. Headline, description, navigation title, button label and policy texts come from the
 * widget config on the activity-scoped BadersuiteViewModel. Every form field gets a text watcher
 * that enables the submit button only when allDataIsValid passes and the policy toggle is on. A
 * click turns on the spinner and sends a RegisterBody built from the current field texts to
 * RegisterViewModel. Its registerResult LiveData hides the spinner, shows a toast and, on success,
 * navigates to the widget login.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.RegisterBody
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteFragmentPersonalDataBinding
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl
import de.galsator.endiosone.oneWidgetBadersuite.ui.BadersuiteViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.SHORT_GERMAN_DATE_FORMAT
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.COUNTRY_CODES
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.allDataIsValid
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.createCountryDialog
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.createDatePickerDialog
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.createSalutationDialog
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.countryChoices
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.genderChoices
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.isValidEmail
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.setupPolicyRow
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata.toUppercaseUnderscored
import kotlin.math.max
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class RegisterFragment : Fragment(R.layout.badersuite_fragment_personal_data) {

    /**
     * Resolved from the global Koin container instead of a fragment scope; registerViewModel
     * receives it as a constructor parameter, so it is resolved when the view model is first
     * created.
     */
    private val sessionManager: SessionManagerImpl by GlobalContext.get().inject()

    private val binding by viewBinding(BadersuiteFragmentPersonalDataBinding::bind)

    /**
     * Scoped to the activity, so it is the same instance other fragments use; it supplies
     * tileWidgetConfig, event tracking and readAgreement.
     */
    private val mainViewModel by activityViewModel<BadersuiteViewModel>()

    private val registerViewModel by viewModel<RegisterViewModel>(parameters = { parametersOf(sessionManager) })

    /**
     * Written only by the setupPolicyRow callback and read by the field watchers when they
     * recompute the button state.
     */
    private var policyToggleIsChecked = false

    /**
     * Both indices are written by the first callback given to the matching dialog factory.
     */
    private var selectedSalutationIndex = 0
    private var selectedCountryIndex = 0

    /**
     * Lazy because getString needs an attached context; it is first read when a dialog is built on
     * a click.
     */
    private val positiveButtonText by lazy { getString(android.R.string.ok) }
    private val negativeButtonText by lazy { getString(R.string.badersuite_dialog_negative_button) }

    /**
     * Built on the first tap on the salutation field, when the binding already exists, and then
     * reused for later taps.
     */
    private val salutationDialog by lazy {
        createSalutationDialog(
            binding,
            genderChoices,
            positiveButtonText,
            negativeButtonText,
            { selectedSalutationIndex = it },
            {
                // Writing the chosen label into the field fires that field's watcher, so the
                // button state is recomputed after a choice.
                binding.badersuiteFragmentPersonalDataSalutationEditText.setText(genderChoices[it])
            })
    }

    private val countryDialog by lazy {
        createCountryDialog(
            binding,
            countryChoices,
            positiveButtonText,
            negativeButtonText,
            { selectedCountryIndex = it },
            {
                // The field holds the country's display name; getRegisterUser later maps that name
                // back to a code through COUNTRY_CODES.
                binding.badersuiteFragmentPersonalDataCountryEditText.setText(countryChoices[it].name)
            })
    }

    private val datePickerDialog by lazy {
        createDatePickerDialog(binding, positiveButtonText, negativeButtonText)
    }

    /**
     * A new list is built on every access, so watchers, validation and setupPolicyRow all see the
     * same twelve fields, including both password fields.
     */
    private val BadersuiteFragmentPersonalDataBinding.editTexts: List<OneTextInputEditText>
        get() = listOf(
            badersuiteFragmentPersonalDataBirthdayEditText,
            badersuiteFragmentPersonalDataCityEditText,
            badersuiteFragmentPersonalDataCountryEditText,
            badersuiteFragmentPersonalDataEmailEditText,
            badersuiteFragmentPersonalDataFirstNameEditText,
            badersuiteFragmentPersonalDataHouseNumberEditText,
            badersuiteFragmentPersonalDataLastNameEditText,
            badersuiteFragmentPersonalDataPostCodeEditText,
            badersuiteFragmentPersonalDataSalutationEditText,
            badersuiteFragmentPersonalDataStreetEditText,
            badersuiteFragmentPersonalDataPasswordEditText,
            badersuiteFragmentPersonalDataPasswordRepeatEditText
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.trackEvent(name = "Registrierung", type = EventType.SCREEN_VIEW)
        // The binding passed here is the same instance as the binding property; setViews uses both
        // names.
        setViews(binding)
    }

    private fun setViews(binding: BadersuiteFragmentPersonalDataBinding) {
        val registerView = mainViewModel.tileWidgetConfig?.registerView
        this@RegisterFragment.binding.apply {
            badersuiteFragmentPersonalDataHeadline.text = registerView?.registrationViewHeadline
            badersuiteFragmentPersonalDataDescription.text = registerView?.registrationViewDescription

            // Both password fields are part of editTexts, so validation also covers them.
            badersuiteFragmentPersonalDataPasswordLayout.visible()
            badersuiteFragmentPersonalDataPasswordRepeatLayout.visible()
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Each
        // emission ends the spinner started by the button click. A false result leaves the form
        // filled so the user can submit again.
        registerViewModel.registerResult.observe(viewLifecycleOwner) {
            showProgress(false)
            showResultText(it)
            if (it) {
                findNavController().navigate(RegisterFragmentDirections.toWidgetLogin())
            }
        }

        binding.badersuiteFragmentPersonalDataBirthdayEditText.setOnClickListener {
            mainViewModel.trackEvent(name = "Kalender: Geburtsdatum", type = EventType.POP_UP_VIEW)
            datePickerDialog.show()
        }

        binding.badersuiteFragmentPersonalDataSalutationEditText.setOnClickListener {
            mainViewModel.trackEvent(name = "Anrede", type = EventType.POP_UP_VIEW)
            salutationDialog.show()
        }

        binding.badersuiteFragmentPersonalDataCountryEditText.setOnClickListener {
            mainViewModel.trackEvent(name = "Länderliste", type = EventType.POP_UP_VIEW)
            countryDialog.show()
        }

        // When isValidEmail returns false, the field shows the error string. When it returns true,
        // the error is cleared.
        binding.badersuiteFragmentPersonalDataEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val errorText = getString(R.string.badersuite_email_error)
                val isValid = s.isValidEmail()
                binding.badersuiteFragmentPersonalDataEmailEditText.error = if (!isValid) {
                    errorText
                } else {
                    null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The default country is the entry with code "DE"; if none exists, the field gets null
        // text. This happens before the validation watchers below are attached, so it does not
        // enable the button.
        binding.badersuiteFragmentPersonalDataCountryEditText.setText(
            countryChoices.firstOrNull { it.code == "DE" }?.name
        )

        // The button starts disabled. Only the watchers below change it, so it stays off until the
        // user edits a field.
        binding.badersuiteFragmentPersonalDataButton.isEnabled = false
        policyToggleIsChecked = false
        // Each watcher checks the whole form, not only its own field, so any edit can switch the
        // button on or off.
        binding.editTexts.forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.badersuiteFragmentPersonalDataButton
                        .isEnabled = allDataIsValid(this@RegisterFragment.binding, binding.editTexts, true) && policyToggleIsChecked
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        // The spinner stays visible until registerResult emits; the body is built from the field
        // texts at the moment of the click.
        binding.badersuiteFragmentPersonalDataButton.setOnClickListener {
            showProgress(true)
            registerViewModel.widgetRegister(getRegisterUser(binding))
        }

        // If the config has no registerView, the activity title and the button label keep their
        // layout defaults; the headline and description were already set to null above.
        val registerView1 = mainViewModel.tileWidgetConfig?.registerView
        if (registerView1 != null) {

            activity?.title = registerView1.registrationViewNav
            binding.badersuiteFragmentPersonalDataHeadline.text = registerView1.registrationViewHeadline
            binding.badersuiteFragmentPersonalDataDescription.text = registerView1.registrationViewDescription
            binding.badersuiteFragmentPersonalDataButton.text = registerView1.registrationViewCTA
        }

        val personaldataView = mainViewModel.tileWidgetConfig?.personalDataView
        if (personaldataView != null) {

            binding.badersuiteFragmentPersonalDataPolicyButton.text = personaldataView.personalDataViewDataPolicyReadText
        }

        // If the config has no toggle text, the row gets an empty string. The lambda stores the
        // toggle state that the field watchers read.
        binding.badersuiteFragmentPersonalDataPolicyRow.setupPolicyRow(
            binding = this@RegisterFragment.binding,
            headerTitleConfig = mainViewModel.tileWidgetConfig
                ?.personalDataView
                ?.personalDataViewDataPolicyToggleText
                .orEmpty(),
            editTexts = binding.editTexts,
            includePasswords = true
        ) {
            policyToggleIsChecked = it
        }

        binding.badersuiteFragmentPersonalDataPolicyButton.setOnClickListener {
            mainViewModel.readAgreement()
        }

        // Applies the theme's group background to the policy container at the end of setup.
        ThemeComponent.styles.view.groupBackgroundStyle.applyTo(binding.badersuiteFragmentPersonalDataPolicyContainer)
    }

    /**
     * Every value is read from the field texts when called. Salutation is the displayed label
     * passed through toUppercaseUnderscored. The country name is matched exactly against
     * COUNTRY_CODES names, so a name found at index 2 sends COUNTRY_CODES[2].code.
     */
    private fun getRegisterUser(binding: BadersuiteFragmentPersonalDataBinding): RegisterBody = RegisterBody(
        gender = binding.badersuiteFragmentPersonalDataSalutationEditText.text.toString().toUppercaseUnderscored(),
        title = binding.run {
            badersuiteFragmentPersonalDataSalutationEditText.text.toString()
                .toUppercaseUnderscored()
        },
        lastName = binding.badersuiteFragmentPersonalDataLastNameEditText.text.toString(),
        firstName = binding.badersuiteFragmentPersonalDataFirstNameEditText.text.toString(),
        email = binding.badersuiteFragmentPersonalDataEmailEditText.text.toString(),
        birthday = binding.badersuiteFragmentPersonalDataBirthdayEditText.getBirthday(),
        houseNo = binding.badersuiteFragmentPersonalDataHouseNumberEditText.text.toString(),
        street = binding.badersuiteFragmentPersonalDataStreetEditText.text.toString(),
        zip = binding.badersuiteFragmentPersonalDataPostCodeEditText.text.toString(),
        city = binding.badersuiteFragmentPersonalDataCityEditText.text.toString(),
        // Unknown country names fall back to the first entry
        countryCode = COUNTRY_CODES[max(0, COUNTRY_CODES.indexOfFirst { it.name == binding.badersuiteFragmentPersonalDataCountryEditText.text.toString() })].code,
        password = binding.badersuiteFragmentPersonalDataPasswordEditText.text.toString(),
        passwordConfirmation = binding.badersuiteFragmentPersonalDataPasswordRepeatEditText.text.toString(),
    )

    /**
     * Blank text makes takeUnless return null, so the result is 0. Otherwise the text is parsed
     * with SHORT_GERMAN_DATE_FORMAT and its time value is returned. A null parse result also gives
     * 0.
     */
    private fun EditText.getBirthday(): Long = (SHORT_GERMAN_DATE_FORMAT
        .takeUnless { text.isBlank() }
        ?.parse(text.toString())?.time ?: 0)

    /**
     * Shows a short toast with the success or error string, chosen by the registerResult value.
     */
    private fun showResultText(isSuccess: Boolean) {
        val resId = if (isSuccess) {
            R.string.badersuite_register_success
        } else {
            R.string.badersuite_register_error
        }
        val text = getString(resId)
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the loading view while a request is pending and hides it when a result arrives.
     */
    private fun showProgress(show: Boolean) {
        binding.badersuiteFragmentPersonalDataLoading.visibleOrGone(show)
    }
}
