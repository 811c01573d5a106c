/*
 * Binds a video tile: it sets up the title, the control buttons and the optional full-screen and
 * info actions, then loads the configured URL into a background video view, autoplaying when the
 * config asks for it. Two forever-observers drive the UI. Network state switches between the error
 * message and the video layout and re-registers the playback observer. Playback state swaps the
 * progress, video and controller visibility. Controls hide after a delay through a shared Handler,
 * and both observers are registered in init and removed only in onDestroyed.
 */
package de.galsator.endiosone.oneWidgetVideo.viewholder

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.R
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.intent.WidgetParams
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.network.state.isConnected
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.video.OneMediaVideoUtility
import de.galsator.endiosone.foundation.video.internal.VideoPageInfo
import de.galsator.endiosone.foundation.video.view.OneViewVideoBackground
import de.galsator.endiosone.foundation.video.view.PlaybackState
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.tile.AttachStateListener
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetVideo.databinding.TileVideoBasicBinding
import de.galsator.endiosone.oneWidgetVideo.tile.VideoConfigValues

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Registers itself with the container in init, so the TileView reports attach and visibility
 * changes through the AttachStateListener callbacks below.
 */
class VideoBasicTileViewHolder(binding: TileVideoBasicBinding, tileData: TileData) :
    TileViewHolder(binding.root, tileData), AttachStateListener {

    companion object {
        /**
         * Milliseconds that the controller overlay and info button stay shown after a tap or play
         * before hideControllersButtons hides them.
         */
        private const val HIDE_CONTROLLERS_DELAY = 2_000L
    }

    /**
     * Starts false, so the first sound tap calls turnSoundOn; the value is also passed to the
     * full-screen page.
     */
    private var isSoundOn = false
    private var wasReplacedInLayoutManager = false
    /**
     * Resolved lazily from Koin under the videoAnalyticsHelper qualifier, with the tile's widgetId
     * as parameter, so every event below is tied to this widget.
     */
    private val analyticsHelper: AnalyticsHelper by KoinJavaComponent.inject(AnalyticsHelper::class.java, named("videoAnalyticsHelper")) { parametersOf(tileData.widgetId) }
    private val container: TileView = binding.oneWidgetVideoTileBasicVideoContainer
    private val title: OneTextView = binding.oneWidgetVideoTileBasicVideoTitle
    private val videoLayout: ConstraintLayout = binding.videoLayout
    private val oneVideoBackgroundView: OneViewVideoBackground = binding.oneWidgetVideoTileBasicVideoBackground
    private val errorTextView: OneTextView = binding.errorMessageTextView
    private val infoButton: AppCompatImageView = binding.oneWidgetVideoTileBasicVideoInfo
    private val progressView: ProgressBar = binding.oneWidgetVideoTileBasicVideoProgress
    private val customControllerView: RelativeLayout = binding.viewVideoPlayerCustomController.viewPlayerCustomControllerContainer
    private val playButton: ImageButton = binding.viewVideoPlayerCustomController.viewPlayerCustomControllerPlay
    private val pauseButton: ImageButton = binding.viewVideoPlayerCustomController.viewPlayerCustomControllerPause
    private val soundButton: ImageView = binding.viewVideoPlayerCustomController.viewPlayerCustomControllerSound
    private val fullScreenButton: ImageView = binding.viewVideoPlayerCustomController.viewPlayerCustomControllerFullScreen
    private val videoConfig = VideoConfigValues(tileData)
    private val colors: Colors.Common by GlobalContext.get().inject()
    /**
     * Used only by hideControllersButtons; removeCallbacksAndMessages(null) there clears
     * everything pending on it.
     */
    private val handler: Handler = Handler()

    /**
     * Pauses first so playback stops while the error text replaces the video.
     */
    private fun handleNoNetwork() {
        pauseVideo()
        val text = itemView.resources.getString(de.galsator.endiosone.foundation.fragment.R.string.message_no_connection)
        showError(text)
    }

    /**
     * videoLayout becomes invisible rather than gone; networkStateObserver checks for exactly
     * INVISIBLE to decide whether to restore the video after reconnecting.
     */
    private fun showError(errorText: String) {
        videoLayout.invisible()
        errorTextView.visible()
        errorTextView.text = errorText
    }

    /**
     * isPlaying is read once before branching and applied after it, so the overlay is hidden while
     * playing and play/pause are synced; for example, Ready while not playing shows the overlay
     * with the play button.
     */
    private val playbackStateObserver =
        Observer<PlaybackState> {
            val isPLaying = oneVideoBackgroundView.isPlaying()
            if (it == PlaybackState.Buffering) {
                Log.e("TAG", "Buffering")
                // While buffering, the video view is removed from layout and the spinner takes its
                // place.
                oneVideoBackgroundView.gone()
                progressView.visible()
                customControllerView.invisible()
            } else if (it == PlaybackState.Ready) {
                Log.e("TAG", "Ready")
                oneVideoBackgroundView.visible()
                progressView.invisible()
                if (!isPLaying) customControllerView.visible()
            } else if (it == PlaybackState.Ended) {
                Log.e("TAG", "ended")
                // On Ended the same URL is reloaded without autoplay, so the tile resets and waits
                // for the play button.
                oneVideoBackgroundView.loadMedia(videoConfig.url, false)
                playButton.visible()
                pauseButton.invisible()
            } else if (it is PlaybackState.Error || it is PlaybackState.Unknown) {
                Log.e("TAG", "Error or unknown")
                val text = itemView.resources.getString(de.galsator.endiosone.foundation.views.tile.R.string.widget_empty_state)
                showError(text)
            }
            if (isPLaying && customControllerView.visibility == View.VISIBLE) customControllerView.invisible()
            setPlayBackButtonVisibility(isPLaying)
        }

    private fun onSoundOnClicked() {
        if (isSoundOn) {
            turnSoundOff()
        } else {
            turnSoundOn()
        }
    }

    private fun turnSoundOn() {
        isSoundOn = true
        soundButton.setImageDrawable(ContextCompat.getDrawable(itemView.context, de.galsator.endiosone.oneWidgetVideo.R.drawable.video_ic_volume_on))
        oneVideoBackgroundView.unmutePlayer()

        // Each toggle swaps the icon, changes the player's mute state and logs an interaction
        // event with a fixed label.
        analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, "Ton aktiviert")
    }

    private fun turnSoundOff() {
        isSoundOn = false
        soundButton.setImageDrawable(ContextCompat.getDrawable(itemView.context, de.galsator.endiosone.oneWidgetVideo.R.drawable.video_ic_volume_off))
        oneVideoBackgroundView.mutePlayer()
        analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, "Ton deaktiviert")
    }

    private fun playVideo() {
        oneVideoBackgroundView.startPlayer()
        playButton.invisible()
        pauseButton.visible()
        // Starting playback also schedules the overlay to hide after HIDE_CONTROLLERS_DELAY.
        hideControllersButtons()
        analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, "Video aktiv abgespielt")
    }

    private fun pauseVideo() {
        oneVideoBackgroundView.pausePlayer()
        playButton.visible()
        pauseButton.invisible()
        analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, "Video pausiert")
    }

    private fun onFullScreenClicked() {
        analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, "Vollbildansicht aktiviert")
        // The current position and sound state go to the full-screen page so it can continue from
        // where the tile is.
        val position = oneVideoBackgroundView.getCurrentVideoPosition()
        val videoPageInfo = VideoPageInfo(videoConfig.url, position, isSoundOn)
        OneMediaVideoUtility.openVideo(itemView.context, IntentParams(videoPageInfo, WidgetParams(tileData.widgetId, tileData)))
    }

    private fun hideControllersButtons() {
        // Clearing pending callbacks first restarts the countdown instead of stacking it; a tap at
        // 0 s and another at 1.5 s hide the controls at 3.5 s.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            {
                customControllerView.invisible()
                infoButton.invisible()
            },
            HIDE_CONTROLLERS_DELAY
        )
    }

    /**
     * Written by networkStateObserver; it gates tap-to-show controls and onAttachedAndVisible.
     */
    private var hasNetwork = true

    private val networkStateLiveData: NetworkStateLiveData by GlobalContext.get().inject()

    private val networkStateObserver =
        Observer<NetworkState> { state ->
            hasNetwork = state.isConnected()
            if (!hasNetwork) {
                // Detaching the playback observer while offline keeps later buffering or error
                // states from overwriting the no-connection message.
                oneVideoBackgroundView.playbackState.removeObserver(playbackStateObserver)
                handleNoNetwork()
            } else {
                // Observer is added back, paired with the removal above; the same instance is also
                // registered in init. It gets the last state at once, so it is added before the
                // video layout is restored, and a stored error then reloads the media.
                oneVideoBackgroundView.playbackState.observeForever(playbackStateObserver)
                if (videoLayout.visibility == View.INVISIBLE) {
                    videoLayout.visible()
                    errorTextView.invisible()
                }
                val lastState = oneVideoBackgroundView.playbackState.value
                if (lastState is PlaybackState.Error || lastState is PlaybackState.Unknown) oneVideoBackgroundView.loadMedia(videoConfig.url, videoConfig.autoPlay)
                // Re-runs the attach-time setup only if the tile is currently attached and
                // visible.
                if (binding.root.visibilityState == TileView.VisibilityState.AttachedAndVisible) onAttachedAndVisible()
            }
        }

    init {
        // A non-empty title gets a top-to-bottom gradient from the theme's shadow colour to
        // transparent behind it; an empty title is removed from layout.
        if (videoConfig.tileData.title.isNotEmpty()) {
            title.text = videoConfig.tileData.title
            title.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, arrayOf(colors.shadow, Color.TRANSPARENT).toIntArray())
        } else {
            title.gone()
        }

        playButton.setOnClickListener { playVideo() }
        pauseButton.setOnClickListener { pauseVideo() }
        soundButton.setOnClickListener { onSoundOnClicked() }

        // Full-screen button is shown and wired only when the config enables it.
        if (videoConfig.fullscreen) {
            fullScreenButton.visible()
            fullScreenButton.setOnClickListener { onFullScreenClicked() }
        }

        // observeForever has no lifecycle owner, so these registrations last until onDestroyed
        // removes them.
        networkStateLiveData.observeForever(networkStateObserver)
        oneVideoBackgroundView.playbackState.observeForever(playbackStateObserver)

        // A tap shows controls and info only while online, then schedules them to hide again.
        itemView.setOnClickListener {
            if (hasNetwork) {
                customControllerView.visible()
                if (videoConfig.website.isNotEmpty() && URLUtil.isValidUrl(videoConfig.website)) infoButton.visible()
                hideControllersButtons()
            }
        }
        container.setAttachStateListener(this)

        // With autoplay the media loads with true and the attach setup runs at once rather than
        // waiting for the container's callback.
        if (videoConfig.autoPlay) {
            analyticsHelper.trackEvent(EventType.META, "Autoplay aktiviert")
            oneVideoBackgroundView.loadMedia(videoConfig.url, true)
            onAttachedAndVisible()
        } else {
            oneVideoBackgroundView.loadMedia(videoConfig.url, false)
        }
    }

    override fun onAttachedAndVisible() {
        // Offline, nothing changes, which leaves the error state from handleNoNetwork in place.
        if (!hasNetwork) return
        if (!videoConfig.autoPlay) {
            infoButton.visible()
        }
        // The info button stays only for a non-empty, valid URL; tapping it logs two events and
        // opens the site with an ACTION_VIEW intent, otherwise the button is removed from layout.
        if (videoConfig.website.isNotEmpty() && URLUtil.isValidUrl(videoConfig.website)) {
            infoButton.visible()
            infoButton.setOnClickListener {
                analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, "Infos aufgerufen")
                analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Webview")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoConfig.website))
                ContextCompat.startActivity(itemView.context, intent, null)
            }
        } else {
            infoButton.gone()
        }
    }

    override fun onAttachedAndNotVisible() {
        // do nothing
    }

    /**
     * Only resets the flag; the player and both observers stay registered until onDestroyed.
     */
    override fun onDetached() {
        wasReplacedInLayoutManager = false
    }

    /**
     * Both forever-observers are removed here; until then the LiveData keep this holder and its
     * views referenced.
     */
    override fun onDestroyed() {
        oneVideoBackgroundView.playbackState.removeObserver(playbackStateObserver)
        networkStateLiveData.removeObserver(networkStateObserver)
    }

    /**
     * Shows exactly one of play or pause to match the playing state.
     */
    private fun setPlayBackButtonVisibility(isPlaying: Boolean) {
        if (isPlaying) {
            playButton.invisible()
            pauseButton.visible()
        } else if (!isPlaying) {
            pauseButton.invisible()
            playButton.visible()
        }
    }
}
