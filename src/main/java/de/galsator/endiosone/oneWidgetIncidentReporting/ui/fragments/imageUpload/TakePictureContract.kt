/*
 * Activity-result contract that opens the camera with an image-capture intent and returns the
 * captured image as a Bitmap.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class TakePictureContract : ActivityResultContract<Uri?, Bitmap?>() {
    @Suppress("Deprecated")
    private companion object {
        const val PICTURE_DATA_KEY = "data"
    }

    override fun createIntent(context: Context, input: Uri?): Intent {
        // Without an output location extra, the camera app returns a thumbnail bitmap under the
        // "data" extra, which parseResult reads.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    }

    /**
     * Returns null if the capture was cancelled or no intent came back.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Bitmap? {
        return if (resultCode == RESULT_OK && intent != null) {
            // From API 33 the typed lookup is used. On older versions the untyped result is
            // safe-cast, so a value that is not a Bitmap becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(PICTURE_DATA_KEY, Bitmap::class.java)
            } else intent.getParcelableExtra<Parcelable>(PICTURE_DATA_KEY) as? Bitmap
        } else null
    }
}
