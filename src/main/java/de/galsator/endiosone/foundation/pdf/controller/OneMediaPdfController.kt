/*
 * Shares or saves a PDF file for an Activity that is held only weakly: setup sets it and release
 * clears it. share turns the file into a FileProvider content Uri and opens a chooser for an
 * ACTION_SEND intent. Saving takes two steps. download opens the system create-document picker
 * under the caller's request code. The Uri the user picks comes back in the activity result and is
 * passed, with the same file, to handlePdfDownload, which copies the bytes. Every method returns
 * OneResult, with an Error when the Activity is gone or the file is null.
 */
package de.galsator.endiosone.foundation.pdf.controller

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.logging.OneLogger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

class OneMediaPdfController(private val logger: OneLogger) {

    private val logTag = "OneMediaPdfController"

    /**
     * Weak so the controller never keeps an Activity alive; get() yields null before setup, after
     * release, or once the Activity is collected, and each public method reports that as an Error.
     */
    private var activityRef = WeakReference<Activity>(null)

    fun setup(activity: Activity) {
        this.activityRef = WeakReference(activity)
    }

    fun release() {
        activityRef.clear()
    }

    fun share(file: File?, chooserMessage: CharSequence): OneResult<Boolean> {
        // The Activity is checked before the file, so when both are missing the caller sees the
        // Activity error.
        return activityRef.get()?.let { activity ->
            file?.let {
                logger.d(tag = logTag, msg = "pdfFile: ${file.absolutePath}")
                logger.d(tag = logTag, msg = "packageName: ${activity.packageName}")
                file.share(activity, chooserMessage)
            }
                ?: OneResult.Error(message = "File is null, can't be shared")
        }
            ?: OneResult.Error<Boolean>(message = "Activity is not set, please make sure you've called setup(activity) method before sharing.")
    }

    fun download(
        file: File?,
        requestCode: Int,
    ): OneResult<Boolean> {
        return activityRef.get()?.let { activity ->
            file?.let {
                logger.d(tag = logTag, msg = "pdfFile: ${file.absolutePath}")
                logger.d(tag = logTag, msg = "packageName: ${activity.packageName}")
                file.download(activity, requestCode)
            }
                ?: OneResult.Error(message = "File is null, can't be downloaded")
        }
            ?: OneResult.Error<Boolean>(message = "Activity is not set, please make sure you've called setup(activity) method before dowloading.")
    }

    /**
     * Opens the target in "w" mode and copies src.size() bytes from position 0 through file
     * channels. A missing source file throws FileNotFoundException, which is an IOException, so it
     * ends up as an Error like any other I/O failure; a provider that returns no descriptor is
     * reported with its own Error.
     */
    fun handlePdfDownload(uri: Uri, file: File?): OneResult<Boolean> {
        val activity = activityRef.get()
        activity ?: return OneResult.Error(message = "Activity is not set, please make sure you've called setup(activity) method before handling download.")
        if (file == null) {
            return OneResult.Error(message = "File is null, pdf download can't be handled")
        }

        try {
            with(FileInputStream(file)) {
                channel.use { src ->
                    activity.contentResolver.openFileDescriptor(uri, "w")?.use {
                        FileOutputStream(it.fileDescriptor).use { output ->
                            output.channel.transferFrom(
                                src,
                                0,
                                src.size(),
                            )
                        }
                    }
                        ?: return OneResult.Error(message = "No File descriptor found by uri = $uri")
                }
            }
        } catch (e: IOException) {
            logger.d(tag = logTag, msg = "failed to load PDF: $e")
            return OneResult.Error(e, "Failed to download PDF due to exception.")
        }
        return OneResult.Success(true)
    }

    companion object {
        fun File.share(
            activity: Activity,
            chooserMessage: CharSequence,
        ): OneResult<Boolean> {
            // The authority is the package name, so a FileProvider must be declared under exactly
            // that authority and must cover this file's directory, or getUriForFile throws
            // IllegalArgumentException.
            val uri: Uri = FileProvider.getUriForFile(
                activity,
                activity.packageName,
                this,
            )

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Without this grant the receiving app could not open the content Uri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            ContextCompat.startActivity(
                activity,
                Intent.createChooser(
                    intent,
                    chooserMessage,
                ),
                null,
            )

            // Success only means the chooser was started; whether the user shared anything is not
            // known here.
            return OneResult.Success(true)
        }

        fun File.download(
            activity: Activity,
            requestCode: Int,
        ): OneResult<Boolean> {
            val intent: Intent = Intent(Intent.ACTION_CREATE_DOCUMENT).also {
                it.addCategory(Intent.CATEGORY_OPENABLE)
                it.type = "application/pdf"
                // EXTRA_TITLE only offers the file's own name as the default, and the user may
                // change it in the picker.
                it.putExtra(Intent.EXTRA_TITLE, name)
            }

            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)

            return OneResult.Success(true)
        }
    }
}
