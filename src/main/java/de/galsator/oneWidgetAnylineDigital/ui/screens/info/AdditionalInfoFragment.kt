/*
 * Builds a contact-details form at runtime from the contact-data config held by the
 * activity-scoped MainAnylineDigitalViewModel and hands the entered values back to it. Each
 * configured contact becomes an inflated text input layout tagged with its Contact, followed by
 * one description view. Text watchers on mandatory fields keep a list of filled field names, and
 * the next button is enabled only when its size equals the configured mandatory count. Pressing
 * next first asks through SkipEmailDialog if the email field is blank; otherwise it stores the
 * non-empty fields in the view model and navigates to the summary.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.info

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.databinding.FragmentAnylineDigitalAdditionalInfoBinding
import de.galsator.oneWidgetAnylineDigital.domain.states.ContactDataViewState
import de.galsator.oneWidgetAnylineDigital.ui.config.page.contacts.Contact
import de.galsator.oneWidgetAnylineDigital.ui.screens.info.skipemail.SkipEmailDialog
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AdditionalInfoFragment : Fragment(R.layout.fragment_anyline_digital_additional_info) {

    private val binding by viewBinding(FragmentAnylineDigitalAdditionalInfoBinding::bind)

    /**
     * Holds the Contact.value of each mandatory field that currently has text, so two mandatory
     * contacts with the same value share one entry.
     */
    private val filledTexts = mutableListOf<String>()

    private val mainViewModel by activityViewModel<MainAnylineDigitalViewModel>()

    private val colors by inject<Colors.Common>()

    private val contactData
        get() = mainViewModel.widgetConfigValues?.contactData

    /**
     * With no contact data this is false, so the next button stays disabled.
     */
    private val filledTextsMatchesMandatoryContactsSize
        get() = contactData?.run { filledTexts.size == mandatoryContactsSize } ?: false

    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements ToolbarTitleChangeListener; otherwise
        // the lateinit property stays unset and reading it in onViewCreated throws.
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onToolbarTitleChangeListener.onToolbarTitleChanged(mainViewModel.widgetConfigValues?.toolbarTitle?.contactData.orEmpty())
        binding.fragmentAnylineDigitalAdditionalInfoTitle.apply {
            text = contactData?.title
            setTextColor(colors.primary)
        }

        filledTexts.clear()

        // Inputs are added in config order before the description view, so the description sits
        // below them in the container.
        contactData?.contacts?.forEach {
            createOneTextInputLayout(it)
        }

        binding.fragmentAnylineDigitalAdditionalInfoContactsContainer.addView(createDescriptionView())

        binding.fragmentAnylineDigitalAdditionalInfoPolicy.apply {
            text = contactData?.contactDataPolicy
            visibility = if (!contactData?.contactDataPolicy.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        binding.fragmentAnylineDigitalAdditionalInfoNext.apply {
            // Starts disabled; only the watchers attached to mandatory fields turn it on again.
            isEnabled = false
            setOnClickListener {
                if (isEmailEmpty()) {
                    showSkipEmailDialog()
                } else {
                    navigateToSummary()
                }
            }
        }
    }

    private fun applyStyle(layout: OneTextInputLayout, contact: Contact) {
        contact.let {
            val contactName = it.value
            layout.apply {
                setBoxStrokeColor(colors.primary)
                editText?.setTextColor(colors.primary)
                if (!it.isOptional) {
                    editText?.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // Any change to a field not yet listed adds its name, while removal
                            // happens only when a listed field becomes empty, e.g. typing "a" adds
                            // it and deleting back to "" removes it.
                            if (!filledTexts.contains(contactName)) {
                                filledTexts.add(contactName)
                            } else if (s.isNullOrEmpty()) {
                                filledTexts.remove(contactName)
                            }
                            // Recomputed after every change, e.g. with mandatoryContactsSize 2 and
                            // both mandatory names listed, the button becomes enabled.
                            binding.fragmentAnylineDigitalAdditionalInfoNext.isEnabled = filledTextsMatchesMandatoryContactsSize
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    })
                }
                hint = contactName
                // The hint uses the primary colour passed through withAlpha with
                // PRIMARY_COLOR_ALPHA, so it looks different from the entered text.
                setHintTextColor(ColorStateList.valueOf(colors.primary.withAlpha(PRIMARY_COLOR_ALPHA)))
            }
        }
    }

    private fun createDescriptionView(): View {
        // Inflated without a parent, so it is attached only when the caller adds it to the
        // container.
        return layoutInflater.inflate(R.layout.view_anyline_digital_addition_info_description, null).apply {
            findViewById<OneTextView>(R.id.fragment_anyline_digital_additional_info_subtitle).apply {
                text = contactData?.subtitle
            }
        }
    }

    private fun createOneTextInputLayout(contact: Contact) {
        // Only a root that is an OneTextInputLayout is styled and tagged, and getContactsData and
        // isEmailEmpty both find contacts through this tag.
        val view = layoutInflater.inflate(R.layout.view_anyline_digital_contact_data, null).apply {
            if (this is OneTextInputLayout) {
                applyStyle(this, contact)
                tag = contact
            }
        }
        binding.fragmentAnylineDigitalAdditionalInfoContactsContainer.addView(view)
    }

    private fun getContactsData(): List<ContactDataViewState> {
        // Walks the container children in order; the description view, empty fields and untagged
        // views are all dropped by mapNotNull.
        return binding.fragmentAnylineDigitalAdditionalInfoContactsContainer.children.toList().mapNotNull { view ->
            (view as? OneTextInputLayout)?.takeIf { it.editText?.text?.isNotEmpty() == true }?.run {
                val contact = tag as? Contact ?: return@run null
                ContactDataViewState(
                    name = contact.value,
                    value = editText?.text.toString(),
                    image = contact.image
                )
            }
        }
    }

    private fun navigateToSummary() {
        // Data is handed to the view model before navigating, so the summary can read it.
        mainViewModel.onUserInfoEntered(getContactsData())
        findNavController().navigate(AdditionalInfoFragmentDirections.additionalInfoToSummary())
    }

    private fun showSkipEmailDialog() {
        val skipEmailDialog = SkipEmailDialog()
        skipEmailDialog.setupListener(
            listener = object : SkipEmailDialog.CancelDialogListener {
                override fun onCancelNegativeClick() {
                    skipEmailDialog.dismiss()
                }

                // Confirming the skip dismisses the dialog and proceeds with the email field left
                // empty.
                override fun onCancelPositiveClick() {
                    skipEmailDialog.dismiss()
                    navigateToSummary()
                }
            }
        )
        // Shown on childFragmentManager, so the dialog belongs to this fragment rather than the
        // activity.
        skipEmailDialog.show(childFragmentManager, skipEmailDialog.tag)
    }

    private fun isEmailEmpty(): Boolean {
        // Only the first child whose tag looks like an email contact is checked; with no such
        // field the result is false and no dialog appears.
        return binding
            .fragmentAnylineDigitalAdditionalInfoContactsContainer.children
            .filter { view ->
                isEmail((view.tag as? Contact)?.value)
            }
            .firstOrNull()
            ?.let { view ->
                view is OneTextInputLayout && view.editText?.text.isNullOrEmpty()
            } ?: false
    }

    private fun isEmail(email: String?): Boolean {
        if (email.isNullOrEmpty()) {
            return false
        }
        // Spaces and hyphens are removed and the text is lowercased before matching, e.g. "E-Mail
        // Address" becomes "emailaddress", which contains "email".
        return email.replace(" ", "").replace("-", "").lowercase().contains("email")
    }

    companion object {
        private const val PRIMARY_COLOR_ALPHA = 153
    }
}
