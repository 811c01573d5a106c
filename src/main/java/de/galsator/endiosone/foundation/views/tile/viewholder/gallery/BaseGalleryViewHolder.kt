/*
 * Binds a gallery item's title and media into a row and drives its media background through a
 * small visibility state machine. Subclasses supply the title and media views, and the holder
 * caches them lazily, setting zoom resize mode on the media view once. Visibility callbacks from
 * AttachStateListener go through setVisibilityState, which ignores repeats and otherwise calls the
 * matching lifecycle method of the media background with its current media. Binding replays the
 * current state's callback without changing the state, and the adapter's detach hook detaches the
 * media background without changing the state.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.gallery

import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.video.view.ResizeMode
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.tile.AttachStateListener
import de.galsator.endiosone.foundation.views.tile.TileView

import kotlinx.coroutines.CoroutineScope

import org.koin.core.context.GlobalContext

abstract class BaseGalleryViewHolder<ITEM : GalleryItem>(itemView: View) :
    RecyclerView.ViewHolder(itemView), GalleryBindable<ITEM>, AttachStateListener {

    var coroutineScope: CoroutineScope? = null

    /**
     * Resolved on first access, so a subclass's titleView getter runs once per holder rather than
     * on every bind.
     */
    private val holderTitle: OneTextView by lazy {
        titleView
    }
    private val mediaBackground: OneViewMediaBackground by lazy {
        mediaBackgroundView.apply {
            setResizeMode(ResizeMode.RESIZE_MODE_ZOOM)
        }
    }

    private val logger: OneLogger by GlobalContext.get().inject<OneLogger>()

    private val tag = "BaseGalleryViewHolder"

    override fun bindData(item: ITEM) {
        holderTitle.text = item.title
        holderTitle.setTextStyle(5)
        holderTitle.setGravity(Gravity.CENTER_VERTICAL)
        // The new item's media is routed by whatever state the holder is in; a fresh holder starts
        // as AttachedAndVisible, so its media goes to onAttachedAndVisible.
        updateUIForState(item.media)
    }

    abstract val titleView: OneTextView

    abstract val mediaBackgroundView: OneViewMediaBackground

    /**
     * Detaches the media background and leaves visibilityState unchanged, so a later bind or
     * attach of this holder still follows the tile's state.
     */
    fun onViewDetached() {
        logger.d(tag, "onViewDetached")
        mediaBackground.onDetached()
    }

    fun onViewAttached(mediaSource: MediaSource?) {
        logger.d(tag, "onViewAttached - $mediaSource")
    }

    private var visibilityState: TileView.VisibilityState = TileView.VisibilityState.AttachedAndVisible

    private fun updateUIForState(mediaSource: MediaSource?) {
        when (visibilityState) {
            TileView.VisibilityState.AttachedAndNotVisible -> {
                logger.d(tag, "onAttachedAndNotVisible - $mediaSource")
                mediaBackground.onAttachedAndNotVisible()
            }
            TileView.VisibilityState.AttachedAndVisible -> {
                logger.d(tag, "onAttachedAndVisible - $mediaSource")
                mediaBackground.onAttachedAndVisible(mediaSource)
            }
            TileView.VisibilityState.Detached -> {
                logger.d(tag, "onDetached - $mediaSource")
                mediaBackground.onDetached()
            }
            TileView.VisibilityState.Destroyed -> {
                logger.d(tag, "onDestroyed - $mediaSource")
                mediaBackground.onDestroyed()
            }
            else -> Unit
        }
    }

    private fun setVisibilityState(newState: TileView.VisibilityState) {
        // Equal states are skipped, so two onAttachedAndVisible calls in a row reach the media
        // background only once.
        if (newState != visibilityState) {
            visibilityState = newState
            updateUIForState(mediaBackground.getMediaObject())
        }
    }

    override fun onAttachedAndNotVisible() {
        setVisibilityState(TileView.VisibilityState.AttachedAndNotVisible)
    }

    override fun onAttachedAndVisible() {
        setVisibilityState(TileView.VisibilityState.AttachedAndVisible)
    }

    override fun onDetached() {
        setVisibilityState(TileView.VisibilityState.Detached)
    }

    override fun onDestroyed() {
        setVisibilityState(TileView.VisibilityState.Destroyed)
    }
}
