/*
 * Derives cached PDF file paths and checks files and URLs by their extension. getMimeType returns
 * an extension, not a MIME type. For content URIs it maps the resolver's MIME type to an
 * extension; otherwise it takes the extension from the path. The two validity checks compare that
 * result with OneMediaPdfUtility.MIME_TYPE_PDF.
 */
@file:JvmName("OneMediaPdfUtilityKt")

package de.galsator.endiosone.foundation.pdf

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.URLUtil

import java.io.File
import java.util.Locale

fun String.getPdfFile(root: File): File {
    return File(
        root.toString() + "/pdf/" + String.format(
            Locale.US,
            "%s_%d.pdf",
            this,
            this.hashCode()
        )
    )
}

fun File?.isValidPdfFile(context: Context): Boolean {
    if (this != null && this.exists()) {
        val uri = Uri.parse(this.path)
        return uri.getMimeType(context).equals(OneMediaPdfUtility.MIME_TYPE_PDF)
    }

    return false
}

fun String?.isValidPdfUrl(context: Context): Boolean {
    return if (URLUtil.isValidUrl(this)) {
        val uri = Uri.parse(this)
        uri.getMimeType(context).equals(OneMediaPdfUtility.MIME_TYPE_PDF)
    } else {
        false
    }
}

fun Uri.getMimeType(context: Context): String? {
    return if (scheme == ContentResolver.SCHEME_CONTENT) {
        // Content URIs get their MIME type from the content resolver
        val cr = context.contentResolver
        MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(this))
    } else {
        // We can consider that it's a File URI, so we should be able to just parse it
        val file = File(this@getMimeType.path ?: "")
        val fileUri = Uri.fromFile(file)
        MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
    }
}
