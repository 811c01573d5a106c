/*
 * Opens a downloaded message attachment on the device. The MIME type comes from the file-name
 * extension: PDFs go to the shared in-app PDF viewer, and every other type goes to a system
 * chooser of external apps. Any file handed to an outside app is passed as a FileProvider content
 * URI that the receiver is allowed to read.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.utils

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import java.io.File

internal object FileUtil {
    private const val MIME_TYPE_PDF = "application/pdf"

    fun openFileByContent(
        contentFile: File?,
        context: Context,
        messageOpenLabel: String,
    ) {
        // The extension is the text after the last dot, so "report.pdf" gives "pdf", which maps to
        // "application/pdf". A name with no dot makes lastIndexOf return -1, and the whole name is
        // then used as the extension. A null file looks up "".
        val mimeType =
            MimeTypeMap
                .getSingleton()
                .getMimeTypeFromExtension(contentFile?.name?.substring(contentFile.name.lastIndexOf(".") + 1) ?: "")

        when (mimeType) {
            MIME_TYPE_PDF -> {
                OneMediaPdfUtility.openPdf(context, IntentParams(data = PdfPageInfo(file = contentFile)))
            }

            else -> {
                val openFileIntent =
                    Intent(Intent.ACTION_VIEW).apply {
                        val data =
                            contentFile?.run {
                                // The provider authority is the package name, so a FileProvider
                                // must be declared under that authority, and the file must lie in
                                // one of its configured paths.
                                FileProvider.getUriForFile(context, context.packageName, this)
                            }
                        // This flag lets the app chosen by the user read the content URI without
                        // holding storage permissions of its own.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        setDataAndType(data, mimeType)
                    }

                context.startActivity(Intent.createChooser(openFileIntent, messageOpenLabel))
            }
        }
    }
}
