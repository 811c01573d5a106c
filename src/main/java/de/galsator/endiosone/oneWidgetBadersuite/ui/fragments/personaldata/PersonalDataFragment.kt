/*
 * Collects a buyer's personal details for a ticket order and hands them to
 * PersonalDataViewModel.buyTickets. Salutation, country and birthday are filled from lazily built
 * dialogs, and the other fields are typed in. Every field's text watcher and the policy switch
 * recompute whether the buy button is enabled, which needs all ten fields non-blank, a matching
 * email and the switch on. The activity-scoped BadersuiteViewModel supplies the widget texts,
 * analytics tracking and the agreement reader. The screen's own view model reports navigation and
 * progress back through viewEvents.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata

import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.OrderCustomer
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteFragmentPersonalDataBinding
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl
import de.galsator.endiosone.oneWidgetBadersuite.ui.BadersuiteViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.SHORT_GERMAN_DATE_FORMAT
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import kotlin.math.max

internal class PersonalDataFragment :
    Fragment(R.layout.badersuite_fragment_personal_data) {

    /**
     * Resolved from the global Koin context rather than a fragment scope, and passed on to the
     * screen's view model below.
     */
    private val sessionManager: SessionManagerImpl by GlobalContext.get().inject()

    private val binding: BadersuiteFragmentPersonalDataBinding by viewBinding(
        BadersuiteFragmentPersonalDataBinding::bind
    )
    /**
     * Shared with the hosting activity, so its tileWidgetConfig and tracking are the same ones the
     * other screens of the flow use.
     */
    private val mainViewModel: BadersuiteViewModel by activityViewModel()
    /**
     * Koin builds this view model with the widget config and session manager as parameters; the
     * config is read from mainViewModel when the view model is first created, so whatever value it
     * holds then is what the view model gets.
     */
    private val viewModel: PersonalDataViewModel by viewModel {
        parametersOf(
            mainViewModel.tileWidgetConfig, sessionManager
        )
    }

    private val countryChoices by lazy {
        COUNTRY_CODES
    }

    /**
     * Read from resources on first use, which happens only while the salutation dialog is being
     * built, so the fragment is attached by then.
     */
    private val genderChoices by lazy {
        resources.getStringArray(
            R.array.badersuite_gender_choices
        ).toList()
    }

    /**
     * Mirrors the policy switch so the text watchers, which cannot see the switch, can include it
     * in the button check; it stays false if no switch is ever created.
     */
    private var policyToggleIsChecked: Boolean = false

    /**
     * Built on the first tap of the salutation field and reused afterwards; a tapped item only
     * updates selectedSalutation, and the field text changes only when OK is pressed, so
     * cancelling leaves the field as it was.
     */
    private val salutationDialog: OneDialog by lazy {
        OneDialog(requireContext()).apply {
            setTitle(getString(R.string.badersuite_dialog_title_salutation))
            setSingleChoiceItems(genderChoices, 0) { selectedSalutation = it }
            setPositiveButton(positiveButtonText) {
                binding.badersuiteFragmentPersonalDataSalutationEditText.setText(
                    genderChoices[selectedSalutation]
                )
                dismiss()
            }
            setNegativeButton(negativeButtonText) {
                dismiss()
            }
        }
    }
    /**
     * Index into genderChoices; it starts at 0, matching the dialog's initially checked item.
     */
    private var selectedSalutation: Int = 0

    /**
     * Opens with the entry whose code equals DEFAULT_COUNTRY_CODE checked; OK writes the chosen
     * entry's name, not its code, to the field, and getOrderCustomer later maps that name back to
     * a code.
     */
    private val countryDialog: OneDialog by lazy {
        OneDialog(requireContext()).apply {
            setTitle(getString(R.string.badersuite_dialog_title_country))
            setSingleChoiceItems(countryChoices.map { it.name }, countryChoices.indexOfFirst {
                it.code == DEFAULT_COUNTRY_CODE
            }) { selectedCountry = it }
            setPositiveButton(positiveButtonText) {
                binding.badersuiteFragmentPersonalDataCountryEditText.setText(
                    countryChoices[selectedCountry].name
                )
                dismiss()
            }
            setNegativeButton(negativeButtonText) {
                dismiss()
            }
        }
    }
    /**
     * Index into countryChoices, set by the dialog's item callback and read when OK is pressed.
     */
    private var selectedCountry: Int = max(0, countryChoices.indexOfFirst {
        it.code == DEFAULT_COUNTRY_CODE
    })

    /**
     * The calendar starts at today and is captured by the OK callback, which overwrites its year,
     * month and day on each pick, so after a pick it holds the last chosen date.
     */
    private val datePickerDialog: OneDatePickerDialog by lazy {
        val calendar = Calendar.getInstance()
        val context = requireContext()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        OneDatePickerDialog(
            context,
            year,
            month,
            day,
            shouldBlockFutureDates = true,
        ).apply {
            // The picked values go straight into Calendar fields, and the field then shows the
            // date in SHORT_GERMAN_DATE_FORMAT; getOrderCustomer reads that text back through
            // getBirthday.
            setPositiveButton(positiveButtonText) { y, m, d ->
                calendar.set(Calendar.YEAR, y)
                calendar.set(Calendar.MONTH, m)
                calendar.set(Calendar.DAY_OF_MONTH, d)
                binding.badersuiteFragmentPersonalDataBirthdayEditText.setText(
                    SHORT_GERMAN_DATE_FORMAT.format(calendar.time)
                )
            }
            setNegativeButton(negativeButtonText) {
                dismiss()
            }

        }
    }

    /**
     * Lazy so getString runs only once the fragment has a context; the same texts are shared by
     * all three dialogs.
     */
    private val positiveButtonText by lazy { getString(android.R.string.ok) }
    private val negativeButtonText by lazy { getString(R.string.badersuite_dialog_negative_button) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, so coming back to this screen with a new view logs it
        // again.
        mainViewModel.trackEvent(
            "Persönliche Daten",
            type = EventType.SCREEN_VIEW
        )
        setViews(binding)
        // Only navigation and progress events are handled; any other event type is ignored.
        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> {
                    findNavController().navigate(viewEvent.navDirection)
                }
                is StatefulViewModel.ViewEvent.Progress -> {
                    // The loading view's visibility follows showProgress exactly.
                    binding.badersuiteFragmentPersonalDataLoading.isVisible = viewEvent.showProgress
                }
                else -> {}
            }
        }
    }

    private fun setViews(binding: BadersuiteFragmentPersonalDataBinding) {
        binding.apply {

            // Each picker field logs a pop-up view, then shows its dialog, which is created on the
            // first click and reused after that.
            badersuiteFragmentPersonalDataBirthdayEditText.setOnClickListener {
                mainViewModel.trackEvent(
                    "Kalender: Geburtsdatum",
                    type = EventType.POP_UP_VIEW
                )
                datePickerDialog.show()
            }
            badersuiteFragmentPersonalDataSalutationEditText.setOnClickListener {
                mainViewModel.trackEvent(
                    "Anrede",
                    type = EventType.POP_UP_VIEW
                )
                salutationDialog.show()
            }
            badersuiteFragmentPersonalDataCountryEditText.setOnClickListener {
                mainViewModel.trackEvent(
                    "Länderliste",
                    type = EventType.POP_UP_VIEW
                )
                countryDialog.show()
            }
            val emailEditText = badersuiteFragmentPersonalDataEmailEditText
            // Runs after every edit, so the error appears as soon as the text stops matching the
            // email pattern and clears as soon as it matches again.
            emailEditText.doAfterTextChanged {
                val error = getString(R.string.badersuite_email_error)
                val isValid = isValidEmail(it)
                emailEditText.error = if (isValid) null else error

            }
            // Prefilled before the watchers below are attached, so this setText does not run the
            // button check and the button stays disabled until a later change.
            badersuiteFragmentPersonalDataCountryEditText.setText(
                countryChoices.firstOrNull {
                    it.code == DEFAULT_COUNTRY_CODE
                }?.name
            )

            // Starts disabled; it is re-evaluated only by the text watchers and the policy switch
            // listener.
            badersuiteFragmentPersonalDataButton.isEnabled = false
            policyToggleIsChecked = false
            // Every field, including the dialog-filled ones, re-checks all fields plus the stored
            // switch state on any change.
            getEditTexts(binding).forEach {
                it.doAfterTextChanged {
                    badersuiteFragmentPersonalDataButton.isEnabled =
                        dataIsValid && policyToggleIsChecked
                }
            }
            // Reads the field texts at click time; the button is enabled only while dataIsValid
            // holds and the switch is on.
            badersuiteFragmentPersonalDataButton.setOnClickListener {
                viewModel.buyTickets(
                    getOrderCustomer(this@PersonalDataFragment.binding)
                )
            }


            // All texts here come from the widget config; if the config or its personalDataView is
            // null, the layout's own texts remain.
            mainViewModel.tileWidgetConfig?.personalDataView?.let { personalDataView ->
                activity?.title = personalDataView.personalDataViewNav

                badersuiteFragmentPersonalDataHeadline.text =
                    personalDataView.personalDataViewHeadline
                badersuiteFragmentPersonalDataDescription.text =
                    personalDataView.personalDataViewDescription
                badersuiteFragmentPersonalDataButton.text = personalDataView.personalDataViewCTA
                badersuiteFragmentPersonalDataPolicyButton.text =
                    personalDataView.personalDataViewDataPolicyReadText
            }

            setupPolicyRow(badersuiteFragmentPersonalDataPolicyRow)

            // Reading the policy is handled by the activity-scoped view model, not by this
            // fragment.
            badersuiteFragmentPersonalDataPolicyButton.setOnClickListener {
                mainViewModel.readAgreement()
            }
            ThemeComponent.styles.view.groupBackgroundStyle.applyTo(badersuiteFragmentPersonalDataPolicyContainer)

        }
    }

    /**
     * Builds the policy row and its switch only when the config provides a toggle text; without it
     * no switch exists, policyToggleIsChecked stays false and the buy button cannot become
     * enabled.
     */
    private fun setupPolicyRow(policyRow: OneItemInfoRowView) {
        mainViewModel.tileWidgetConfig?.personalDataView?.personalDataViewDataPolicyToggleText?.let {
            binding.badersuiteFragmentPersonalDataPolicyRow.setup(
                OneItemInfoRowViewState(
                    OneHeaderViewState(it),
                    OneItemInfoIconViewState(
                        iconDrawable = ContextCompat.getDrawable(
                            policyRow.context, R.drawable.badersuite_ic_locker
                        ),
                    ),
                    hasDivider = false
                )
            )

            policyRow.placeholderRight.apply {
                val switch = OneSwitch(policyRow.context).apply {
                    isEnabled = true
                    // Uses the new isChecked value directly, because policyToggleIsChecked is
                    // updated only after the button state has been set.
                    setOnCheckedChangeListener { _, isChecked ->
                        binding.badersuiteFragmentPersonalDataButton.isEnabled =
                            dataIsValid && isChecked

                        policyToggleIsChecked = isChecked
                    }
                }
                // Clears the placeholder first so it holds only this one switch.
                this.removeAllViews()
                this.addView(switch)
                visible()
            }
        }
    }

    private val dataIsValid: Boolean
        get() {
            binding.apply {
                getEditTexts(this).forEach {
                    if (it.text.isNullOrBlank()) return false
                }
                return isValidEmail(binding.badersuiteFragmentPersonalDataEmailEditText.text)
            }

        }

    /**
     * A null Editable becomes the text "null", which has no @ and so never matches.
     */
    private fun isValidEmail(email: Editable?): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email.toString()).matches()
    }

    /**
     * The ten fields that dataIsValid requires and that carry the button watchers; a field added
     * to the form must be listed here to take part in enabling the button.
     */
    private fun getEditTexts(binding: BadersuiteFragmentPersonalDataBinding): List<OneTextInputEditText> = listOf(
        binding.badersuiteFragmentPersonalDataBirthdayEditText,
        binding.badersuiteFragmentPersonalDataCityEditText,
        binding.badersuiteFragmentPersonalDataCountryEditText,
        binding.badersuiteFragmentPersonalDataEmailEditText,
        binding.badersuiteFragmentPersonalDataFirstNameEditText,
        binding.badersuiteFragmentPersonalDataHouseNumberEditText,
        binding.badersuiteFragmentPersonalDataLastNameEditText,
        binding.badersuiteFragmentPersonalDataPostCodeEditText,
        binding.badersuiteFragmentPersonalDataSalutationEditText,
        binding.badersuiteFragmentPersonalDataStreetEditText,
    )

    /**
     * Maps the field texts into the order body; address takes the city field's text and line1 the
     * street field's.
     */
    private fun getOrderCustomer(binding: BadersuiteFragmentPersonalDataBinding): OrderCustomer =
        OrderCustomer(
            city = binding.badersuiteFragmentPersonalDataCityEditText.text.toString(),
            countryCode = COUNTRY_CODES[
                max(0, COUNTRY_CODES.indexOfFirst {
                    // Looks the shown country name up again; if no entry matches, indexOfFirst
                    // returns -1, max turns it into 0, and the first entry's code is sent.
                    it.name == binding.badersuiteFragmentPersonalDataCountryEditText.text.toString()
                })].code,
            dateOfBirth = binding.badersuiteFragmentPersonalDataBirthdayEditText.birthday,
            email = binding.badersuiteFragmentPersonalDataEmailEditText.text.toString(),
            firstName = binding.badersuiteFragmentPersonalDataFirstNameEditText.text.toString(),
            gender = binding.badersuiteFragmentPersonalDataSalutationEditText.text.toString().toUppercaseUnderscored(),
            houseNo = binding.badersuiteFragmentPersonalDataHouseNumberEditText.text.toString(),
            lastName = binding.badersuiteFragmentPersonalDataLastNameEditText.text.toString(),
            street = binding.badersuiteFragmentPersonalDataStreetEditText.text.toString(),
            zip = binding.badersuiteFragmentPersonalDataPostCodeEditText.text.toString()
        )

    private companion object {
        // Country preselected in the country dialog and prefilled in the country field.
        @Deprecated(message = "just because")
        const val DEFAULT_COUNTRY_CODE = "DE"
    }
}
