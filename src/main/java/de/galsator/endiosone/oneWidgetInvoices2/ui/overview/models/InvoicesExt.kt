/*
 * Extension helpers that give an invoice a display title and a local PDF file path.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models

import android.content.Context
import de.galsator.endiosone.oneWidgetInvoices2.R
import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.Invoice
import java.io.File
import java.util.Calendar
import java.util.Locale

fun Invoice.getInvoiceTitle(context: Context): String {
    Calendar.getInstance().apply { this.timeInMillis = invoiceDate }
    // Only the exact strings "FINAL" and "INTERIM" get their own titles. Any other type, including
    // lowercase forms, gets the generic title.
    return when (type) {
        "FINAL" -> {
            context.getString(R.string.invoices2_title_final)
        }
        "INTERIM" -> {
            context.getString(R.string.invoices2_title_interim)
        }
        else -> {
            context.getString(R.string.invoices2_title_other)
        }
    }
}

/**
 * File(...).name keeps only the last path segment of the formatted name. For example, invoiceName
 * "A" and invoiceDate 123 give "<root>/invoices/A_123.pdf".
 */
fun Invoice.getFile(root: File): File =
    File("$root/invoices/${File(String.format(Locale.GERMAN,"%s_%d.pdf", invoiceName, invoiceDate)).name}")
