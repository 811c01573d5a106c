/*
 * Writes an invoice's PDF into the app cache directory and reports the written file as a
 * DomainResult. The target file comes from getFile on the cache directory. Inline content is saved
 * directly; otherwise the download link is fetched with the shared OkHttpClient. A missing
 * invoice, a missing invoiceFile, or neither source all collapse into one localized "no file
 * provided" error.
 */
package de.galsator.endiosone.oneWidgetInvoices2.domain.usecases

import android.app.Application
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.oneWidgetInvoices2.R
import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.Invoice
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.getFile
import okhttp3.OkHttpClient
import java.io.File

class LoadAndSavePdfToStorageUseCase(
    private val application: Application,
    private val okHttpClient: OkHttpClient,
    private val coroutineContextProvider: CoroutineContextProvider,
) {

    /**
     * Read once at construction, so every run writes under the same cache directory.
     */
    private val invoicesCacheDir = application.cacheDir

    suspend fun run(
        invoice: Invoice?,
    ): DomainResult<File> {
        val pdfToStorageResult: OneResult<File>? = if (invoice != null) {
            // The target path is computed before any source is checked, so it is derived even when
            // nothing gets written.
            val file = invoice.getFile(invoicesCacheDir)
            invoice.invoiceFile?.let {
                val (content, downloadLink) = it.content to it.downloadLink
                // Inline base64 content takes precedence over the download link
                when {
                    !content.isNullOrEmpty() -> {
                        OneMediaPdfUtility.saveToStorage(
                            contextProvider = coroutineContextProvider,
                            pdfFile = file,
                            content = content,
                        )
                    }

                    !downloadLink.isNullOrEmpty() -> {
                        OneMediaPdfUtility.downloadAndSaveToStorage(
                            contextProvider = coroutineContextProvider,
                            okHttpClient = okHttpClient,
                            pdfFile = file,
                            downloadLink = downloadLink,
                        )
                    }

                    else -> null
                }
            }
        } else {
            null
        }

        // A null from any earlier branch is replaced by the localized error, so the when only sees
        // Success or Error. An Error passes its throwable and message over unchanged.
        return when (val result = pdfToStorageResult ?: OneResult.Error(
            message = application.getString(R.string.invoice2_no_file_provided),
        )) {
            is OneResult.Success -> DomainResult.Success(result.data)
            is OneResult.Error -> DomainResult.Error(throwable = result.throwable, message = result.message)
        }
    }
}
