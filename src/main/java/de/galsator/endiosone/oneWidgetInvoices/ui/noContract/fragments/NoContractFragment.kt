/*
 * Fills the no-contract screen from the tile widget configuration held in the shared
 * MainViewModel. The title, image, subtitle, description and button text come from that config,
 * and the host activity's title is set from its tile data.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.noContract.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetInvoices.R
import de.galsator.endiosone.oneWidgetInvoices.databinding.FragmentInvoicesNoContractBinding
import de.galsator.endiosone.oneWidgetInvoices.ui.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NoContractFragment : Fragment(R.layout.fragment_invoices_no_contract) {

    private val binding by viewBinding(FragmentInvoicesNoContractBinding::bind)
    /**
     * Scoped to the activity, so this fragment reads the same MainViewModel instance as the
     * activity and its other fragments.
     */
    private val viewModel: MainViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no config, the views keep their layout defaults and the activity title is left
        // unchanged.
        viewModel.tileWidgetConfig?.let {
            with(binding) {
                fragmentInvoicesNoContractTitle.setText(it.noContractTitle)
                fragmentInvoicesNoContractImage.load(it.noContractImage)
                fragmentInvoicesNoContractSubtitle.setText(it.noContractSubtitle)
                fragmentInvoicesNoContractDescription.setText(it.noContractDescription)
                fragmentInvoicesNoContractButton.setText(it.noContractButton)
            }
            requireActivity().title = it.tileData.title
        }
    }
}
