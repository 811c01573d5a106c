/*
 * Builds a horizontally scrolling gallery tile from a Builder that collects callbacks, an inflated
 * TileView and an optional item-holder factory and layout. The constructor wires click listeners
 * and registers the holder as the tile's attach-state listener. The holder then fans each
 * lifecycle event out to every AttachStateListener the gallery adapter hands to its registration
 * lambda. On bind, the title and "more" button are filled from tile config with fallbacks, and the
 * custom onBind runs last. Fetching data is left entirely to the requestData callback.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.tile.AttachStateListener
import de.galsator.endiosone.foundation.views.tile.R
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference

/**
 * The constructor is private, so instances come only from Builder.build. The constructor throws a
 * NullPointerException at builder.tileView!! when tileLayout was never called, or when the
 * inflated root was not a TileView.
 */
class GalleryTileViewHolder<ITEM : GalleryItem, VH : BaseGalleryViewHolder<ITEM>> private constructor(
    builder: Builder<ITEM, VH>
) : TileViewHolder(
    builder.tileView!!,
    builder.tileData
),
    AttachStateListener {
    private val tileView: TileView = builder.tileView!!
    private val titleView: OneTextView =
        itemView.findViewById(R.id.one_widget_gallery_view_holder_title)
    val galleryItemsButton: OneButton = itemView.findViewById(R.id.one_widget_gallery_view_holder_more)
    val galleryRecyclerView: RecyclerView = itemView.findViewById(R.id.one_widget_gallery_view_holder_recycler_view)
    /**
     * The adapter gets the item holder factory and layout, falling back to defaults when the
     * builder has none. Its lambda keeps only AttachStateListener instances, so only those receive
     * the tile's lifecycle events.
     */
    val galleryAdapter = DefaultGalleryAdapter(
        getCustomOrDefaultHolder(builder),
        getCustomOrDefaultHolderLayoutId(builder),
        builder.onItemClick,
        {
            if (it is AttachStateListener) {
                logger.d(tag, "added attachStateListener - $it")
                attachStateListeners.add(WeakReference(it))
            }
        },
        coroutineScope
    )
    /**
     * A null builder title becomes an empty string, which is shown when the config has no "title"
     * entry.
     */
    val defaultTitle = builder.defaultTitle ?: ""
    val onTitleClick = builder.onTitleClick
    val onBind = builder.onBind
    val requestData = builder.requestData
    val itemDecoration = builder.itemDecoration

    /**
     * Koin resolves this from the global container on first access, so a container must be started
     * before the first bind.
     */
    private val styles: OneStyles by GlobalContext.get().inject()

    /**
     * Read lazily so the styles are only looked up once setupUI first needs the headline4 font.
     */
    private val fontStyle by lazy {
        styles.text.headline4.attributes.font
    }

    private val logger: OneLogger by GlobalContext.get().inject()
    private val tag = "GalleryTileViewHolder"
    /**
     * Listeners are notified in the order they were added. Adding the same object twice makes it
     * receive every event twice.
     */
    private val attachStateListeners = mutableListOf<WeakReference<AttachStateListener>>()

    private fun liveAttachStateListeners(): List<AttachStateListener> {
        attachStateListeners.removeAll { it.get() == null }
        return attachStateListeners.mapNotNull { it.get() }
    }

    /**
     * Runs after all the property initializers above. Registering with the tile routes its attach
     * and visibility changes to the overrides below.
     */
    init {
        setupClickListeners()
        tileView.setAttachStateListener(this)
    }

    /**
     * Each lifecycle override only logs and forwards the event unchanged to every registered
     * listener.
     */
    override fun onAttachedAndVisible() {
        logger.d(tag, "widgetId=$widgetId onAttachedAndVisible, listeners = ${attachStateListeners.size}")
        liveAttachStateListeners().forEach { it.onAttachedAndVisible() }
    }

    override fun onAttachedAndNotVisible() {
        logger.d(tag, "widgetId=$widgetId onAttachedAndNotVisible, listeners = ${attachStateListeners.size}")
        liveAttachStateListeners().forEach { it.onAttachedAndNotVisible() }
    }

    override fun onDetached() {
        logger.d(tag, "widgetId=$widgetId onDetached, listeners = ${attachStateListeners.size}")
        liveAttachStateListeners().forEach { it.onDetached() }
    }

    override fun onDestroyed() {
        logger.d(tag, "widgetId=$widgetId onDestroyed, listeners = ${attachStateListeners.size}")
        liveAttachStateListeners().forEach { it.onDestroyed() }
    }

    /**
     * Order matters: the base bind runs first, then the config-driven texts are set, and onBind
     * comes last so it can override them.
     */
    override fun bind(context: Context, result: RequestResult.Success) {
        super.bind(context, result)
        setupUI()
        onBind?.invoke(this, result)
    }

    /**
     * When no requestData callback was given, nothing is requested.
     */
    override fun requestData(requester: DataRequester) {
        requestData?.invoke(requester)
    }

    /**
     * A custom VH factory fits here because VH extends BaseGalleryViewHolder<ITEM>. Without one,
     * every item view is wrapped in a DefaultGalleryViewHolder.
     */
    private fun getCustomOrDefaultHolder(builder: Builder<ITEM, VH>): (View) -> BaseGalleryViewHolder<ITEM> =
        builder.holder ?: { view ->
            DefaultGalleryViewHolder<ITEM>(view)
        }

    private fun getCustomOrDefaultHolderLayoutId(builder: Builder<ITEM, VH>) =
        builder.holderLayoutId ?: R.layout.one_widget_item_gallery_adapter

    /**
     * Example: a config with "title" but no "moreButtonText" shows that title and the default
     * string resource on the button.
     */
    private fun setupUI() {
        galleryItemsButton.colorEnabled = fontStyle?.textColor
        galleryItemsButton.text =
            tileData.configValue("moreButtonText") ?: itemView.context.getString(R.string.gallery_tile_default_more_button_text)
        titleView.text = tileData.configValue("title") ?: defaultTitle
    }

    /**
     * One listener serves both the whole tile and the "more" button. Both do nothing while
     * onTitleClick is null.
     */
    private fun setupClickListeners() {
        val clickListener = View.OnClickListener {
            onTitleClick?.invoke()
        }
        itemView.setOnClickListener(clickListener)
        galleryItemsButton.setOnClickListener(clickListener)
    }

    fun makeFakeScroll() {
        // Posting defers the scroll until the view's queued work, such as a pending layout, has
        // run.
        galleryRecyclerView.post {
            // Zero-distance scroll to nudge the list
            galleryRecyclerView.scrollBy(
                0,
                0,
            )
        }
    }

    /**
     * Only build calls this, once per holder. A second call would add the item decoration again.
     */
    private fun setupRecyclerView() {
        galleryRecyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            if (itemDecoration != null) {
                addItemDecoration(itemDecoration)
            }
            adapter = galleryAdapter
        }
    }

    /**
     * The setters are internal, so callers outside the module configure the builder only through
     * the fluent methods, each returning the same builder.
     */
    class Builder<ITEM : GalleryItem, VH : BaseGalleryViewHolder<ITEM>>(
        val tileData: TileData
    ) {
        var defaultTitle: String? = null
            internal set
        var onTitleClick: (() -> Unit)? = null
            internal set
        var onItemClick: ((ITEM) -> Unit)? = null
            internal set
        var onBind: ((GalleryTileViewHolder<ITEM, VH>, RequestResult.Success) -> Unit)? = null
            internal set
        var requestData: ((DataRequester) -> Unit)? = null
            internal set
        var tileView: TileView? = null
            internal set
        var itemDecoration: RecyclerView.ItemDecoration? = null
            internal set
        var holder: ((View) -> VH)? = null
            internal set
        var holderLayoutId: Int? = null
            internal set

        fun holder(holder: (View) -> VH): Builder<ITEM, VH> {
            this.holder = holder
            return this
        }

        fun holderLayoutId(holderLayoutId: Int): Builder<ITEM, VH> {
            this.holderLayoutId = holderLayoutId
            return this
        }

        fun defaultTitle(defaultTitle: String): Builder<ITEM, VH> {
            this.defaultTitle = defaultTitle
            return this
        }

        fun doOnTitleClick(onTitleClick: () -> Unit): Builder<ITEM, VH> {
            this.onTitleClick = onTitleClick
            return this
        }

        fun doOnItemClick(onItemClick: (ITEM) -> Unit): Builder<ITEM, VH> {
            this.onItemClick = onItemClick
            return this
        }

        fun doOnRequestData(requestData: (dataRequester: DataRequester) -> Unit): Builder<ITEM, VH> {
            this.requestData = requestData
            return this
        }

        fun doOnBind(onBind: (GalleryTileViewHolder<ITEM, VH>, RequestResult.Success) -> Unit): Builder<ITEM, VH> {
            this.onBind = onBind
            return this
        }

        /**
         * The view is inflated with attachToRoot false, so it is returned unattached. If the root
         * is not a TileView, the safe cast stores null and build later fails.
         */
        fun tileLayout(
            parent: ViewGroup,
            layoutResId: Int = R.layout.one_widget_gallery_view_holder
        ): Builder<ITEM, VH> {
            this.tileView = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false) as? TileView
            return this
        }

        fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration): Builder<ITEM, VH> {
            this.itemDecoration = itemDecoration
            return this
        }

        /**
         * The RecyclerView is configured right after construction, which attaches the layout
         * manager, any decoration and the adapter.
         */
        fun build(): GalleryTileViewHolder<ITEM, VH> {
            return GalleryTileViewHolder(this).also { it.setupRecyclerView() }
        }
    }
}
