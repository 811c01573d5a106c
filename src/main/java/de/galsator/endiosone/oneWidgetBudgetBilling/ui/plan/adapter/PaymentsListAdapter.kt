/*
 * Lists the payments of a budget billing plan, one PaymentViewHolder row each; a tap on a row's
 * status icon is handed to onStatusClicked with the tapped view and its payment.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.Payment
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingItemPaymentBinding

internal class PaymentsListAdapter(
    private val onStatusClicked: (View, Payment) -> Unit,
) : ListAdapter<Payment, PaymentViewHolder>(Payment.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder =
        PaymentViewHolder(BudgetBillingItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bind(getItem(position), onStatusClicked)
    }
}
