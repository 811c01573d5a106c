/*
 * Shows the payback bank details of a contract list item under a shared section title, as up to
 * two rows: the bank name and a masked IBAN. The constructor styles both rows and shows the fixed
 * two-row container. bindData decides for each item which rows appear and whether the IBAN row
 * offers editing. When editing is allowed, the row's right placeholder gets a forward arrow, and a
 * click sends the item type and the full IBAN to onEditIbanBankClick, if one was given.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.setBackgroundColorFilter
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataViewContractListItemBinding
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.OneInfoRowImageForwardView
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.ContractListModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel

class ContractItemViewHolderPaybackBankData(
    private val binding: CssBankDataViewContractListItemBinding,
    private val onEditIbanBankClick: ((TypesItemListModel, String) -> Unit)? = null,
) : BaseItemViewHolder<ContractListModel>(binding.root) {

    init {
        styles.view.groupBackgroundStyle.applyTo(binding.root)
        with(binding) {
            // Dividers use the group's solid background color made semi-transparent, or plain
            // black when no solid color can be read.
            val backgroundColor =
                getViewGroupBackgroundSolidColor()?.let { color ->
                    color.toSemiTransparentColor()
                } ?: Color.BLACK

            with(titleSectionTextView) {
                setTextColorForAppBackground()
            }
            // Both rows get the secondary color on their icons and text colors suited to the app
            // background, once per holder rather than per bind.
            with(firstLineOneItemInfoRowView) {
                iconView.setBackgroundColorFilter(secondaryColor)
                divider.setBackgroundColor(backgroundColor)
                headerView.setTextColorForAppBackground()
            }
            with(secondLineOneItemInfoRowView) {
                headerView.setTextColorForAppBackground()
                iconView.setBackgroundColorFilter(secondaryColor)
                divider.setBackgroundColor(backgroundColor)
            }
        }
        // Only the two fixed rows are used here, so the dynamic contracts container stays hidden.
        binding.containerContractsLinearLayout.visibility = View.GONE
        binding.containerLinearLayout.visibility = View.VISIBLE
    }

    override fun bindData(data: ContractListModel) {
        with(binding) {
            val isBankNameAvailable = data.namePaybackBank.isNotBlank()
            // The IBAN row needs both the paymentBackAvailable flag and a non-blank IBAN; a bank
            // name alone still shows its own row.
            val isPaybackIbanAvailable =
                data.paymentBackAvailable && data.ibanPaybackBank.isNotBlank()
            with(titleSectionTextView) {
                // The title appears when at least one of the two rows will be shown.
                val isSectionVisible = isBankNameAvailable || isPaybackIbanAvailable
                visibleOrGone(isSectionVisible)
                if (isSectionVisible) {
                    text = context.getString(R.string.css_bank_data_payback)
                }
            }

            firstLineOneItemInfoRowView.visibleOrGone(isBankNameAvailable)
            if (isBankNameAvailable) {
                firstLineOneItemInfoRowView.setupBankName(
                    data.namePaybackBank
                )
            }

            secondLineOneItemInfoRowView.visibleOrGone(isPaybackIbanAvailable)
            if (isPaybackIbanAvailable) {
                // Editing needs both availability flags and a writable payback entry; for example,
                // a read-only entry shows the masked IBAN but skips the arrow and click setup.
                val editIbanIsVisible =
                    data.paymentBankAvailable && data.paymentBackAvailable && !data.paymentBackReadOnly

                secondLineOneItemInfoRowView.setupPaybackBank(
                    data,
                    editIbanIsVisible = editIbanIsVisible
                )
            }
        }
    }

    /**
     * Fills the row with the masked IBAN and adds the forward arrow and the click handler only
     * when editing is allowed.
     */
    private fun OneItemInfoRowView.setupPaybackBank(
        contract: ContractListModel,
        editIbanIsVisible: Boolean
    ) {
        val ibanInfoViewState =
            OneItemInfoRowViewState(
                headerState = OneHeaderViewState(
                    header = context.getString(R.string.css_bank_data_iban),
                    subHeader = contract.ibanPaybackBank.hideIban()
                ),
                iconViewState = OneItemInfoIconViewState(
                    iconDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_iban_card
                    ),
                    tintIconBackground = true
                ),
                hasDivider = false
            )
        setup(ibanInfoViewState)

        if (editIbanIsVisible) {
            // Clearing the placeholder first keeps a rebind from adding a second arrow.
            val viewToRemove = placeholderRight
            val view = OneInfoRowImageForwardView(viewToRemove.context)
            viewToRemove.apply {
                removeAllViews()
                addView(view)
                visible()
            }
            // The callback gets the unmasked IBAN, while the row displays only the hidden form;
            // with no callback the click does nothing.
            setOnClickListener {
                onEditIbanBankClick?.invoke(
                    TypesItemListModel.PAYBACK_BANK_DATA,
                    contract.ibanPaybackBank
                )
            }
        } else {
            setOnClickListener(null)
            isClickable = false
        }
    }

    /**
     * Fills the row with a fixed bank name header, the given name and a bank icon.
     */
    private fun OneItemInfoRowView.setupBankName(bankName: String) {
        val bankInfoViewState =
            OneItemInfoRowViewState(
                headerState = OneHeaderViewState(
                    header = context.getString(R.string.css_bank_data_bank_name),
                    subHeader = bankName
                ),
                iconViewState = OneItemInfoIconViewState(
                    iconDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_iban_info
                    ),
                    tintIconBackground = true
                )
            )
        setup(bankInfoViewState)
    }
}
