/*
 * Stand-in for Kohii's ExoPlayer engine (im.ene.kohii:kohii-exoplayer 1.1.0.2011003), which is
 * built against ExoPlayer 2.11 and fails at run time against the served ExoPlayer 2.14.2. It plays
 * into PlayerView containers: each bound container gets its own SimpleExoPlayer, built with the
 * config's buffer sizes, set as the PlayerView's player. Media on http(s) is read through the
 * app's shared OkHttpClient (Koin), so it reaches the same servers as the app's other calls.
 */
package kohii.v1.exoplayer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import java.io.IOException
import java.io.InputStream
import kohii.v1.core.Engine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.core.context.GlobalContext

class Kohii internal constructor(
    context: Context,
    private val config: ExoPlayerConfig
) : Engine<PlayerView>() {

    private val context = context.applicationContext

    override fun createPlayer(): Player = SimpleExoPlayer.Builder(context)
        .setLoadControl(config.createLoadControl())
        .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSourceFactory(context, DataSource.Factory {
            OkHttpSource(GlobalContext.get().get())
        })))
        .build()

    override fun attach(container: PlayerView, player: Player?) {
        container.player = player
    }
}

fun createKohii(context: Context, config: ExoPlayerConfig): Kohii = Kohii(context, config)

/** Reads the byte range a DataSpec asks for with one GET through [client]. */
private class OkHttpSource(private val client: OkHttpClient) : BaseDataSource(true) {
    private var response: Response? = null
    private var stream: InputStream? = null
    private var uri: Uri? = null
    private var remaining = C.LENGTH_UNSET.toLong()

    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        transferInitializing(dataSpec)
        val end = if (dataSpec.length == C.LENGTH_UNSET.toLong()) "" else "${dataSpec.position + dataSpec.length - 1}"
        val request = Request.Builder().url(dataSpec.uri.toString())
            .apply { if (dataSpec.position > 0 || end.isNotEmpty()) header("Range", "bytes=${dataSpec.position}-$end") }
            .build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} for ${dataSpec.uri}")
        }
        this.response = response
        val body = response.body!!
        // a server that ignores the range sends the whole file: skip to the position asked for
        val skip = if (response.code == 200) dataSpec.position else 0L
        stream = body.source().also { it.skip(skip) }.inputStream()
        remaining = when {
            dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length
            body.contentLength() >= 0 -> body.contentLength() - skip
            else -> C.LENGTH_UNSET.toLong()
        }
        transferStarted(dataSpec)
        return remaining
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        if (remaining == 0L) return C.RESULT_END_OF_INPUT
        val wanted = if (remaining == C.LENGTH_UNSET.toLong()) length else minOf(length.toLong(), remaining).toInt()
        val read = stream!!.read(buffer, offset, wanted)
        if (read == -1) return C.RESULT_END_OF_INPUT
        if (remaining != C.LENGTH_UNSET.toLong()) remaining -= read
        bytesTransferred(read)
        return read
    }

    override fun getUri(): Uri? = uri

    override fun close() {
        val open = response ?: return
        response = null
        stream = null
        open.close()
        transferEnded()
    }
}
