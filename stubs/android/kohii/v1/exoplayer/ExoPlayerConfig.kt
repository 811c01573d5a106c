/*
 * Stand-in for Kohii's ExoPlayerConfig (im.ene.kohii 1.1.0.2011003), whose class initialiser
 * needs ExoPlayer 2.11's TrackSelection.Factory and throws NoClassDefFoundError against the served
 * ExoPlayer 2.14.2. It holds the buffer sizes the players are built with; FAST_START lets playback
 * begin after half a second of buffered media.
 */
package kohii.v1.exoplayer

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl

class ExoPlayerConfig private constructor(
    private val minBufferMs: Int,
    private val maxBufferMs: Int,
    private val bufferForPlaybackMs: Int,
    private val bufferForPlaybackAfterRebufferMs: Int
) {

    internal fun createLoadControl(): LoadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
        .build()

    companion object {
        val FAST_START = ExoPlayerConfig(
            minBufferMs = 15_000,
            maxBufferMs = 50_000,
            bufferForPlaybackMs = 500,
            bufferForPlaybackAfterRebufferMs = 1_000
        )
    }
}
