/*
 * Collects a lottery participant's personal data and agreement consents in a form built from the
 * widget configuration held by the activity-wide MainViewModel. Configuration flags decide which
 * input fields are shown. Each shown field is registered in a keyed map, and text watchers on
 * those fields re-run validation, which enables the next button. When the user is logged in,
 * stored user data is requested and fed back through the state observer to refill the fields. The
 * current input is saved to the fragment's own view model on every pause, and handed to
 * MainViewModel before participation when next is pressed. The back button is intercepted to show
 * a cancel dialog.
 */
package de.galsator.oneWidgetLottery.ui.screens.personaldata

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetLottery.databinding.FragmentLotteryPersonalDataBinding
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.oneWidgetLottery.ui.config.personaldata.PersonalData
import de.galsator.oneWidgetLottery.ui.config.personaldata.PersonalDataAgreementType
import de.galsator.oneWidgetLottery.ui.config.personaldata.agreements.Agreement
import de.galsator.oneWidgetLottery.ui.screens.main.MainViewModel
import de.galsator.oneWidgetLottery.ui.screens.main.ToolbarTitleChangeListener
import de.galsator.oneWidgetLottery.ui.screens.personaldata.cancel.CancelDialog
import de.galsator.oneWidgetLottery.ui.screens.personaldata.view.BirthdayMaskWatcher
import de.galsator.oneWidgetLottery.ui.screens.prize.hideKeyboard
import de.galsator.oneWidgetLottery.ui.screens.prize.openLink
import de.galsator.oneWidgetLottery.ui.screens.question.showActionBar
import de.galsator.oneWidgetLottery.ui.viewstates.PersonalDataState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PersonalDataFragment : Fragment(R.layout.fragment_lottery_personal_data) {

    /**
     * Assigned only in onAttach, and only when the host context implements the listener.
     * onViewCreated calls it unconditionally, so the host activity must implement
     * ToolbarTitleChangeListener.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener
    private val binding: FragmentLotteryPersonalDataBinding by viewBinding(
        FragmentLotteryPersonalDataBinding::bind
    )
    private val mainViewModel: MainViewModel by activityViewModel()
    /**
     * The widget id comes from the activity intent extra "widgetId", or -1 when the extra is
     * absent. It is passed as the constructor parameter to the view model factory.
     */
    private val viewModel: PersonalDataViewModel by viewModel {
        parametersOf(
            requireActivity().intent.getLongExtra(
                "widgetId",
                -1L
            )
        )
    }


    private val oneUserService: OneUserService by inject()


    /**
     * Resolved lazily on first access, so MainViewModel must already hold the widget config by
     * then. When it is null, every field and agreement setup step is skipped.
     */
    private val personalDataConfigValues: PersonalData? by lazy {
        mainViewModel.widgetConfigValues?.personalData
    }

    /**
     * Maps a key constant to the edit text of each field that is currently shown. Hidden fields
     * never enter this map, so validation ignores them and saving does not read them.
     */
    private val personalDataViewsMap = HashMap<String, OneTextInputEditText>()

    private val personalAgreementDataProvider: PersonalAgreementDataProvider? by lazy {
        mainViewModel.widgetConfigValues?.personalData?.let { personalData -> PersonalAgreementDataProvider(personalData) }
    }

    /**
     * Holds one switch per agreement row, in the order of PersonalDataAgreementType.entries.
     * savePersonalData looks switches up by enum ordinal, so this order must match the enum order.
     */
    private val agreementSwitchList = arrayListOf<OneSwitch>()

    /**
     * Rebuilt from the binding on every access. setupAgreements indexes it by enum position, so
     * the enum must not have more than three entries.
     */
    private val agreementButtons: List<OneButton>
        get() {
            return listOf(
                binding.fragmentLotteryPersonalDataAgreementFirstButton,
                binding.fragmentLotteryPersonalDataAgreementSecondButton,
                binding.fragmentLotteryPersonalDataAgreementThirdButton,
            )
        }

    /**
     * Indexed in parallel with agreementButtons: the row and the button at the same index belong
     * to the same agreement type.
     */
    private val agreementInfoRowViewList: List<OneItemInfoRowView>
        get() = listOf(
            binding.fragmentLotteryPersonalDataAgreementFirst,
            binding.fragmentLotteryPersonalDataAgreementSecond,
            binding.fragmentLotteryPersonalDataAgreementThird,
        )

    companion object {
        // Limits how many lines an agreement row header may take up.
        private const val MAX_LINES = 5
        // Keys for personalDataViewsMap. They link setup, which registers fields, to
        // savePersonalData, which reads them back.
        private const val BIRTHDAY = "birthday"
        private const val LAST_NAME = "lastName"
        private const val FIRST_NAME = "firstName"
        private const val GENDER = "gender"
        private const val CITY = "city"
        private const val ZIP_CODE = "zipCode"
        private const val CUSTOMER_ID = "customerID"
        private const val PHONE = "phone"
        private const val EMAIL = "email"
        private const val STREET = "street"
        private const val NUMBER = "number"
        // Zip code value that is saved when the zip field was never registered because the address
        // section is hidden.
        private const val DEFAULT_ZIP_CODE_VALUE = "0"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and is always enabled. Back presses
        // therefore open the cancel dialog instead of popping the screen.
        activity?.onBackPressedDispatcher?.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showCancelDialog()
                }
            })
        // Sent in onCreate, so recreating the view alone does not count as a new screen view.
        mainViewModel.trackAnalyticsEvent("Persönliche Daten", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showActionBar()
        onToolbarTitleChangeListener.onToolbarTitleChanged(getString(R.string.lottery_personal_data_toolbar_title))

        personalDataConfigValues?.let {
            binding.fragmentLotteryPersonalDataTitle.text = it.title
            binding.fragmentLotteryPersonalDataDescription.text = it.description
            binding.fragmentLotteryPersonalDataDescription.setTextColorForAppBackground()
        }
        // The birthday mask watcher is attached once per view, separately from the validation
        // watcher that setup adds.
        binding.fragmentLotteryPersonalDataBirthday.addTextChangedListener(BirthdayMaskWatcher())
        // First pass without a state: fields are shown or hidden from the config and filled with
        // no text. A Success state from the user-data request runs the same method again with the
        // loaded values.
        setupPersonalDataFields()
        setupAgreements()

        // The input is written to MainViewModel before participateInLottery is called on it.
        binding.fragmentLotteryPersonalDataNextButton.setOnClickListener {
            savePersonalData(saveToPersonalViewModel = false)
            mainViewModel.participateInLottery()
        }

        ThemeComponent.styles.view.groupBackgroundStyle.applyTo(binding.fragmentLotteryPersonalDataAgreementContainer)

        // User data is requested only for logged-in users. For anyone else, the fields keep what
        // the first setup pass left.
        subscribeToViewModel()
        if (oneUserService.isLoggedIn) {
            viewModel.requestUserData()
        }
    }

    /**
     * Runs on every pause, including when navigation away from this screen starts. Each time it
     * stores a snapshot in the fragment's view model rather than in MainViewModel.
     */
    override fun onPause() {
        super.onPause()
        savePersonalData(saveToPersonalViewModel = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    private fun subscribeToViewModel() {
        // Every state other than Success, not only explicit errors, shows the error toast.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is StatefulViewModel.State.Success -> setupPersonalDataFields(state.data)
                else -> context?.showToast(R.string.lottery_personal_data_error)
            }
        }
        // Both view-event streams are handled the same way: navigation directions are followed,
        // and progress events toggle the flLoader overlay.
        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(viewEvent.navDirection)
                is StatefulViewModel.ViewEvent.Progress -> binding.flLoader.visibility =
                    if (viewEvent.showProgress) View.VISIBLE else View.GONE
                else -> Unit
            }
        }
        mainViewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(viewEvent.navDirection)
                is StatefulViewModel.ViewEvent.Progress -> binding.flLoader.visibility =
                    if (viewEvent.showProgress) View.VISIBLE else View.GONE
                else -> Unit
            }
        }
    }

    /**
     * Calls setup for each field with that field's config flag, so a field registers in the map
     * only when it is enabled. Null state values leave the fields empty. Returns the config, or
     * null when there is none.
     */
    private fun setupPersonalDataFields(personalDataState: PersonalDataState? = null): PersonalData? {
        personalDataConfigValues?.let { personalDataConfigValues ->
            binding.fragmentLotteryPersonalDataGenderLayout.run {
                setup(
                    this,
                    GENDER,
                    personalDataState?.gender,
                    personalDataConfigValues.hasGender
                )
                // The gender field is filled by tapping it and choosing in a dialog, not by
                // typing.
                editText?.setOnClickListener { showChooseGenderDialog() }
            }

            binding.fragmentLotteryPersonalDataFirstNameLayout.apply {
                setup(
                    this,
                    FIRST_NAME,
                    personalDataState?.firstName,
                    personalDataConfigValues.hasFirstName
                )
            }
            binding.fragmentLotteryPersonalDataLastNameLayout.apply {
                setup(
                    this,
                    LAST_NAME,
                    personalDataState?.lastName,
                    personalDataConfigValues.hasLastName
                )
            }

            // All four address sub-fields depend on the single hasAddress flag, and the enclosing
            // address group is hidden along with them.
            binding.fragmentLotteryPersonalDataAddressLayout.apply {
                fragmentLotteryPersonalDataStreetLayout.apply {
                    setup(
                        this,
                        STREET,
                        personalDataState?.street,
                        personalDataConfigValues.hasAddress
                    )
                }
                fragmentLotteryPersonalDataNumberLayout.apply {
                    setup(
                        this,
                        NUMBER, personalDataState?.number,
                        personalDataConfigValues.hasAddress
                    )
                }
                fragmentLotteryPersonalDataZipLayout.apply {
                    setup(
                        this,
                        ZIP_CODE,
                        personalDataState?.zipCode,
                        personalDataConfigValues.hasAddress
                    )
                }
                fragmentLotteryPersonalDataCityLayout.apply {
                    setup(
                        this,
                        CITY,
                        personalDataState?.city,
                        personalDataConfigValues.hasAddress
                    )
                }
                root.visibility =
                    if (personalDataConfigValues.hasAddress) View.VISIBLE else View.GONE
            }

            binding.fragmentLotteryPersonalDataEmailLayout.apply {
                setup(
                    this,
                    EMAIL,
                    personalDataState?.email,
                    personalDataConfigValues.hasEmail
                )
            }
            binding.fragmentLotteryPersonalDataPhoneLayout.apply {
                setup(
                    this,
                    PHONE,
                    personalDataState?.phone,
                    personalDataConfigValues.hasPhone
                )
            }
            binding.fragmentLotteryPersonalDataCustomerIdLayout.apply {
                setup(
                    this,
                    CUSTOMER_ID,
                    personalDataState?.customerID,
                    personalDataConfigValues.hasCustomerId
                )
            }
            binding.fragmentLotteryPersonalDataBirthdayLayout.apply {
                setup(
                    this,
                    BIRTHDAY,
                    personalDataState?.birthday,
                    personalDataConfigValues.hasBirthday
                )
                visibility = if (!personalDataConfigValues.hasBirthday) View.GONE else View.VISIBLE
            }
        }
        return personalDataConfigValues
    }

    /**
     * For each agreement type at position i, row i and button i are configured. Both are visible
     * only when the config contains that agreement. Clearing the switch list first keeps it from
     * growing when the view is recreated.
     */
    private fun setupAgreements() = binding.apply {
        agreementSwitchList.clear()

        PersonalDataAgreementType.entries.forEachIndexed { index, personalDataAgreementType ->

            agreementInfoRowViewList[index].apply {
                // When a config exists, a switch is created for every agreement type, even ones
                // the config lacks, so switch indices keep matching enum ordinals. Switches for
                // missing agreements stay disabled.
                personalDataConfigValues?.let {
                    setupOneInfoRowAgreement(this, it, personalDataAgreementType)
                }
                visibility =
                    if (personalDataConfigValues?.containsAgreement(personalDataAgreementType) == true) View.VISIBLE else View.GONE
            }

            agreementButtons[index].apply {

                personalDataConfigValues?.getAgreementConfig(personalDataAgreementType)?.let {
                    setupAgreementButtonStyle(this, it)
                }


                visibility =
                    if (personalDataConfigValues?.containsAgreement(personalDataAgreementType) == true) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * Fills the row header and state from the agreement data provider, then puts a fresh switch
     * into the row's right-hand placeholder and records it in agreementSwitchList.
     */
    private fun setupOneInfoRowAgreement(
        oneInfoRowAgreement: OneItemInfoRowView,
        personalData: PersonalData,
        agreementType: PersonalDataAgreementType
    ) {
        oneInfoRowAgreement.apply {
            headerView.maxLines = MAX_LINES
            personalAgreementDataProvider?.getAgreementState(
                this.context, agreementType
            )?.let { agreementState ->
                setup(agreementState)
            }

            OneSwitch(this.context).apply {
                // A disabled switch is ignored by validateField and saved as null by
                // savePersonalData.
                isEnabled = personalData.containsAgreement(agreementType)
                setOnCheckedChangeListener { _, _ -> validateField() }
                // Old views are removed first, so re-running setup replaces the switch instead of
                // stacking a second one.
                placeholderRight.removeAllViews()
                placeholderRight.addView(this)
                placeholderRight.visible()
                agreementSwitchList.add(this)
            }
        }
    }

    private fun showChooseGenderDialog() {
        binding.run {
            val context = this@PersonalDataFragment.context ?: return
            val genderOptions = listOf(
                getString(R.string.lottery_personal_data_other),
                getString(R.string.lottery_personal_data_female),
                getString(R.string.lottery_personal_data_male)
            )
            OneDialog(context).apply {
                setTitle(getString(R.string.lottery_personal_data_gender_dialog_title))

                // The preselection is the index of the current field text among the options. For
                // example, text equal to the female string gives index 1, and text matching no
                // option, such as an empty field, gives -1.
                var selectedGenderIndex =
                    genderOptions.indexOf(fragmentLotteryPersonalDataGender.text.toString())
                setSingleChoiceItems(genderOptions, selectedGenderIndex) {
                    selectedGenderIndex = it
                }
                setPositiveButton(getString(R.string.lottery_personal_data_ok)) {
                    genderOptions.getOrNull(selectedGenderIndex)?.let { fragmentLotteryPersonalDataGender.setText(it) }
                    dismiss()
                }
                setNegativeButton(getString(R.string.lottery_personal_data_cancel)) {
                    dismiss()
                }
                show()
                mainViewModel.trackAnalyticsEvent("Auswahl: Anrede", eventType = EventType.POP_UP_VIEW)
            }
        }
    }

    /**
     * Dispatches on the agreement type string. "URL" opens the web link and "pdf" opens the PDF,
     * while "text" navigates to an in-app agreement screen with the button label as its title and
     * empty strings for a missing title or description. Any other type does nothing.
     */
    private fun handleAgreementNavigation(title: String, agreement: Agreement) {
        when (agreement.type) {
            "URL" -> openAgreementLink(agreement.webLink, "Webview", agreement.analyticsDescription)
            "pdf" -> openAgreementLink(agreement.pdf, "PDF", agreement.analyticsDescription)
            "text" -> {
                findNavController().navigate(
                    PersonalDataFragmentDirections.personlaToAgreement(
                        title,
                        agreement.title ?: "",
                        agreement.description ?: "",
                    )
                )
                sendAnalyticsApprovalAgreement("Freitext", agreement.analyticsDescription)
            }
        }
    }

    /**
     * The analytics event is sent from openLink's callback, labelled with the link kind. A missing
     * widget type is passed as an empty string.
     */
    private fun openAgreementLink(url: String?, type: String, analyticsDescription: String?) {
        openLink(url, mainViewModel.widgetId, (mainViewModel.widgetConfigValues?.widgetType ?: "")) {
            sendAnalyticsApprovalAgreement(type, analyticsDescription)
        }
    }

    private fun sendAnalyticsApprovalAgreement(agreementType: String, contextDetail: String?) {
        // Builds the event name from the agreement kind. For example, "PDF" gives "Zustimmung:
        // PDF".
        val text = "Zustimmung: $agreementType"
        mainViewModel.trackAnalyticsEvent(text, contextDetail, EventType.SCREEN_VIEW)
    }

    /**
     * Enables next only when every registered field is non-empty and every enabled switch is
     * checked. For example, two filled fields plus enabled switch 1 checked and disabled switch 2
     * unchecked enable it, while one empty field disables it. It runs only from the text and
     * switch listeners.
     */
    private fun validateField() = binding.run {
        val allFilled = personalDataViewsMap.values.all { !it.text.isNullOrEmpty() }
        val agreementsAccepted = agreementSwitchList.filter { it.isEnabled }.all { it.isChecked }

        binding.fragmentLotteryPersonalDataNextButton.isEnabled = allFilled && agreementsAccepted
    }


    private fun savePersonalData(saveToPersonalViewModel: Boolean) {
        val gender = personalDataViewsMap[GENDER]?.text?.toString().orEmpty()
        val firstName = personalDataViewsMap[FIRST_NAME]?.text?.toString().orEmpty()
        val lastName = personalDataViewsMap[LAST_NAME]?.text?.toString().orEmpty()
        val street = personalDataViewsMap[STREET]?.text?.toString().orEmpty()
        val number = personalDataViewsMap[NUMBER]?.text?.toString().orEmpty()
        // Only an unregistered zip field falls back to "0". A shown but empty zip field is saved
        // as an empty string.
        val zipCode = if (personalDataViewsMap.containsKey(ZIP_CODE)) {
            personalDataViewsMap[ZIP_CODE]?.text.toString()
        } else {
            DEFAULT_ZIP_CODE_VALUE
        }
        val city = personalDataViewsMap[CITY]?.text?.toString().orEmpty()
        val email = personalDataViewsMap[EMAIL]?.text?.toString().orEmpty()
        val phone = personalDataViewsMap[PHONE]?.text?.toString().orEmpty()
        val birthday = personalDataViewsMap[BIRTHDAY]?.text?.toString().orEmpty()
        val customerID = personalDataViewsMap[CUSTOMER_ID]?.text?.toString().orEmpty()

        // Each agreement becomes null when its switch is missing or disabled, so agreements absent
        // from the config are reported as null rather than false.
        val firstAgreement: Boolean? =
            agreementSwitchList.getOrNull(PersonalDataAgreementType.FIRST_AGREEMENT.ordinal)
                ?.takeIf { it.isEnabled }?.isChecked
        val secondAgreement: Boolean? =
            agreementSwitchList.getOrNull(PersonalDataAgreementType.SECOND_AGREEMENT.ordinal)
                ?.takeIf { it.isEnabled }?.isChecked
        val thirdAgreement: Boolean? =
            agreementSwitchList.getOrNull(PersonalDataAgreementType.THIRD_AGREEMENT.ordinal)
                ?.takeIf { it.isEnabled }?.isChecked

        val personalData = PersonalDataState(
            gender,
            firstName,
            lastName,
            street,
            number,
            zipCode,
            city,
            email,
            phone,
            birthday,
            customerID,
            firstAgreement,
            secondAgreement,
            thirdAgreement
        )
        // A pause saves to the fragment's view model, while the next button saves to
        // MainViewModel.
        if (saveToPersonalViewModel) {
            viewModel.onPersonalDataEntered(personalData)
        } else {
            mainViewModel.onPersonalDataEntered(personalData)
        }
    }

    /**
     * A hidden field returns before registration, so it stays out of validation and saving. Only
     * OneTextInputEditText children are registered. The text is set before this call's watcher is
     * attached, so the prefill does not trigger that watcher.
     */
    private fun setup(
        parent: OneTextInputLayout,
        keyValue: String,
        text: String? = null, showInput: Boolean = true
    ) {
        parent.visibility = if (showInput) View.VISIBLE else View.GONE
        if (!showInput) return
        parent.editText?.let { editText ->
            if (editText is OneTextInputEditText) {
                editText.setText(text)
                personalDataViewsMap[keyValue] = editText
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                        validateField()
                    }

                    override fun afterTextChanged(p0: Editable?) {}
                })
            }
        }
    }

    /**
     * Agreement buttons are shown as underlined links. The button's label is passed on as the
     * title for the in-app agreement screen.
     */
    private fun setupAgreementButtonStyle(button: OneButton, agreement: Agreement) {
        button.paintFlags = button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        button.setOnClickListener {
            handleAgreementNavigation(button.text.toString(), agreement)
        }
    }

    /**
     * The negative action pops back to prizesOverviewFragment and keeps it on the stack, leaving
     * the flow and logging the cancellation. The positive action only dismisses the dialog, so the
     * user stays on this form.
     */
    private fun showCancelDialog() {
        CancelDialog().apply {
            setupListener(object : CancelDialog.CancelDialogListener {
                override fun onCancelNegativeClick() {
                    this@PersonalDataFragment.findNavController().popBackStack(R.id.prizesOverviewFragment, false)
                    mainViewModel.trackAnalyticsEvent("Teilnahme an Gewinnspiel abgebrochen", eventType = EventType.USER_DECISION)
                }

                override fun onCancelPositiveClick() {
                    dismiss()
                }
            })
            show(this@PersonalDataFragment.childFragmentManager, tag)
            mainViewModel.trackAnalyticsEvent("Teilnahme abbrechen?", eventType = EventType.POP_UP_VIEW)
        }
    }

}
