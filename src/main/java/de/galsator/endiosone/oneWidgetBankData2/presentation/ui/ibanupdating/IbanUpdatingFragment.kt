/*
 * Runs the save of an edited IBAN as soon as its view exists and navigates to wherever the view
 * model sends it. It first copies the isOldIbanEmpty argument into the view model, then observes
 * the view model's events, then starts the save with the main view model's tile widget config and
 * the other navigation arguments. Only NavigateTo events are acted on; every save outcome arrives
 * as one.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.ibanupdating

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class IbanUpdatingFragment :
    BaseFragment(R.layout.css_bank_data_fragment_edit_iban_updating) {

    private val args: IbanUpdatingFragmentArgs by navArgs()
    private val ibanUpdatingViewModel: IbanUpdatingViewModel by viewModel()

    override val toolBarTitle: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before saveEditIban runs, because the success analytics label is chosen
        // from this flag.
        ibanUpdatingViewModel.isOldIbanEmpty = args.isOldIbanEmpty
        checkEditIbanStatus()
        saveEditIban()
    }

    private fun saveEditIban() {
        // If no tile widget config is present, no save starts and no event is posted, so the
        // screen stays as it is.
        mainViewModel.tileWidgetConfig?.let { bankConfigValues ->
            ibanUpdatingViewModel.saveEditedIban(
                bankConfigValues,
                args.iban,
                args.ibanType,
                args.group,
                args.useIbanForBoth
            )
        }
    }

    private fun checkEditIbanStatus() {
        ibanUpdatingViewModel.viewEvents().observe(viewLifecycleOwner) {
            // Other event kinds are ignored on purpose.
            when (it) {
                is StatefulViewModel.ViewEvent.NavigateTo -> {
                    findNavController().navigate(it.navDirection)
                }
                else -> {

                }
            }
        }
    }
}
