/*
 * Stand-in for Kohii's ExoPlayer engine (im.ene.kohii:kohii-exoplayer 1.1.0.2011003), which is
 * built against ExoPlayer 2.11 and fails at run time against the served ExoPlayer 2.14.2. It plays
 * into PlayerView containers: each bound container gets its own SimpleExoPlayer, built with the
 * config's buffer sizes, set as the PlayerView's player.
 */
package kohii.v1.exoplayer

import android.content.Context
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import kohii.v1.core.Engine

class Kohii internal constructor(
    context: Context,
    private val config: ExoPlayerConfig
) : Engine<PlayerView>() {

    private val context = context.applicationContext

    override fun createPlayer(): Player = SimpleExoPlayer.Builder(context)
        .setLoadControl(config.createLoadControl())
        .build()

    override fun attach(container: PlayerView, player: Player?) {
        container.player = player
    }
}

fun createKohii(context: Context, config: ExoPlayerConfig): Kohii = Kohii(context, config)
