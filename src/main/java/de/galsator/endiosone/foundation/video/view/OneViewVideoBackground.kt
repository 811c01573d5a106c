/*
 * Plays a video from a URL inside a FrameLayout by binding it to the inflated PlayerView through
 * the Kohii engine, which is resolved from Koin's global context. loadMedia stores the URL and
 * calls initPlayer. initPlayer builds a Binder with playback options, and its bind callback stores
 * the resulting Playback, applies the remembered volume and attaches the state listener. Play,
 * pause, volume and repeat calls act on that stored Playback, so they do nothing until binding has
 * delivered one. Position, duration and seek calls go straight to playerView.player instead. Kohii
 * playback events are turned into PlaybackState values and posted to the playbackState LiveData.
 */
package de.galsator.endiosone.foundation.video.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import de.galsator.endiosone.foundation.core.Optional
import de.galsator.endiosone.foundation.core.get
import de.galsator.endiosone.foundation.core.getOrNull
import de.galsator.endiosone.foundation.core.isSome
import de.galsator.endiosone.foundation.core.none
import de.galsator.endiosone.foundation.core.toOptional
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.video.OneMediaVideoUtility
import de.galsator.endiosone.foundation.video.R
import de.galsator.endiosone.foundation.video.internal.VideoPageInfo
import java.util.UUID
import kohii.v1.core.Binder
import kohii.v1.core.Engine
import kohii.v1.core.Playback
import kohii.v1.core.Scope
import kohii.v1.exoplayer.Kohii
import kohii.v1.media.Media
import kohii.v1.media.MediaItem
import kohii.v1.media.VolumeInfo
import kotlin.properties.Delegates
import org.koin.core.context.GlobalContext

