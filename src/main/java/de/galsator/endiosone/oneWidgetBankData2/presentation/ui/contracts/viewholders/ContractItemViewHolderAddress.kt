/*
 * Shows the customer's address as one icon row in a contract list card. The constructor switches
 * the layout to the fixed-row container and hides the dynamic contracts container. Each bind then
 * hides the second row and shows or hides the title and first row depending on whether the address
 * is blank. Finally it fills the first row with a header, the address text and an address icon.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataViewContractListItemBinding
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.ContractListModel

class ContractItemViewHolderAddress(
    private val binding: CssBankDataViewContractListItemBinding
) : BaseItemViewHolder<ContractListModel>(binding.root) {

    init {
        styles.view.groupBackgroundStyle.applyTo(binding.root)
        binding.titleSectionTextView.setTextColorForAppBackground()
        binding.containerContractsLinearLayout.visibility = View.GONE
        binding.containerLinearLayout.visibility = View.VISIBLE
    }

    override fun bindData(data: ContractListModel) {
        with(binding) {
            // Only one row is used for the address, so the second row is hidden again on every
            // bind.
            secondLineOneItemInfoRowView.visibility = View.GONE
            val addressLabel = data.address
            // A blank address hides both the section title and the row, though the row is still
            // filled below.
            val isAddressAvailable = addressLabel.isNotBlank()
            with(titleSectionTextView) {
                visibleOrGone(isAddressAvailable)
                text = context.getString(R.string.css_bank_data_address)
            }

            firstLineOneItemInfoRowView.visibleOrGone(isAddressAvailable)
            setupAddress(
                firstLineOneItemInfoRowView,
                addressLabel
            )
        }
    }

    /**
     * Builds the row state with a fixed header string, the address as subtitle, an address icon
     * and no divider.
     */
    private fun setupAddress(view: OneItemInfoRowView, addressLabel: String) {
        val addressInfoViewState =
            OneItemInfoRowViewState(
                headerState =
                OneHeaderViewState(
                    header = view.context.getString(R.string.css_bank_data_address),
                    subHeader = addressLabel
                ),
                iconViewState = OneItemInfoIconViewState(
                    iconDrawable = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.ic_address_info
                    ),
                    tintIconBackground = true
                ),
                hasDivider = false
            )
        view.setup(addressInfoViewState)
    }
}
