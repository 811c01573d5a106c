/*
 * Stand-in for Kohii's Playback (im.ene.kohii), which fails at run time against the served
 * ExoPlayer 2.14.2: one container bound to one ExoPlayer. It forwards the player's events to its
 * StateListeners, asks its Controller before its manager starts or pauses it on its own, and
 * carries the volume and repeat mode to the player.
 */
package kohii.v1.core

import android.graphics.Rect
import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import kohii.v1.media.VolumeInfo

class Playback internal constructor(
    val manager: Manager,
    internal val bucket: Bucket,
    internal val container: View,
    internal val options: Binder.Options,
    player: Player,
    private val onRelease: () -> Unit
) {

    interface Controller {
        fun kohiiCanStart(): Boolean
        fun kohiiCanPause(): Boolean
    }

    interface StateListener {
        fun onPlaying(playback: Playback) {}
        fun onPaused(playback: Playback) {}
        fun onEnded(playback: Playback) {}
        fun onError(playback: Playback, exception: Exception) {}
        fun onBuffering(playback: Playback, playWhenReady: Boolean) {}
        fun onRendered(playback: Playback) {}
        fun onVideoSizeChanged(
            playback: Playback,
            width: Int,
            height: Int,
            unAppliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {}
    }

    // null once the playback is released and its player is gone
    var playable: Playable? = Playable(this, player)
        private set

    // set by Manager.play / Manager.pause: a user's choice wins over the controller
    internal var manuallyStarted = false
    internal var manuallyPaused = false

    private val listeners = LinkedHashSet<StateListener>()

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> dispatch { it.onBuffering(this@Playback, player.playWhenReady) }
                Player.STATE_ENDED -> dispatch { it.onEnded(this@Playback) }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) dispatch { it.onPlaying(this@Playback) }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (!playWhenReady) dispatch { it.onPaused(this@Playback) }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            dispatch { it.onError(this@Playback, error) }
        }

        override fun onRenderedFirstFrame() {
            dispatch { it.onRendered(this@Playback) }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            dispatch {
                it.onVideoSizeChanged(
                    this@Playback,
                    videoSize.width,
                    videoSize.height,
                    videoSize.unappliedRotationDegrees,
                    videoSize.pixelWidthHeightRatio
                )
            }
        }
    }

    init {
        player.repeatMode = options.repeatMode
        player.addListener(playerListener)
    }

    fun addStateListener(listener: StateListener) {
        listeners.add(listener)
    }

    fun removeStateListener(listener: StateListener) {
        listeners.remove(listener)
    }

    fun onRepeatModeChanged(mode: Int) {
        playable?.player?.repeatMode = mode
    }

    internal var volumeInfo: VolumeInfo = VolumeInfo()
        set(value) {
            field = value
            playable?.player?.volume = if (value.mute) 0F else value.volume
        }

    internal val isPlaying: Boolean
        get() = playable?.isPlaying() ?: false

    internal fun start() {
        val player = playable?.player ?: return
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        player.playWhenReady = true
    }

    internal fun pause() {
        playable?.player?.playWhenReady = false
    }

    // The share of the container's area that is on screen, 0F when it is not shown.
    internal fun visibleFraction(): Float {
        if (!container.isAttachedToWindow || !container.isShown) return 0F
        if (container.width <= 0 || container.height <= 0) return 0F
        val rect = Rect()
        if (!container.getGlobalVisibleRect(rect)) return 0F
        return rect.width().toFloat() * rect.height() / (container.width.toFloat() * container.height)
    }

    internal fun release() {
        val player = playable?.player ?: return
        playable = null
        onRelease()
        player.removeListener(playerListener)
        player.release()
        listeners.clear()
    }

    private fun dispatch(event: (StateListener) -> Unit) {
        listeners.toList().forEach(event)
    }
}
