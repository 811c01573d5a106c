/*
 * Provides PDF helpers: opening the PDF viewer activity and writing PDF bytes to a file, either
 * from Base64 text or from an HTTP download. Both save functions switch to the provider's io
 * dispatcher, create the file and its parent directories if missing, and overwrite its contents.
 * They return OneResult.Success with the same File, or OneResult.Error carrying the exception or a
 * message instead of throwing.
 */
package de.galsator.endiosone.foundation.pdf

import android.content.Context
import android.content.Intent
import android.util.Base64

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.internal.OneMediaPdfActivity

import java.io.File
import java.io.IOException

import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

object OneMediaPdfUtility {

    /**
     * Compared against the file extensions returned by getMimeType, not against full MIME types
     * such as application/pdf.
     */
    const val MIME_TYPE_PDF: String = "pdf"

    /**
     * Starts a new [OneMediaPdfActivity] to render the PDF view.
     * @param context A Context
     * @param intentParams See [IntentParams]
     */
    fun openPdf(context: Context, intentParams: IntentParams<PdfPageInfo>) {
        val intent = OneMediaPdfActivity.intent(context, intentParams)
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Decodes Base64 encoded String content and saves it into a PDF file
     * @param contextProvider Your coroutine context
     * @param pdfFile The file where you want to save the PDF in
     * @param content The base64 content of the PDF
     * @return A 'OneResult' representing the [pdfFile]
     */
    suspend fun saveToStorage(
        contextProvider: CoroutineContextProvider,
        pdfFile: File,
        content: String
    ): OneResult<File> {
        return withContext(contextProvider.io()) {
            return@withContext try {
                pdfFile.createFileIfNotExists()
                // outputStream() truncates an existing file, so the decoded bytes replace any
                // earlier content; malformed Base64 makes decode throw, which the catch turns into
                // an Error.
                pdfFile.outputStream().use { outputStream ->
                    outputStream.write(Base64.decode(content, Base64.DEFAULT))
                }
                OneResult.Success(pdfFile)
            } catch (e: Exception) {
                e.printStackTrace()
                OneResult.Error(e)
            }
        }
    }

    /**
     * Downloads a PDF from a URL and saves it to a file
     * @param contextProvider Your coroutine context
     * @param okHttpClient A reference to a [OkHttpClient] instance used for performing the file download request
     * @param pdfFile The file where you want to save the PDF to
     * @param downloadLink The link from where to download the PDF
     * @return A 'OneResult' representing the [pdfFile], can be an 'OneResult.Error' if something goes wrong
     */
    suspend fun downloadAndSaveToStorage(
        contextProvider: CoroutineContextProvider,
        okHttpClient: OkHttpClient,
        pdfFile: File,
        downloadLink: String
    ): OneResult<File> {
        return withContext(contextProvider.io()) {
            return@withContext try {
                // Perform file download request and get the response body
                val request = Request.Builder().url(downloadLink).build()
                // execute() blocks the calling thread until the response arrives, which is why
                // this runs on the io context; network failures throw and become an Error.
                val response = okHttpClient.newCall(request).execute()

                val responseBody = response.body
                val responseCode = response.code

                // Any non-2xx status, for example 404, closes the response and returns Error with
                // the message "Failed to download file: 404", leaving the file untouched.
                if (responseCode !in 200..299 || responseBody == null) {
                    response.close()
                    return@withContext OneResult.Error(message = "Failed to download file: $responseCode")
                }

                pdfFile.createFileIfNotExists()

                // Save file to storage, read and write bytes per [DEFAULT_BUFFER_SIZE]
                responseBody.byteStream().use { input ->
                    pdfFile.outputStream()
                        .use { output ->
                            input.copyTo(output)
                        }
                }
                response.close()

                OneResult.Success(pdfFile)
            } catch (e: Exception) {
                e.printStackTrace()
                OneResult.Error(e)
            }
        }
    }

    @Throws(IOException::class)
    private fun File.createFileIfNotExists() {
        if (!exists()) {
            val dirFile = parentFile
            dirFile?.mkdirs()
            createNewFile()
        }
    }
}
