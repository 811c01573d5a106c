/*
 * Fragment for entering or editing an IBAN and, when the account holder is visible, the holder's
 * name, address and server-defined form fields, then navigating onward with an updated group
 * model. onCreate reads the navigation arguments and seeds EditIbanViewModel with the chosen
 * account holder; onViewCreated fills the views and then starts observing the view model. Every
 * text change is pushed into the view model. Its Success states set buttonStateValidation and the
 * validation message, while its fieldValidate LiveData sets buttonFieldValidation. The continue
 * button is enabled only when both flags are true. navigateNext reads the latest view state,
 * rebuilds the account holder and group, and picks the destination by bank data type.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.collection.ArrayMap
import androidx.core.widget.TextViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.TextInputLayout

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.keyboard.OneKeyboardUtils
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.FormField
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataFragmentEditIbanBinding
import de.galsator.endiosone.oneWidgetBankData2.domain.models.AccountHolderModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.AddressModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.toNetworkModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.base.BaseFragment
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban.extension.editableView
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban.extension.readableView
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.utils.handleNetworkError

import org.koin.androidx.viewmodel.ext.android.viewModel

class EditIbanFragment :
    BaseFragment(R.layout.css_bank_data_fragment_edit_iban) {

    companion object {
        /**
         * Alpha value passed to withAlpha for the IBAN hint text colour in subscribeToVm.
         */
        const val ALPHA_70 = 178
    }

    private val binding by viewBinding(CssBankDataFragmentEditIbanBinding::bind)

    /**
     * Assigned in onCreate from the navigation arguments; argsAccountHolder reads both, so
     * reaching it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var argsIbanType: TypesItemListModel
    private lateinit var argsGroupModel: GroupModel
    private val editViewModel by viewModel<EditIbanViewModel>()
    private val args: EditIbanFragmentArgs by navArgs()

    /**
     * Set from the IBAN validity of each Success state; combined with buttonFieldValidation in
     * determineButtonVisibility.
     */
    private var buttonStateValidation: Boolean = false
    /**
     * Set by the fieldValidate observer registered in generateTextFields, or to true there when
     * there are no form fields; otherwise stays false until that observer fires.
     */
    private var buttonFieldValidation: Boolean = false

    /**
     * Falls back to an empty title when the widget config or its IBAN edit page is missing.
     */
    override val toolBarTitle get() = mainViewModel.tileWidgetConfig
        ?.ibanEditPage?.navTitle
        .orEmpty()

    // Account holder of the bank data type being edited
    private val argsAccountHolder: AccountHolderModel?
        get() = when (argsIbanType) {
            TypesItemListModel.PAYBACK_BANK_DATA -> argsGroupModel.paybackAccountHolder
            TypesItemListModel.PAYMENT_BANK_DATA -> argsGroupModel.paymentAccountHolder
            else -> null
        }

    /**
     * Keyed by FormField key and holding the field type, its EditText and its TextInputLayout;
     * addEditText fills it, and only for editable fields.
     */
    private val mapOfViews =
        ArrayMap<String?, Triple<String, View, View?>>()
    /**
     * Every EditText created from form fields, read-only ones included.
     */
    private val editTexts = mutableListOf<EditText>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        argsIbanType = args.ibanType
        argsGroupModel = args.group
        with(editViewModel) {
            // Runs before onViewCreated, so the view model already holds this holder when
            // setupViews reads getLatestIbanViewState to prefill the fields.
            setAccountHolder(argsAccountHolder)
        }
        // Logged once per fragment creation, not on each view recreation.
        mainViewModel.trackEvent("Bankdaten anlegen", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and text watchers are set up before observing, so the first state emitted already
        // finds the listeners and button in place.
        setupViews()
        subscribeToVm()
    }

    private fun subscribeToVm() {
        binding.viewBankDataIbanEditInputLayout.run {
            // Resets any earlier error and restores the placeholder hint each time the view is
            // created.
            error = null
            hint = getString(R.string.css_bank_data_hint_edit_iban)
            hintTextColor = ColorStateList.valueOf(
                getContrastingColorForAppBackground().withAlpha(ALPHA_70)
            )
        }

        // Installed after setupIbanEditTextListener has already set the text, so only later input,
        // including the setText below, is uppercased.
        binding.viewBankDataIbanEditInputText.filters = arrayOf(InputFilter.AllCaps())

        val iban = args.iban
        // initial is non-null only when the IBAN argument forms a valid state; an invalid or empty
        // argument keeps whatever text setupIbanEditTextListener set from the view model.
        val initial = IbanEditViewState(iban).takeIf { it.isValid() }

        if (initial != null) {
            binding.viewBankDataIbanEditInputText.setText(iban)
        }

        editViewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is StatefulViewModel.State.Success<*> -> {
                    // A Success payload that is not an IbanEditViewState counts as invalid, which
                    // disables the button and shows the invalid message.
                    val data = state.data as? IbanEditViewState
                    val valid = data?.isValid() ?: false
                    updateValidationMessage(valid)
                    buttonStateValidation = valid
                    determineButtonVisibility()
                    // Called after every Success state, once the flag and button have been updated
                    // from it.
                    editViewModel.refreshValidationState()
                }

                is StatefulViewModel.State.NetworkError -> {
                    // Skipped when the fragment has no activity.
                    activity?.let { it.handleNetworkError(state.code, binding.root) }
                }

                else -> handleNonSuccessState(state)
            }
        }
    }

    /**
     * Always makes the message visible; the IBAN watcher hides it again when the field is cleared.
     */
    private fun updateValidationMessage(isValid: Boolean) {
        binding.viewBankDataIbanEditValidationMessage.apply {
            visibility = View.VISIBLE
            text = if (isValid) getString(R.string.css_bank_data_iban_valid)
            else getString(R.string.css_bank_data_iban_invalid)
            // Clearing the tint lets the valid and invalid icons show their own colours.
            TextViewCompat.setCompoundDrawableTintList(this, null)
            setTextColorForAppBackground()
            // Relative drawables put the icon at the end side, which is the right edge in
            // left-to-right layouts and the left edge in right-to-left ones.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (isValid) R.drawable.ic_iban_valid else R.drawable.ic_iban_wrong,
                0
            )
        }
    }

    private fun setupViews() {
        binding.ibanButton.apply {
            setOnClickListener { navigateNext() }
            // Starts disabled; determineButtonVisibility enables it once both validation flags are
            // true.
            isEnabled = false
            text = mainViewModel.tileWidgetConfig?.ibanEditPage?.btnIbanAccountCta
        }
        binding.titleIbanEditTextView.text = mainViewModel.tileWidgetConfig
            ?.ibanEditPage?.title
        binding.groupNameTextView.apply {
            text = argsGroupModel.label
            setTextColorForAppBackground()
        }
        binding.customerNumberTextView.apply {
            text =
                getString(
                    R.string.css_bank_data_customer_number,
                    mainViewModel.tileWidgetConfig?.contractsData?.customerIdTitle,
                    mainViewModel.customerNumber
                )
            setTextColorForAppBackground()
        }

        binding.accountHolderDetailsTitle.run { setTextColorForAppBackground() }
        setupIbanEditTextListener()

        val accountHolder = argsAccountHolder
        // A visible holder shows the static fields, disabled when readOnly; otherwise the
        // container becomes invisible and keeps its layout space.
        if (accountHolder?.visible == true)
            setupAccountHolderViews(!accountHolder.readOnly)
        else
            binding.viewBankDataIbanEditAccountHolderContainer.invisible()

        // The switch is offered only on payment bank data, and only when payback bank data exists
        // and is editable.
        if (argsGroupModel.paybackBankData?.available == true &&
            argsGroupModel.paybackBankData?.readOnly == false &&
            argsIbanType == TypesItemListModel.PAYMENT_BANK_DATA
        )
            addSwitchView()
        // Runs after the static holder fields are set up, because dynamic form fields hide those
        // static layouts and append to the same container.
        generateTextFields()
    }

    private fun generateTextFields() {
        editTexts.clear()
        mapOfViews.clear()
        val fields = argsAccountHolder?.accountHolderFields
        // When the holder or its field list is null or empty, only the field check is marked as
        // passed.
        if (fields.isNullOrEmpty().not()) {
            val host = binding.viewBankDataIbanEditAccountHolderContainer
            removeStaticTextFields()
            fields?.forEach {
                val properties = it.toNetworkModel()
                applyProperties(properties, host)
            }
            with(editViewModel) {
                // Example: IBAN valid (buttonStateValidation true) but fieldValidate emits false,
                // so the button stays disabled until the form fields pass.
                fieldValidate.observe(viewLifecycleOwner) {
                    buttonFieldValidation = it
                    determineButtonVisibility()
                }
            }
        } else {
            buttonFieldValidation = true
        }
    }

    private fun determineButtonVisibility() {
        // Both checks must pass; either one false disables the button.
        binding.ibanButton.isEnabled = buttonStateValidation && buttonFieldValidation
    }

    private fun removeStaticTextFields() {
        binding.run {
            viewBankDataFirstNameEditInputLayout.gone()
            viewBankDataLastNameEditInputLayout.gone()
            viewBankDataStreetEditInputLayout.gone()
            viewBankDataAddressParentLayout.gone()
            viewBankDataCityEditInputLayout.gone()
        }
    }

    private fun setupAccountHolderViews(shouldEnable: Boolean) {
        // Read once; each field's initial text is set before its watcher is attached, so
        // prefilling does not send update calls back to the view model.
        val viewState = editViewModel.latestIbanViewState
        val firstNameEditText = binding.viewBankDataFirstNameEditInputText
        // A read-only holder keeps its values visible but not editable.
        firstNameEditText.isEnabled = shouldEnable
        firstNameEditText.setText(viewState.firstName)
        firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                editViewModel.updateFirstName(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val lastNameEditText = binding.viewBankDataLastNameEditInputText
        lastNameEditText.isEnabled = shouldEnable
        lastNameEditText.setText(viewState.lastName)
        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                editViewModel.updateLastName(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val streetEditText = binding.viewBankDataStreetEditInputText
        streetEditText.isEnabled = shouldEnable
        streetEditText.setText(viewState.street)
        streetEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                editViewModel.updateStreet(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val houseNumberEditText = binding.viewBankDataHouseNumberEditInputText
        houseNumberEditText.isEnabled = shouldEnable
        houseNumberEditText.setText(viewState.houseNumber)
        houseNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                editViewModel.updateHouseNumber(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val postalCodeEditText = binding.viewBankDataPostalCodeEditInputText
        postalCodeEditText.isEnabled = shouldEnable
        postalCodeEditText.setText(viewState.postalCode)
        postalCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                editViewModel.updatePostalCode(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val cityEditText = binding.viewBankDataCityEditInputText
        cityEditText.isEnabled = shouldEnable
        cityEditText.setText(viewState.city)
        cityEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                editViewModel.updateCity(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * HEADLINE and TEXT_ONLY become read-only views; every other type becomes an editable field
     * wired to the view model.
     */
    private fun applyProperties(properties: FormField, host: LinearLayoutCompat) {
        host.addView(
            when (properties.type) {
                "HEADLINE", "TEXT_ONLY" ->
                    properties.readableView(requireContext())

                else -> {
                    addEditText(properties.editableView(requireContext()), properties)
                }
            }
        )
    }

    private fun setupIbanEditTextListener() {
        val editText = binding.viewBankDataIbanEditInputText.apply {
            // The text is set before the watcher below is attached, so this prefill does not call
            // updateIban.
            setText(editViewModel.latestIbanViewState.iban)
        }
        editText.setOnEditorActionListener { _, i, _ ->
            val result = i == EditorInfo.IME_ACTION_DONE
                    && editViewModel.latestIbanViewState.isValid()
                    && buttonFieldValidation
            if (result)
                navigateNext()
            result
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val normalizedIban = s.toString()
                // Both branches forward the text; a non-empty value switches the hint to the label
                // text, and an empty one hides the validation message and clears the hint.
                if (normalizedIban.isNotEmpty()) {
                    editViewModel.updateIban(normalizedIban)
                    binding.viewBankDataIbanEditInputLayout.hint =
                        getString(R.string.css_bank_data_iban)
                } else {
                    editViewModel.updateIban(s.toString())
                    binding.viewBankDataIbanEditValidationMessage.visibility = View.GONE
                    binding.viewBankDataIbanEditInputLayout.hint = ""
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun addSwitchView() {
        binding.usePaybackAccountSwitchLayout.visible()
        // Gives the switch row the group background style from the theme.
        styles.view.groupBackgroundStyle.applyTo(binding.usePaybackAccountSwitchLayout)
        binding.usePaybackAccountSwitchLayoutText.text = configValues?.ibanEditPage?.updatePaybackBankData
        binding.usePaybackAccountSwitchLayoutText.setTextColorForAppBackground()
    }

    private fun addEditText(
        element: Pair<View, Int>,
        properties: FormField
    ): View {
        // element.second is the id of the EditText inside the inflated view element.first.
        val editText =
            element.first.findViewById<EditText>(element.second)
        val inputLayout =
            element.first.findViewById<TextInputLayout>(R.id.css_bank_data_template_inputlayout)
        editTexts.add(editText)

        // Read-only fields are still added to editTexts and still report changes, but are left out
        // of mapOfViews.
        if (properties.readOnly.not()) {
            mapOfViews[properties.key] =
                Triple(properties.type, editText, inputLayout)
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null field key is sent as an empty string.
                editViewModel.updateFieldForm(properties.key.orEmpty(), s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        return element.first
    }

    private fun navigateNext() {
        // Hides the keyboard before leaving the screen.
        activity?.let { OneKeyboardUtils.hideKeyboard(it) }
        val ibanViewState = editViewModel.latestIbanViewState
        // The holder's address is copied with the edited parts only when one exists; a null
        // address becomes AddressModel.createEmpty below.
        val address = editViewModel.latestIbanViewState.let {
            argsAccountHolder?.address?.copy(
                street = it.street,
                houseNumber = it.houseNumber,
                postalCode = it.postalCode,
                city = it.city
            )
        }
        // Null when the type is neither payback nor payment, or when the group has no holder for
        // that type.
        val newAccountHolder = argsAccountHolder?.copy(
            firstName = ibanViewState.firstName,
            lastName = ibanViewState.lastName,
            address = address ?: AddressModel.createEmpty(),
            accountHolderFields = ibanViewState.accountHolderFields
        )
        // Payback data gets the new holder directly; payment data goes through
        // getUpdatedAccountHolder with the switch state; other types pass the group unchanged.
        val toGroup = when (argsIbanType) {
            TypesItemListModel.PAYBACK_BANK_DATA -> {
                val model = argsGroupModel.paybackBankData?.copy(
                    accountHolder = newAccountHolder
                )
                argsGroupModel.copy(paybackBankData = model)
            }

            TypesItemListModel.PAYMENT_BANK_DATA -> {
                val shouldUseSameAccount = binding.usePaybackAccountSwitchComponent.isChecked()

                argsGroupModel.getUpdatedAccountHolder(
                    shouldUseSameAccount,
                    newAccountHolder
                )
            }

            else -> argsGroupModel
        }
        // Payback goes to the final IBAN step with false as the fourth argument; payment goes to
        // the direct-debit step with the switch state. The last argument is true when the screen
        // opened with an empty IBAN.
        if (argsIbanType == TypesItemListModel.PAYBACK_BANK_DATA) {
            findNavController().navigate(
                EditIbanFragmentDirections.editIbanToFinalIban(
                    ibanViewState.iban,
                    argsIbanType,
                    toGroup,
                    false,
                    args.iban.isEmpty()
                )
            )
        } else
            findNavController().navigate(
                EditIbanFragmentDirections.actionDirectDebit(
                    ibanViewState.iban,
                    argsIbanType,
                    toGroup,
                    binding.usePaybackAccountSwitchComponent.isChecked(),
                    args.iban.isEmpty()
                )
            )
    }
}
