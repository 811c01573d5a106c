/*
 * Helpers that turn an Invoice into what the invoice list shows: a cached PDF file, a German
 * medium-style date label and a type title carrying the invoice's year. saveToStorage picks the
 * PDF source and takes its target path from getFile, so both branches write to the same place.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.extensions

import android.content.Context
import android.content.res.Resources
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.oneWidgetInvoices.R
import de.galsator.one.erpconnector.responses.Invoice
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.OkHttpClient

/**
 * Inline Base64 content wins over the download link; the link is used only when content is null or
 * empty, and with neither the result is an error value instead of an exception.
 */
internal suspend fun Invoice.saveToStorage(
    root: File,
    coroutineContextProvider: CoroutineContextProvider,
    okHttpClient: OkHttpClient
): OneResult<File> = when {
    // invoice file has ready content
    !invoicePdf?.content.isNullOrEmpty() -> OneMediaPdfUtility.saveToStorage(
        coroutineContextProvider,
        pdfFile = getFile(root),
        content = invoicePdf?.content.orEmpty()
    )

    // invoice has only download url provided, try to download file and save it to storage
    !invoicePdf?.downloadLink.isNullOrEmpty() -> OneMediaPdfUtility.downloadAndSaveToStorage(
        coroutineContextProvider,
        okHttpClient,
        pdfFile = getFile(root),
        downloadLink = invoicePdf?.downloadLink.orEmpty()
    )

    // all vars are empty (null, etc..)
    else -> OneResult.Error(message = "No file provided both content and downloadLink are either null or empty")
}

internal fun Invoice.getFile(root: File): File {
    // invoiceDate is written as a plain number, so productName "Gas" with invoiceDate 1234 gives
    // root/invoices/Gas_1234.pdf; invoices sharing product and date share one file.
    val fileName = String.format(Locale.GERMAN, "%s_%d.pdf", productName, invoiceDate)
    return File("$root/invoices/$fileName")
}

// extensions
internal fun Invoice.getDateString(): String =
    SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN)
        .format(Date(invoiceDate))

internal fun Invoice.getDateFormatted(resources: Resources) =
    resources.getString(R.string.invoices_date_format, getDateString())

internal fun Invoice.getType(context: Context): String {
    // Calendar.getInstance uses the device's default time zone, so the year follows local time.
    val year = Calendar.getInstance().also { it.timeInMillis = invoiceDate }.get(Calendar.YEAR)

    // The match is exact and case-sensitive; every other type, including lowercase "final", gets
    // the generic title.
    return when (type) {
        TYPE_FINAL -> context.getString(R.string.invoice_type_final, year)
        TYPE_INTERIM -> context.getString(R.string.invoice_type_interim, year)

        else -> context.getString(R.string.invoice_type_other, year)
    }
}

private const val TYPE_FINAL = "FINAL"
private const val TYPE_INTERIM = "INTERIM"
