/*
 * Stand-in for Kohii's Playable (im.ene.kohii), which fails at run time against the served
 * ExoPlayer 2.14.2: the ExoPlayer a Playback plays on, handed to Manager.play and Manager.pause.
 */
package kohii.v1.core

import com.google.android.exoplayer2.Player

class Playable internal constructor(
    internal val playback: Playback,
    internal val player: Player
) {

    // Playing means asked to play and not yet at the end, so a buffering video counts as playing.
    fun isPlaying(): Boolean = player.playWhenReady && player.playbackState != Player.STATE_ENDED
}
