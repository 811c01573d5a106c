/*
 * Renders the payment bank-data card of the contract list. The init block styles the card once per
 * holder, and bindData then decides for each ContractListModel which of the title, the bank-name
 * row and the IBAN row appear. The bank-name row needs only a non-blank name. The IBAN row also
 * needs paymentBankAvailable. If the IBAN is not read-only, its row gets a forward arrow and a
 * click listener that passes PAYMENT_BANK_DATA and the model's IBAN to the optional edit callback.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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

/**
 * onEditIbanBankClick defaults to null. In that case an editable IBAN row still shows its arrow
 * and takes clicks, but a click does nothing.
 */
internal class ContractItemViewHolderPaymentBankData(
    private val binding: CssBankDataViewContractListItemBinding,
    private val onEditIbanBankClick: (
        (
            typesItemListModel: TypesItemListModel,
            iban: String,
        ) -> Unit
    )? = null,
) : BaseItemViewHolder<ContractListModel>(binding.root) {
    init {
        with(binding) {
            styles.view.groupBackgroundStyle.applyTo(root)
            // Falls back to opaque black when the group background has no solid color. Both
            // info-row dividers below share this one value.
            val backgroundColorWithAlpha =
                getViewGroupBackgroundSolidColor()?.toSemiTransparentColor() ?: Color.BLACK

            titleSectionTextView.setTextColorForAppBackground()

            with(firstLineOneItemInfoRowView) {
                iconView.setBackgroundColorFilter(secondaryColor)
                divider.setBackgroundColor(backgroundColorWithAlpha)
                headerView.setTextColorForAppBackground()
            }

            with(secondLineOneItemInfoRowView) {
                headerView.setTextColorForAppBackground()
                iconView.setBackgroundColorFilter(secondaryColor)
                divider.setBackgroundColor(backgroundColorWithAlpha)
            }

            // Only containerLinearLayout holds this item's rows, so the contracts container of the
            // shared layout stays hidden for this holder.
            containerContractsLinearLayout.isVisible = false
            containerLinearLayout.isVisible = true
        }
    }

    override fun bindData(data: ContractListModel) {
        with(binding) {
            val existPaymentBank = data.namePaymentBank.isNotBlank()
            // For example, a model with a bank name and an IBAN but paymentBankAvailable false
            // gets the title and the bank-name row, with no IBAN row.
            val paymentValidIban = data.paymentBankAvailable && data.ibanPaymentBank.isNotBlank()

            val showTitle = existPaymentBank || paymentValidIban
            // Visibility is set on every bind, so a recycled holder does not keep rows from the
            // model it showed before.
            titleSectionTextView.visibleOrGone(showTitle)
            // The title text is the same fixed string resource whenever the title is visible.
            if (showTitle) {
                titleSectionTextView.text =
                    titleSectionTextView.context.getString(R.string.css_bank_data_payment)
            }

            firstLineOneItemInfoRowView.visibleOrGone(existPaymentBank)
            if (existPaymentBank) {
                firstLineOneItemInfoRowView.setupBankName(namePaymentBank = data.namePaymentBank)
            }

            secondLineOneItemInfoRowView.visibleOrGone(paymentValidIban)
            if (paymentValidIban) {
                // paymentBankAvailable is already true inside this branch, so only
                // paymentBankReadOnly decides whether editing is offered.
                val editIbanIsVisible = data.paymentBankAvailable && !data.paymentBankReadOnly
                secondLineOneItemInfoRowView.setupPaymentBank(data, editIbanIsVisible)
            }
        }
    }

    private fun OneItemInfoRowView.setupBankName(namePaymentBank: String) {
        this.setup(
            viewState =
                OneItemInfoRowViewState(
                    headerState =
                        OneHeaderViewState(
                            header = context.getString(R.string.css_bank_data_bank_name),
                            subHeader = namePaymentBank,
                        ),
                    iconViewState =
                        OneItemInfoIconViewState(
                            iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_iban_info),
                            tintIconBackground = false,
                        ),
                ),
        )
    }

    private fun OneItemInfoRowView.setupPaymentBank(
        contract: ContractListModel,
        editIbanIsVisible: Boolean,
    ) {
        this.setup(
            viewState =
                OneItemInfoRowViewState(
                    headerState =
                        OneHeaderViewState(
                            header = context.getString(R.string.css_bank_data_iban),
                            subHeader = contract.ibanPaymentBank.hideIban(),
                        ),
                    iconViewState =
                        OneItemInfoIconViewState(
                            iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_iban_card),
                            tintIconBackground = false,
                        ),
                ),
        )

        if (editIbanIsVisible) {
            this.placeholderRight.apply {
                // Clearing the placeholder first keeps repeated binds of a reused row from
                // stacking several forward arrows.
                removeAllViews()
                addView(
                    OneInfoRowImageForwardView(context),
                )

                visible()
            }

            // The whole row opens the IBAN editor
            setOnClickListener {
                // Passes contract.ibanPaymentBank as stored in the model, not the hideIban text
                // shown in the row's header.
                onEditIbanBankClick?.invoke(TypesItemListModel.PAYMENT_BANK_DATA, contract.ibanPaymentBank)
            }
        } else {
            setOnClickListener(null)
            isClickable = false
        }
    }
}
