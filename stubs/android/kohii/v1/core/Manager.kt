/*
 * Stand-in for Kohii's Manager (im.ene.kohii), which fails at run time against the served
 * ExoPlayer 2.14.2. One per activity or fragment view: it holds the bucket views registered with
 * it and the playbacks bound inside them, and after every scroll, layout, attach or lifecycle
 * change plays, per bucket, the playbacks visible past their threshold that its strategy picks
 * (if their controller lets them start) and pauses the rest (if their controller lets them
 * pause). When the lifecycle stops everything pauses; when it ends every player is released.
 */
package kohii.v1.core

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.Player

class Manager internal constructor(
    private val engine: Engine<*>,
    internal val owner: LifecycleOwner,
    internal val memoryMode: MemoryMode
) : LifecycleEventObserver {

    internal val buckets = ArrayList<Bucket>()
    internal val playbacks = ArrayList<Playback>()

    private val handler = Handler(Looper.getMainLooper())
    private var refreshPosted = false
    private val refreshTask = Runnable {
        refreshPosted = false
        refreshNow()
    }

    init {
        owner.lifecycle.addObserver(this)
    }

    fun addBucket(
        view: View,
        strategy: Strategy = Strategy.SINGLE_PLAYER,
        selector: (Collection<Playback>) -> Collection<Playback> = { it }
    ): Manager {
        if (buckets.none { it.root === view }) {
            buckets.add(Bucket(this, view, strategy, selector).also { it.listen() })
        }
        return this
    }

    // A user's play: starts now and keeps playing while selected, whatever the controller says.
    fun play(playable: Playable) {
        val playback = playable.playback
        playback.manuallyPaused = false
        playback.manuallyStarted = true
        if (playable.player.playbackState == Player.STATE_ENDED) playable.player.seekToDefaultPosition()
        playback.start()
    }

    // A user's pause: stays paused until played again.
    fun pause(playable: Playable) {
        val playback = playable.playback
        playback.manuallyStarted = false
        playback.manuallyPaused = true
        playback.pause()
    }

    internal fun remove(playback: Playback) {
        playbacks.remove(playback)
        playback.release()
    }

    internal fun refresh() {
        if (refreshPosted) return
        refreshPosted = true
        handler.post(refreshTask)
    }

    private fun refreshNow() {
        val active = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        for (bucket in buckets) {
            val own = playbacks.filter { it.bucket === bucket }
            val candidates = if (active) {
                own.filter { it.visibleFraction() >= it.options.threshold }
                    .sortedByDescending { it.visibleFraction() }
            } else {
                emptyList()
            }
            val selected = when (bucket.strategy) {
                Strategy.SINGLE_PLAYER -> candidates.take(1)
                Strategy.MULTI_PLAYER -> bucket.selector(candidates)
            }
            for (playback in own) {
                val controller = playback.options.controller
                if (playback in selected) {
                    val mayStart = playback.manuallyStarted ||
                        (!playback.manuallyPaused && controller?.kohiiCanStart() != false)
                    if (mayStart && !playback.isPlaying) playback.start()
                } else if (playback.isPlaying && (!active || controller?.kohiiCanPause() != false)) {
                    playback.pause()
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> refresh()
            Lifecycle.Event.ON_STOP -> refreshNow()
            Lifecycle.Event.ON_DESTROY -> {
                handler.removeCallbacks(refreshTask)
                refreshPosted = false
                owner.lifecycle.removeObserver(this)
                buckets.forEach { it.stopListening() }
                buckets.clear()
                playbacks.toList().forEach { remove(it) }
                engine.unregister(this)
            }
            else -> Unit
        }
    }
}

// A registered view; playbacks bound anywhere inside it belong to it. Scrolls, layouts and
// attaching inside its window make the manager look again at what should play.
internal class Bucket(
    val manager: Manager,
    val root: View,
    val strategy: Strategy,
    val selector: (Collection<Playback>) -> Collection<Playback>
) : View.OnAttachStateChangeListener,
    ViewTreeObserver.OnScrollChangedListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    private var observer: ViewTreeObserver? = null

    fun listen() {
        root.addOnAttachStateChangeListener(this)
        if (root.isAttachedToWindow) onViewAttachedToWindow(root)
    }

    fun stopListening() {
        root.removeOnAttachStateChangeListener(this)
        removeTreeListeners()
    }

    override fun onViewAttachedToWindow(v: View) {
        removeTreeListeners()
        observer = root.viewTreeObserver.also {
            it.addOnScrollChangedListener(this)
            it.addOnGlobalLayoutListener(this)
        }
        manager.refresh()
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeTreeListeners()
        manager.refresh()
    }

    override fun onScrollChanged() = manager.refresh()

    override fun onGlobalLayout() = manager.refresh()

    private fun removeTreeListeners() {
        observer?.takeIf { it.isAlive }?.let {
            it.removeOnScrollChangedListener(this)
            it.removeOnGlobalLayoutListener(this)
        }
        observer = null
    }
}
