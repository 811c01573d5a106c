/*
 * Turns views into Kohii playback containers, using Koin-injected player managers resolved lazily
 * on first use: the default one for ordinary playback and a named pool for screen backgrounds.
 */
package de.galsator.endiosone.foundation.video.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kohii.v1.core.MemoryMode
import kohii.v1.core.Strategy
import kohii.v1.exoplayer.Kohii
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

class OneVideoUtility {
	private val kohii: Kohii by GlobalContext.get().inject()
	private val kohiiBackgroundPlayback: Kohii by GlobalContext.get().inject(named("SCREEN_BACKGROUND_VIDEO_PLAYER_POOL"))
	
	fun registerPlayback(activity: FragmentActivity, view: View) {
		kohii.register(activity, MemoryMode.HIGH).addBucket(view)
	}
	
	/**
	 * Same as the activity variant, but registered against the fragment.
	 */
	fun registerPlayback(fragment: Fragment, view: View) {
		kohii.register(fragment, MemoryMode.HIGH).addBucket(view)
	}
	
	fun registerScreenBackgroundPlayback(activity: FragmentActivity, view: View) {
		
		// Several players may play in this bucket at once; the selector caps them, so six
		// candidates leave the first four playing.
		kohiiBackgroundPlayback.register(activity, MemoryMode.HIGH)
			.addBucket(view, Strategy.MULTI_PLAYER, {
				// Take the first candidates only, limited to the maximum simultaneous streams
				it.take(MAX_SIMULTANEOUS_STREAMS)
			})
	}
	
	companion object {
		// maximum number of background playbacks played at the same time
		private const val MAX_SIMULTANEOUS_STREAMS = 4
	}
}
