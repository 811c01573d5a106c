/*
 * Turns a FileMessage into a file under the "messages_files" folder of a given root, either by
 * decoding its Base64 content directly or by handing storage off to OneMediaPdfUtility. Both entry
 * points build the same target path and reject it unless it stays inside that folder. getFile
 * writes the bytes before it returns the File. saveToStorage suspends and reports the outcome as a
 * OneResult.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.extensions

import android.util.Base64
import android.util.Log
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.domain.model.FileMessage
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Returns null when there is no content, when the content is not valid Base64, or when the path
 * escapes the folder.
 */
internal fun FileMessage.getFile(root: File): File? {
    return if (content != null) {
        try {
            val decodedBytes: ByteArray = Base64.decode(content, Base64.DEFAULT)
            val fileName = String.format(Locale.US, fileName)
            val file = File("$root/messages_files/$fileName")
            // The check blocks names such as "../x.pdf", which resolve outside the folder.
            if (!file.isInsideFolder(File("$root/messages_files"))) {
                return null
            }
            // The content is written before the file is returned, so callers can open it at once.
            // Any write failure is swallowed here, so callers then see a file that may be missing
            // or partial.
            runCatching {
                if (file.exists()) {
                    file.delete()
                }
                file.parentFile?.mkdirs()
                file.createNewFile()
                val os = FileOutputStream(file)
                os.write(decodedBytes)
                os.close()
            }
            file
        } catch (e: IllegalArgumentException) {
            Log.e("FileMessage", "Decoding Base64 failed: ${e.message}", e)
            null
        }
    } else {
        null
    }
}

@Suppress("NULL_FOR_NONNULL_TYPE")
internal suspend fun FileMessage.saveToStorage(root: File, okHttpClient: OkHttpClient): OneResult<File> {
    // The path is validated before choosing a source. Inline content takes precedence over the
    // download link, and an empty value counts as absent.
    return if (!getFileFromRoot(root).isInsideFolder(File("$root/messages_files"))) {
        OneResult.Error(message = getString(R.string.messages_error_open_file_title))
    } else if (!content.isNullOrEmpty()) {
        OneMediaPdfUtility.saveToStorage(UtilsComponent.coroutineContextProvider, getFileFromRoot(root), content.orEmpty())
    } else if (!downloadLink.isNullOrEmpty()) {
        OneMediaPdfUtility.downloadAndSaveToStorage(
            contextProvider = UtilsComponent.coroutineContextProvider,
            okHttpClient = okHttpClient,
            pdfFile = getFileFromRoot(root),
            downloadLink = downloadLink.orEmpty(),
        )
    } else {
        OneResult.Error(message = getString(R.string.messages_error_open_file_title))
    }
}

private fun FileMessage.getFileFromRoot(root: File): File {
    val fileName = fileName
    return File("$root/messages_files/$fileName")
}

/**
 * Canonical paths resolve ".." and links. For example, root/messages_files/../x.pdf becomes
 * root/x.pdf and fails the test. The appended separator stops a sibling folder such as
 * "messages_files2" from matching. If the paths cannot be resolved, the result is false.
 */
private fun File.isInsideFolder(folder: File): Boolean = runCatching {
    canonicalPath.startsWith(folder.canonicalPath + File.separator)
}.getOrDefault(false)
