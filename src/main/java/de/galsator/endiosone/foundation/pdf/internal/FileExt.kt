/*
 * Opens a File as a read-only PdfRenderer and reads its page count, giving null or zero when the
 * file cannot be opened.
 */
package de.galsator.endiosone.foundation.pdf.internal

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.io.IOException

/**
 * A returned renderer holds the opened descriptor, so the caller must close it; only IOException
 * is caught.
 */
val File.pdfRenderer: PdfRenderer?
    get() {
        return try {
            val descriptor = ParcelFileDescriptor.open(this, ParcelFileDescriptor.MODE_READ_ONLY)
            try {
                PdfRenderer(descriptor)
            } catch (e: Exception) {
                descriptor.close()
                throw e
            }
        } catch (e: IOException) {
            Log.e(File::class.java.simpleName, "Error opening PDF file", e)
            null
        }
    }

val File.pageCount: Int
    get() {
        // The renderer is only needed for the count, so it is closed right away
        return try {
            pdfRenderer?.use { it.pageCount } ?: 0
        } catch (e: SecurityException) {
            0
        }
    }
