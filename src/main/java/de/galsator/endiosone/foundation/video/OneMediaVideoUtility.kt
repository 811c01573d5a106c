/*
 * Opens the video overview screen from any Context, carrying the page info in IntentParams.
 */
package de.galsator.endiosone.foundation.video

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.video.internal.VideoOverviewActivity
import de.galsator.endiosone.foundation.video.internal.VideoPageInfo

object OneMediaVideoUtility {
    fun openVideo(context: Context, intentParams: IntentParams<VideoPageInfo>) {
        VideoOverviewActivity.intent(context, intentParams).apply {
            // NEW_TASK lets startActivity work from a non-Activity context. Because flags is
            // assigned rather than combined, any flags the intent already had are replaced.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.also {
            context.startActivity(it)
        }
    }
}
