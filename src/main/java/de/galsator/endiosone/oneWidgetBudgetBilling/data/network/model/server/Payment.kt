/*
 * Gson model of one billing payment, plus the view helpers a list adapter needs. The date is read
 * from either "date" or "dueDate". DIFF_CALLBACK lets DiffUtil match rows by date and amount. The
 * derived properties turn raw fields into display text and a status enum that holds an icon and a
 * label.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.utils.formatToCurrency
import java.text.SimpleDateFormat
import java.util.Locale

data class Payment(
    @SerializedName("date", alternate = ["dueDate"])
    val date: Long?,
    @SerializedName("amount")
    val amount: Float?,
    @SerializedName("paymentStatus")
    val paymentStatusId: String?
) {

    companion object {
        /**
         * Two payments are the same row when date and amount match, and unchanged only when every
         * field, status included, is equal. A status change therefore redraws the row in place.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Payment> =
            object : DiffUtil.ItemCallback<Payment>() {
                override fun areItemsTheSame(oldItem: Payment, newItem: Payment): Boolean {
                    return oldItem.compareByDateAndAmount(newItem)
                }

                override fun areContentsTheSame(oldItem: Payment, newItem: Payment): Boolean {
                    return oldItem == newItem
                }
            }

        /**
         * Status ids from the server must match these strings exactly, including case.
         */
        private const val STATUS_ID_PAID = "PAID"
        private const val STATUS_ID_OVERDUE = "OVERDUE"
        private const val STATUS_ID_OPEN = "OPEN"
        private const val STATUS_ID_LOCKED = "LOCKED"
    }

    /**
     * Pairs each status with its icon and label resources, so one lookup gives the UI both.
     */
    enum class PaymentStatus(
        @DrawableRes val drawableRes: Int,
        @StringRes val stringRes: Int
    ) {
        STATUS_PAID(R.drawable.ic_checkmark_small, R.string.one_budget_billing_paid),
        STATUS_OVERDUE(R.drawable.ic_exlamation_mark_small, R.string.one_budget_billing_overdue),
        STATUS_OPEN(R.drawable.ic_flag_small, R.string.one_budget_billing_open),
        STATUS_LOCKED(R.drawable.ic_lock_small, R.string.one_budget_billing_locked)
    }

    /**
     * Null when no amount was sent, so the UI must handle a missing price.
     */
    val formattedPrice: String?
        get() = amount?.let { it.formatToCurrency() }

    val formattedDate: String?
        get() = date?.let {
            // The Long is formatted as epoch milliseconds, in German medium style, with a new
            // formatter built on every read.
            SimpleDateFormat.getDateInstance(
                SimpleDateFormat.MEDIUM,
                Locale.GERMAN
            ).format(it)
        }

    val paymentStatus: PaymentStatus?
        get() = when (paymentStatusId) {
            STATUS_ID_PAID -> PaymentStatus.STATUS_PAID
            STATUS_ID_OVERDUE -> PaymentStatus.STATUS_OVERDUE
            STATUS_ID_OPEN -> PaymentStatus.STATUS_OPEN
            STATUS_ID_LOCKED -> PaymentStatus.STATUS_LOCKED
            else -> null
        }

    /**
     * Two null dates or two null amounts count as equal. Amounts are compared as exact Float
     * values.
     */
    fun compareByDateAndAmount(payment: Payment): Boolean =
        date == payment.date && amount == payment.amount
}
