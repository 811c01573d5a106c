/*
 * Gives the whole process one shared Kohii player manager with the fast-start config; the context
 * passed to get is used to create it on first access.
 */
package de.galsator.endiosone.foundation.video.util

import android.content.Context
import kohii.v1.exoplayer.ExoPlayerConfig
import kohii.v1.exoplayer.Kohii
import kohii.v1.exoplayer.createKohii
import kohii.v1.utils.Capsule

object KohiiProvider {
	// Holds a single Kohii instance, created on first access with the fast-start player config
	private val capsule = Capsule<Kohii, Context>(creator = {
		createKohii(
			context = it,
			config = ExoPlayerConfig.FAST_START
		)
	})
	
	fun get(context: Context): Kohii {
		return capsule.get(context)
	}
}
