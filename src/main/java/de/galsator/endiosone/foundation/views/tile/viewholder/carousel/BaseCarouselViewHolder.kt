/*
 * Base view holder for one carousel page: it binds an item's title and description to text views
 * and drives its media background from a private visibility state. The attach and visibility
 * callbacks go through setVisibilityState, which reacts only to real changes and then re-applies
 * the new state to the media the background already holds; a row's detach only detaches the media
 * background. bindData instead applies the current state to the new item's media.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.carousel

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

abstract class BaseCarouselViewHolder<ITEM : CarouselItem>(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    CarouselBindable<ITEM>,
    AttachStateListener {

    abstract val titleView: OneTextView
    abstract val mediaBackgroundView: OneViewMediaBackground
    abstract val descriptionView: OneTextView

    var coroutineScope: CoroutineScope? = null
    /**
     * The views are read through lazy delegates because subclasses implement the abstract
     * properties, and their initializers run after this base constructor; reading them eagerly
     * here could see unset values.
     */
    private val holderTitle: OneTextView by lazy { titleView }
    /**
     * The zoom resize mode is set once, on first access.
     */
    private val mediaBackground: OneViewMediaBackground by lazy {
        mediaBackgroundView.apply {
            setResizeMode(ResizeMode.RESIZE_MODE_ZOOM)
        }
    }

    private val holderDescription: OneTextView by lazy { descriptionView }

    /**
     * Koin's inject resolves the logger from the global container on first use, so a Koin context
     * must be started before the first log call.
     */
    private val logger: OneLogger by GlobalContext.get().inject()
    private val tag = BaseCarouselViewHolder::class.java.simpleName

    /**
     * visibilityState starts as AttachedAndVisible, so binding a fresh holder hands item.media
     * straight to onAttachedAndVisible.
     */
    override fun bindData(item: ITEM) {
        holderTitle.setText(item.title)
        holderDescription.setText(item.description)
        updateUIForState(item.media)
    }

    /**
     * Detaches the media background and leaves visibilityState unchanged.
     */
    fun onViewDetached() {
        logger.d(tag, "onViewDetached")
        mediaBackground.onDetached()
    }

    fun onViewAttached(mediaSource: MediaSource?) {
        logger.d(tag, "onViewAttached - $mediaSource")
    }

    private fun updateUIForState(mediaSource: MediaSource?) {
        when (visibilityState) {
            TileView.VisibilityState.AttachedAndVisible -> {
                logger.d(tag, "onAttachedAndVisible - $mediaSource")
                mediaBackground.onAttachedAndVisible(mediaSource)
            }

            TileView.VisibilityState.AttachedAndNotVisible -> {
                logger.d(tag, "onAttachedAndNotVisible - $mediaSource")
                mediaBackground.onAttachedAndNotVisible()
            }

            TileView.VisibilityState.Destroyed -> {
                logger.d(tag, "onDestroyed - $mediaSource")
                mediaBackground.onDestroyed()
            }

            TileView.VisibilityState.Detached -> {
                logger.d(tag, "onDetached - $mediaSource")
                mediaBackground.onDetached()
            }

            else -> {}
        }
    }

    /**
     * Starting as visible lets the first bind show media without waiting for an attach callback.
     */
    private var visibilityState = TileView.VisibilityState.AttachedAndVisible

    /**
     * Repeated callbacks with the same state are ignored; for example, two onDetached calls in a
     * row call mediaBackground.onDetached only once.
     */
    private fun setVisibilityState(newState: TileView.VisibilityState) =
        if (newState != visibilityState) {
            visibilityState = newState
            updateUIForState(mediaBackground.getMediaObject())
        } else {
            // Do nothing, we are in same state
        }

    // region AttachStateListener methods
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
    // endregion
}
