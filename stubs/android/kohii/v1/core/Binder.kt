/*
 * Stand-in for Kohii's Binder (im.ene.kohii), which fails at run time against the served
 * ExoPlayer 2.14.2: a Media with its playback options, waiting to be bound to a container.
 */
package kohii.v1.core

import android.view.ViewGroup
import com.google.android.exoplayer2.Player
import kohii.v1.media.Media

class Binder<CONTAINER : ViewGroup> internal constructor(
    private val engine: Engine<CONTAINER>,
    private val media: Media,
    private val options: Options
) {

    class Options {
        var tag: Any? = null
        // prepare the player at once, not only when it is first played
        var preload: Boolean = false
        // share of the container that must be visible before it may play on its own
        var threshold: Float = 0.65F
        var repeatMode: Int = Player.REPEAT_MODE_OFF
        var controller: Playback.Controller? = null
    }

    // callback receives the new Playback once the container sits in a registered bucket
    fun bind(container: CONTAINER, callback: ((Playback) -> Unit)? = null) {
        engine.bind(container, media, options, callback)
    }
}
