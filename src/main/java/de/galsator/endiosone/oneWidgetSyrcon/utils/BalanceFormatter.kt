/*
 * Formats integer balances as German euro text.
 */
package de.galsator.endiosone.oneWidgetSyrcon.utils

import java.text.NumberFormat
import java.util.Locale

object BalanceFormatter {
    private const val HUNDRED = 100f

    fun formatBalance(balance: Int): String =
        runCatching {
            // Balance is read as hundredths, so 1234 gives 12,34 €; on any failure the raw integer
            // is returned.
            NumberFormat.getCurrencyInstance(Locale.GERMANY).format(balance / HUNDRED)
        }.getOrElse { return balance.toString() }
}
