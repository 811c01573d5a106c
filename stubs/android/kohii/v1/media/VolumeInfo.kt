/*
 * Stand-in for Kohii's VolumeInfo (im.ene.kohii), which fails at run time against the served
 * ExoPlayer 2.14.2: the volume handed to a Playback's player (0F silent, 1F full), or silence
 * when muted.
 */
package kohii.v1.media

data class VolumeInfo(
    val mute: Boolean = false,
    val volume: Float = 1F
)
