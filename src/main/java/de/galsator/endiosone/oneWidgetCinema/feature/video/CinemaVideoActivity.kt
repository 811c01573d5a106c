/*
 * Plays one video, taken from the "url" intent extra, full screen with ExoPlayer. The player
 * exists only between onStart and onStop. It is built on start and released on stop. The last
 * position and play-when-ready flag are kept in fields, so the next start resumes where playback
 * left off.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.video

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaActivityVideoBinding

import org.koin.android.ext.android.inject

class CinemaVideoActivity : AppCompatActivity() {
    private val logger: OneLogger by inject()
    private val binding by lazy { OneWidgetCinemaActivityVideoBinding.inflate(layoutInflater) }
    private var exoPlayer: ExoPlayer? = null
    /**
     * These are carried from one stop to the next start. At first they mean play at once from 0
     * ms.
     */
    private var playWhenReady = true
    private var playbackPosition = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        hideSystemUi()
    }

    override fun onStart() {
        super.onStart()
        // This guard stops a second player from being built while one already exists.
        if (exoPlayer == null) initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    private fun initializePlayer() {
        // A missing extra gives an empty string, which is still handed to MediaItem.fromUri.
        val link = intent.getStringExtra("url").orEmpty()
        logger.d("CinemaVideoActivity", "url: $link")

        val player = ExoPlayer.Builder(this).build()
        binding.videoPlayerView.player = player

        val mediaItem = MediaItem.fromUri(link)
        // Start at item index 0 at the saved position. For example, 42000 ms after a stop at 42 s,
        // so playback resumes there.
        player.setMediaItems(listOf(mediaItem), 0, playbackPosition)
        player.playWhenReady = playWhenReady
        player.prepare()
        exoPlayer = player
    }

    private fun releasePlayer() {
        exoPlayer?.let { player ->
            playbackPosition = player.currentPosition
            playWhenReady = player.playWhenReady
            player.release()
        }
        // Clearing the field lets the next onStart build a fresh player.
        exoPlayer = null
    }

    private fun hideSystemUi() {
        // Content is laid out behind the system bars and the bars are hidden. A swipe shows them
        // only briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.videoPlayerView).let {
            it.hide(WindowInsetsCompat.Type.systemBars())
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
