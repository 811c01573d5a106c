/*
 * Feeds a list of ContractListModel rows into a RecyclerView, where each row's type picks one of
 * four view holder classes. getItemViewType hands out the type's enum ordinal, onCreateViewHolder
 * maps that ordinal back to a holder built on the same inflated list item binding, and
 * onBindViewHolder passes the row to bindData. addData swaps in a whole new list and redraws every
 * row.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataViewContractListItemBinding
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.ContractListModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders.BaseItemViewHolder
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders.ContractItemViewHolderAddress
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders.ContractItemViewHolderContract
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders.ContractItemViewHolderPaybackBankData
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewholders.ContractItemViewHolderPaymentBankData

/**
 * onEditIbanBankClick defaults to null and only reaches the two bank data holders, while
 * showContracts only reaches the contract holder.
 */
class ContractAdapter(
    private val onEditIbanBankClick: ((TypesItemListModel, String) -> Unit)? = null,
    private val showContracts: Boolean
) : RecyclerView.Adapter<BaseItemViewHolder<ContractListModel>>() {

    /**
     * The adapter keeps its own list, so addAll copies the caller's element references and later
     * changes to the caller's list don't show up here.
     */
    private val data: ArrayList<ContractListModel> = ArrayList()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemViewHolder<ContractListModel> {
        val binding: CssBankDataViewContractListItemBinding =
            CssBankDataViewContractListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        // Any view type other than CONTRACT, ADDRESS or PAYMENT_BANK_DATA falls to the payback
        // holder, so ordinal 3 (PAYBACK_BANK_DATA) lands in the else branch.
        return if (viewType == TypesItemListModel.CONTRACT.ordinal) {
            ContractItemViewHolderContract(binding, this.showContracts)
        } else if (viewType == TypesItemListModel.ADDRESS.ordinal) {
            ContractItemViewHolderAddress(binding)
        } else if (viewType == TypesItemListModel.PAYMENT_BANK_DATA.ordinal) {
            ContractItemViewHolderPaymentBankData(binding, this.onEditIbanBankClick)
        } else {
            ContractItemViewHolderPaybackBankData(binding, this.onEditIbanBankClick)
        }
    }

    /**
     * Both this method and onCreateViewHolder use ordinals, so reordering TypesItemListModel keeps
     * them in step.
     */
    override fun getItemViewType(position: Int): Int {
        return this.data.get(position).type.ordinal
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<ContractListModel>, position: Int) {
        val theItem: ContractListModel = this.data[position]
        holder.bindData(theItem)
    }

    /**
     * Clearing first replaces the rows instead of appending, so an empty list empties the view.
     * notifyDataSetChanged then rebinds every row.
     */
    fun addData(arrayContractListModel: List<ContractListModel>) {
        this.data.clear()
        this.data.addAll(arrayContractListModel)
        notifyDataSetChanged()
    }
}
