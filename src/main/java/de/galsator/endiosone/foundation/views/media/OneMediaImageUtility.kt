/*
 * Opens an image in the fullscreen image activity, starting it as a new task so any Context can
 * launch it.
 */
package de.galsator.endiosone.foundation.views.media

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.views.media.internal.ImagePageInfo
import de.galsator.endiosone.foundation.views.media.internal.OneImageFullscreenActivity

object OneMediaImageUtility {

    /**
     * Open image in new activity
     */
    fun openImage(
        context: Context,
        intentParams: IntentParams<ImagePageInfo>,
    ) {
        val intent = OneImageFullscreenActivity.intent(context, intentParams)
        // Assignment replaces any flags the intent factory set; the new-task flag lets
        // startActivity work from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
