/*
 * Downloads a ticket's PDF into a file under a given root directory and returns that file as a
 * DomainResult. The target path comes from the ticket's getFile extension and the source from its
 * url. The injected OkHttpClient and coroutine context provider are passed straight through to
 * OneMediaPdfUtility.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.oneWidgetDipkoPool.domain.extensions.asDomainResult
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.core.BaseDispatcherIoUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.getFile
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketDataModel
import java.io.File
import okhttp3.OkHttpClient

class GenerateLinkAndDownloadTicketPdfUseCase(
    private val okHttpClient: OkHttpClient,
    private val coroutineContextProvider: CoroutineContextProvider
) : BaseDispatcherIoUseCase<GenerateLinkAndDownloadTicketPdfUseCase.Params, File>() {

    class Params(
        val ticket: TicketDataModel,
        val root: File
    )

    override suspend fun run(params: Params): DomainResult<File> {
        val file = params.ticket.getFile(root = params.root)
        val url = params.ticket.url
        /**
         * The utility's OneResult is converted with asDomainResult, so a failed download surfaces
         * as DomainResult.Error with its throwable and message.
         */
        return OneMediaPdfUtility.downloadAndSaveToStorage(
            contextProvider = coroutineContextProvider,
            okHttpClient = okHttpClient,
            pdfFile = file,
            downloadLink = url
        ).asDomainResult()
    }

}
