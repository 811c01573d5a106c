/*
 * Lists every contract of an item as stacked icon rows inside a card. The constructor shows the
 * dynamic contracts container and hides the fixed two-row container. Each bind rebuilds that
 * container with one row per contract, using the tariff name as header, a subtitle from
 * getSubtitle and the contract's own drawable. The showContracts flag decides whether contract
 * numbers appear in the subtitles.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataViewContractListItemBinding
import de.galsator.endiosone.oneWidgetBankData2.domain.models.ContractModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.ContractListModel

class ContractItemViewHolderContract(
    private val binding: CssBankDataViewContractListItemBinding,
    private val showContracts: Boolean
) : BaseItemViewHolder<ContractListModel>(binding.root) {

    init {
        styles.view.groupBackgroundStyle.applyTo(binding.root)
        binding.titleSectionTextView.setTextColorForAppBackground()

        binding.containerContractsLinearLayout.visibility = View.VISIBLE
        binding.containerLinearLayout.visibility = View.GONE
    }

    override fun bindData(contractListModel: ContractListModel) {
        addAllContracts(contractListModel)
    }

    private fun addAllContracts(currentData: ContractListModel) {
        // With no contracts the rows are cleared, the section title is hidden and the method
        // stops.
        if (currentData.contractList.isEmpty()) {
            binding.containerContractsLinearLayout.removeAllViews()
            binding.titleSectionTextView.visibility = View.GONE
            return
        }
        binding.titleSectionTextView.visibility = View.VISIBLE

        // Holders are recycled, so rows from an earlier bind must be cleared or they would pile
        // up.
        binding.containerContractsLinearLayout.removeAllViews()
        currentData.contractList.forEachIndexed { index, contractModel ->
            val infoRow = OneItemInfoRowView(context = getContext())
            // Every row but the last gets a divider: with three contracts, indices 0 and 1 show
            // one and index 2 does not.
            val displayDivider = (index + 1) < currentData.contractList.size

            infoRow.setup(
                viewState = OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(
                        header = contractModel.tariff.name.orEmpty(),
                        subHeader = getSubtitle(contractModel)
                    ),
                    iconViewState =
                    OneItemInfoIconViewState(
                        iconDrawable = ContextCompat.getDrawable(
                            getContext(),
                            contractModel.getDrawableRes()
                        ),
                        tintIconBackground = true
                    ),
                    hasDivider = displayDivider
                )
            )

            binding.containerContractsLinearLayout.addView(infoRow)
        }
    }

    /**
     * With showContracts off only the label is shown; otherwise a non-empty number is appended, so
     * label Strom and number 123 give Strom · 123, and a null label becomes empty.
     */
    private fun getSubtitle(contractModel: ContractModel) =
        if (!showContracts) {
            contractModel.label.orEmpty()
        } else {
            val label = contractModel.label.orEmpty()
            val contractNumber = contractModel.contractNumber
                ?.takeIf { it.isNotEmpty() }
                ?.let { " · ${contractModel.contractNumber}" }
                .orEmpty()
            "$label$contractNumber"
        }
}
