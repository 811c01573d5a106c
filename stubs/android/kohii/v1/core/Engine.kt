/*
 * Stand-in for Kohii's Engine (im.ene.kohii), which fails at run time against the served
 * ExoPlayer 2.14.2. It keeps one Manager per lifecycle owner; setUp(media).bind(container) finds
 * the nearest registered bucket view around the container (waiting for the container to be
 * attached if there is none yet), gives the container a new player and a Playback, and lets the
 * manager decide whether it plays. Subclasses make the player and put it into the container.
 */
package kohii.v1.core

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import java.util.WeakHashMap
import kohii.v1.media.Media
import kohii.v1.media.VolumeInfo

abstract class Engine<CONTAINER : ViewGroup> {

    private val managers = LinkedHashMap<LifecycleOwner, Manager>()

    // binds waiting for their container to enter a registered bucket, the latest per container
    private val pending = WeakHashMap<View, () -> Unit>()

    internal abstract fun createPlayer(): Player

    internal abstract fun attach(container: CONTAINER, player: Player?)

    fun register(activity: FragmentActivity, memoryMode: MemoryMode): Manager =
        register(activity as LifecycleOwner, memoryMode)

    fun register(fragment: Fragment, memoryMode: MemoryMode): Manager =
        register(if (fragment.view != null) fragment.viewLifecycleOwner else fragment, memoryMode)

    private fun register(owner: LifecycleOwner, memoryMode: MemoryMode): Manager =
        managers.getOrPut(owner) { Manager(this, owner, memoryMode) }

    internal fun unregister(manager: Manager) {
        managers.remove(manager.owner)
    }

    fun setUp(media: Media, options: Binder.Options.() -> Unit = {}): Binder<CONTAINER> =
        Binder(this, media, Binder.Options().apply(options))

    fun applyVolumeInfo(volumeInfo: VolumeInfo, target: Playback, scope: Scope) {
        when (scope) {
            Scope.PLAYBACK -> target.volumeInfo = volumeInfo
        }
    }

    internal fun bind(
        container: CONTAINER,
        media: Media,
        options: Binder.Options,
        callback: ((Playback) -> Unit)?
    ) {
        val bucket = findBucket(container)
        if (bucket == null) {
            waitForBucket(container) { bind(container, media, options, callback) }
            return
        }
        pending.remove(container)
        // a container holds one playback: binding it again replaces the old one
        for (owner in managers.values.toList()) {
            owner.playbacks.filter { it.container === container }.forEach { owner.remove(it) }
        }
        val manager = bucket.manager

        val player = createPlayer()
        player.setMediaItem(MediaItem.fromUri(media.uri))
        if (options.preload) player.prepare()
        attach(container, player)
        val playback = Playback(manager, bucket, container, options, player) { attach(container, null) }
        manager.playbacks.add(playback)
        callback?.invoke(playback)
        manager.refresh()
    }

    // The nearest view around the container (or the container itself) that is a bucket.
    private fun findBucket(container: View): Bucket? {
        var view: View? = container
        while (view != null) {
            for (manager in managers.values) {
                manager.buckets.firstOrNull { it.root === view }?.let { return it }
            }
            view = view.parent as? View
        }
        return null
    }

    private fun waitForBucket(container: View, retry: () -> Unit) {
        val waiting = pending.containsKey(container)
        pending[container] = retry
        if (waiting) return
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (findBucket(container) == null) return
                v.removeOnAttachStateChangeListener(this)
                pending.remove(container)?.invoke()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
