/*
 * Collects contact details on an info screen built from the activity-scoped view model's widget
 * config, with one input field per configured contact. Each field is tagged with its Contact and
 * recorded in a list that validation and data collection both walk in creation order. Typing
 * re-evaluates whether Next is enabled. Pressing Next validates every field, hands the entered
 * values to the view model, and then navigates to the summary.
 */
package de.galsator.oneWidgetAnyline.ui.screens.info

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.databinding.FragmentAnylineAdditionalInfoBinding
import de.galsator.oneWidgetAnyline.databinding.ViewAnylineContactDataBinding
import de.galsator.oneWidgetAnyline.domain.states.ContactDataViewState
import de.galsator.oneWidgetAnyline.ui.screens.info.model.Contact
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineViewModel
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AdditionalInfoFragment : Fragment(R.layout.fragment_anyline_additional_info) {
    private val binding by viewBinding(FragmentAnylineAdditionalInfoBinding::bind)

    private val mainViewModel: MainAnylineViewModel by activityViewModel()
    /**
     * Filled only by createOneTextInputLayout, so its order matches the configured contacts list.
     */
    private val contactsInputList: MutableList<OneTextInputLayout> = mutableListOf()
    /**
     * Re-read from the view model on every access, so it is null whenever the widget config or its
     * contact section is missing.
     */
    private val contactsScreenConfigs
        get() = mainViewModel.widgetConfigValues?.contactDataConfigs
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is assigned only when the host implements the interface, and onViewCreated
        // relies on it being set.
        if (context is ToolbarTitleChangeListener) onToolbarTitleChangeListener =
            context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onToolbarTitleChangeListener.onToolbarTitleChanged(
            contactsScreenConfigs?.navBarTitle ?: ""
        )
        setupView()
        setupListeners()
    }

    private fun setupView() {
        // A null or empty policy hides the policy text entirely.
        binding.fragmentAnylineAdditionalInfoPolicy.isGone =
            contactsScreenConfigs?.contactDataPolicy.isNullOrEmpty()
        binding.fragmentAnylineAdditionalInfoPolicy.text =
            contactsScreenConfigs?.contactDataPolicy
        binding.fragmentAnylineAdditionalInfoTitle.text = contactsScreenConfigs?.title

        contactsInputList.clear()
        with(binding.fragmentAnylineAdditionalInfoContactsContainer) {
            contactsScreenConfigs?.contactsList?.forEach {
                addView(createOneTextInputLayout(it))
            }
        }
    }

    private fun setupListeners() {
        with(binding.fragmentAnylineAdditionalInfoNext) {
            // Starts disabled unless every field is optional, because no field holds text yet.
            // onTextChanged decides its state from then on.
            isEnabled = isInputNotBlacked(contactsInputList)
            setOnClickListener {
                // all stops at the first invalid field, so error text is set only on fields up to
                // and including that one.
                if (contactsInputList.all { contactsDataInput ->
                        contactsDataInput.isValid()
                    }) {
                    mainViewModel.onUserInfoEntered(getContactsData())
                    findNavController().navigate(
                        AdditionalInfoFragmentDirections.additionalInfoToSummary()
                    )
                }
            }
        }
    }

    private fun getContactsData(): List<ContactDataViewState> {
        // Missing tags or text become empty strings. The image stays nullable.
        return contactsInputList.map { layout ->
            ContactDataViewState(
                (layout.editText?.tag as? Contact)?.value ?: "",
                layout.editText?.text?.toString() ?: "",
                (layout.editText?.tag as? Contact)?.image
            )
        }
    }

    // True when every mandatory input field contains some text; optional fields may stay empty.
    private fun isInputNotBlacked(layouts: List<OneTextInputLayout>) =
        layouts.all { (it.editText?.tag as? Contact)?.isOptional == true || it.editText?.text?.toString()?.isNotEmpty() == true }

    private fun OneTextInputLayout.isValid(): Boolean {
        // Optional fields pass without any check and keep whatever error they already had.
        if ((editText?.tag as? Contact)?.isOptional == true) return true
        val input = this.editText
        // Only fields whose inputType equals exactly the text email type are pattern-checked. For
        // example, "abc" fails for lacking an @, which sets the error string. Every other field
        // gets a null error.
        setError(
            when {
                (input?.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) && !Patterns.EMAIL_ADDRESS.matcher(
                    input.text?.toString().orEmpty()
                ).matches() -> getString(R.string.anyline_email_validation_error)

                else -> null
            }
        )
        // Validity is read back from the error that was just set.
        return error == null
    }

    private fun createOneTextInputLayout(contact: Contact): View {
        val contactDataInputBinding =
            ViewAnylineContactDataBinding.inflate(layoutInflater, null, false)
        contactDataInputBinding.oneTextInputLayout.hint = contact.value
        with(contactDataInputBinding.oneTextInputEditText) {
            // The Contact stored as the tag is how isValid and getContactsData later recover the
            // field's metadata.
            tag = contact
            inputType = contact.inputType
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Called on every keystroke, so the button state tracks the text live.
                    onTextChanged(contactDataInputBinding.oneTextInputLayout)
                }

            })
        }
        contactsInputList.add(contactDataInputBinding.oneTextInputLayout)
        return contactDataInputBinding.root
    }

    private fun onTextChanged(
        oneTextInputLayout: OneTextInputLayout,
    ) {
        // Every mandatory field counts, optional ones do not. With three mandatory fields and two
        // filled, Next stays disabled until the third receives text.
        binding.fragmentAnylineAdditionalInfoNext.isEnabled =
            isInputNotBlacked(contactsInputList)
        // A stale validation error is cleared as soon as the user edits that field.
        oneTextInputLayout.error = null
    }
}
