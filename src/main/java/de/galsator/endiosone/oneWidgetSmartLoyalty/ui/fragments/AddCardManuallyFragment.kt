/*
 * Manual entry of a loyalty card: card number and password. Every change goes to
 * AddCardManuallyViewModel, whose state enables the submit button once both are filled; submitting
 * hands the two values to the add-card result screen, which has the backend verify them. The scan
 * button switches to scanning the card instead.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetSmartLoyalty.R
import de.galsator.endiosone.oneWidgetSmartLoyalty.databinding.FragmentSmartLoyaltyAddCardManuallyBinding
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.AddCardManuallyState
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.AddCardManuallyViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.setToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddCardManuallyFragment : BaseFragment<AddCardManuallyState, AddCardManuallyViewModel>(
    R.layout.fragment_smart_loyalty_add_card_manually
) {

    private val binding by viewBinding(FragmentSmartLoyaltyAddCardManuallyBinding::bind)

    override val viewModel: AddCardManuallyViewModel by viewModel { parametersOf(widgetId) }

    private val cardNumber get() = binding.smartLoyaltyAddCardManuallyTextCardNumber.text?.toString().orEmpty().trim()
    private val password get() = binding.smartLoyaltyAddCardManuallyTextPassword.text?.toString().orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            smartLoyaltyAddCardManuallyTextCardNumber.doAfterTextChanged { viewModel.onFormChanged(cardNumber, password) }
            smartLoyaltyAddCardManuallyTextPassword.doAfterTextChanged { viewModel.onFormChanged(cardNumber, password) }
            smartLoyaltyAddCardManuallyScanButton.setOnClickListener { viewModel.onScanCardButtonClicked() }
            smartLoyaltyAddCardManuallySubmitButton.setOnClickListener {
                viewModel.onSubmitButtonClicked(cardNumber, password)
            }
        }
    }

    override fun onSuccessState(state: AddCardManuallyState) = with(binding) {
        setToolbar(state.title)
        smartLoyaltyAddCardManuallyHeadline.text = state.headline
        smartLoyaltyAddCardManuallyDescription.text = state.description
        smartLoyaltyAddCardManuallySubmitButton.isEnabled = state.submitButtonEnabled
    }
}