class OneViewVideoBackground(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet),
    LifecycleObserver {

    /**
     * Read-only view of playbackStateLocal. Values arrive through postValue, so observers receive
     * them on the main thread and may see only the latest of several quick updates.
     */
    val playbackState: LiveData<PlaybackState>
        get() = playbackStateLocal

    /**
     * One listener instance is shared by every binding, so the remove-then-add in the bind
     * callback can keep it registered at most once per Playback.
     */
    private val playbackListener = PlaybackStateListener()
    private var videoUrl: Optional<String>
    /**
     * Set only in the bind callback of initPlayer and none until then, so togglePlayback,
     * setRepeatMode and isPlaying do nothing or report false before the first binding.
     */
    private var playback: Optional<Playback> = none()

    private val playerView: PlayerView

    private val playbackStateLocal = MutableLiveData<PlaybackState>()

    /**
     * Assigning a value pushes it to the bound Playback at once. If nothing is bound yet, the
     * value is kept and applied later in the bind callback. The initial value does not run the
     * observer. The block is skipped in edit mode, so the layout preview never reaches Koin.
     */
    private var volumeInfo: VolumeInfo? by Delegates.observable(VolumeInfo(mute = true, volume = 0F)) { _, _, new ->
        if (new != null && !isInEditMode) {
            // Kohii is looked up lazily from Koin's global context each time the volume changes.
            val kohii: Kohii by GlobalContext.get().inject()
            playback.getOrNull()?.let {
                kohii.applyVolumeInfo(new, it, Scope.PLAYBACK)
            }
        }
    }

    init {
        // The layout must be inflated first, because playerView is found inside it.
        View.inflate(context, R.layout.one_view_video_background, this)
        videoUrl = none()

        playerView = findViewById(R.id.view_video_background_player_view)

        if (!isInEditMode) {
            //zoom so the video fills the view without black bars
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }

        // The built-in controls are hidden by default, and setUseController can show them again.
        playerView.useController = false
    }

    //get player position
    fun getPlayerPosition(): Long {
        // Returns 0 while no player is attached to the view.
        return playerView.player?.currentPosition ?: 0
    }

    //get player duration
    fun getPlayerDuration(): Long {
        return playerView.player?.duration ?: 0
    }

    //show player controller
    fun setUseController(useController: Boolean) {
        playerView.useController = useController
    }

    //load media
    fun loadMedia(
        url: String?,
        playWhenReady: Boolean = false,
        repeatPlayBack: Optional<Boolean> = none()
    ) {
        Log.d(TAG, "VIEW loadmedia $url")
        // A null url becomes none, so initPlayer binds nothing.
        videoUrl = url.toOptional()
        initPlayer(playWhenReady, repeatPlayBack, videoUrl)
    }

    //open video player fullscreen
    fun openFullScreen() {
        OneMediaVideoUtility.openVideo(
            context,
            IntentParams(
                VideoPageInfo(
                    videoUrl.getOrNull() ?: "",
                    playerView.player?.currentPosition ?: 0,
                    true
                )
            )
        )
    }

    //start player
    fun startPlayer() {
        Log.d(TAG, "startPlayer")
        togglePlayback(true)
    }

    //pause player
    fun pausePlayer() {
        Log.d(TAG, "pausePlayer")
        togglePlayback(false)
    }

    fun mutePlayer() {
        Log.d(TAG, "mutePlayer")
        applyVolumeInfo(true)
    }

    //unmute player
    fun unmutePlayer() {
        Log.d(TAG, "unmutePlayer")
        applyVolumeInfo(false)
    }

    //seek to position in player
    fun seekTo(currentPosition: Long) {
        Log.d(TAG, "seekTo: $currentPosition")
        // Seeks inside window index 0, so the position is an offset into the first media item.
        playerView.player?.seekTo(0, currentPosition)
    }

    fun setResizeMode(mode: ResizeMode) {
        Log.d(TAG, "setResizeMode: ${mode.name}")
        playerView.resizeMode = mode.value
    }

    /**
     * Forwards the mode to the bound Playback and is ignored before binding, unlike the repeat
     * option passed to loadMedia, which is set on the Binder.
     */
    fun setRepeatMode(mode: Int) {
        playback.getOrNull()?.let {
            Log.d(TAG, "setRepeatMode: $mode")
            it.onRepeatModeChanged(mode)
        }
    }

    //get current video position
    fun getCurrentVideoPosition(): Long {
        val position = playerView.player?.currentPosition ?: 0
        Log.d(TAG, "getCurrentVideoPosition: $position")
        return position
    }

    //is video playing
    fun isPlaying(): Boolean {

        // True only after binding and while the Playback still has a playable attached.
        val isPlayable = playback.isSome && playback.get().playable != null

        return when (isPlayable) {
            true -> {
                val isPlaying = playback.get().playable?.isPlaying() ?: false
                Log.d(TAG, "isPlaying: $isPlaying")
                isPlaying
            }
            false -> {
                Log.d(TAG, "isPlaying: false")
                false
            }
        }
    }

    //init player
    private fun initPlayer(playWhenReady: Boolean, repeatPlayBack: Optional<Boolean>, videoUrl: Optional<String>) {

        if (videoUrl.isSome) {
            val kohii: Kohii by GlobalContext.get().inject()
            // Kohii acts as the Engine for PlayerView containers.
            val engine: Engine<PlayerView> = kohii
            val media: Media = MediaItem(Uri.parse(videoUrl.get()))
            val binder = engine.setUp(media) {
                // The random UUID gives every call its own tag, even when the same URL is loaded
                // twice.
                tag = "${videoUrl.get()} + ${UUID.randomUUID()}"
                preload = true
                // This is the fraction of the view that must be visible for Kohii to treat the
                // playback as active, here 80%.
                threshold = DEFAULT_VIEW_THRESHOLD
                repeatMode = getRepeatMode(repeatPlayBack)
                // The controller decides whether Kohii may start playback on its own. With
                // playWhenReady false, the video loads but waits for startPlayer.
                controller = PlayBackController(playWhenReady)
            }

            binder.bind(playerView) { newPlayback ->
                volumeInfo?.let {
                    kohii.applyVolumeInfo(it, newPlayback, Scope.PLAYBACK)
                }

                // Removing before adding means a Playback delivered to this callback again still
                // holds exactly one listener.
                newPlayback.removeStateListener(playbackListener)
                newPlayback.addStateListener(playbackListener)
                this@OneViewVideoBackground.playback = newPlayback.toOptional()
            }
        }
    }

    private fun applyVolumeInfo(mute: Boolean) {
        volumeInfo = when (mute) {
            // A volume of 0F silences the video, and 1F is full volume.
            true -> VolumeInfo(volume = 0F)
            false -> VolumeInfo(volume = 1F)
        }
    }

    private fun togglePlayback(shouldPlay: Boolean) {
        playback.getOrNull()?.let {
            val playable = it.playable

            if (playable != null) {
                // Acts only when the state would change. For example, startPlayer on a video that
                // is already playing does nothing.
                if (shouldPlay && !playable.isPlaying()) {
                    Log.d(TAG, "togglePlayback: shouldPlay: $shouldPlay")

                    // Play and pause go through the Playback's manager, so Kohii handles the
                    // manual change.
                    it.manager.play(playable)
                } else if (!shouldPlay && playable.isPlaying()) {
                    Log.d(TAG, "togglePlayback: shouldPlay: $shouldPlay")

                    it.manager.pause(playable)
                }
            }
        }
    }

    private fun getRepeatMode(repeatPlayBack: Optional<Boolean>): Int {
        // Both null and false map to REPEAT_MODE_OFF.
        return when (repeatPlayBack.getOrNull() ?: false) {
            //turn off as we assume that is what is wanted if null or false
            true -> Player.REPEAT_MODE_ALL //repeat video playback
            false -> Player.REPEAT_MODE_OFF //do not repeat video playback
        }
    }

    private inner class PlayBackController(private val playWhenReady: Boolean) : Playback.Controller {
        override fun kohiiCanStart(): Boolean {
            Log.d(TAG, "PlayBackController - canStart: $playWhenReady")
            // Kohii asks this before starting playback by itself. Returning false leaves starting
            // to explicit startPlayer calls.
            return playWhenReady
        }

        override fun kohiiCanPause(): Boolean {
            // Kohii is always allowed to pause, for example when the view drops below the
            // visibility threshold.
            return true
        }
    }

    /**
     * Maps Kohii callbacks onto PlaybackState. Playing, paused, rendered and size-change events
     * all post Ready. Buffering posts Buffering, the end posts Ended, and errors post Error with
     * the exception. Idle, Released and Unknown are never posted here.
     */
    private inner class PlaybackStateListener : Playback.StateListener {

        override fun onPlaying(playback: Playback) {
            super.onPlaying(playback)
            Log.d(TAG, "onPlaying")

            playbackStateLocal.postValue(PlaybackState.Ready)
        }

        override fun onPaused(playback: Playback) {
            super.onPaused(playback)
            Log.d(TAG, "onPaused")

            playbackStateLocal.postValue(PlaybackState.Ready)
        }


        override fun onEnded(playback: Playback) {
            super.onEnded(playback)
            Log.d(TAG, "onEnded")

            playbackStateLocal.postValue(PlaybackState.Ended)
        }

        override fun onError(playback: Playback, exception: Exception) {
            super.onError(playback, exception)
            Log.d(TAG, "onError")

            playbackStateLocal.postValue(PlaybackState.Error(exception))
        }

        override fun onBuffering(playback: Playback, playWhenReady: Boolean) {
            super.onBuffering(playback, playWhenReady)
            Log.d(TAG, "onBuffering")

            playbackStateLocal.postValue(PlaybackState.Buffering)
        }

        override fun onRendered(playback: Playback) {
            super.onRendered(playback)
            Log.d(TAG, "onRendered")

            playbackStateLocal.postValue(PlaybackState.Ready)
        }

        override fun onVideoSizeChanged(
            playback: Playback,
            width: Int,
            height: Int,
            unAppliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            super.onVideoSizeChanged(
                playback,
                width,
                height,
                unAppliedRotationDegrees,
                pixelWidthHeightRatio
            )
            Log.d(TAG, "onVideoSizeChanged")

            playbackStateLocal.postValue(PlaybackState.Ready)
        }
    }

    companion object {

        private const val DEFAULT_POSITION = 0L
        private const val DEFAULT_VIEW_THRESHOLD = 0.8f
        private const val TAG = "OneViewVideoBackground"

    }
}
