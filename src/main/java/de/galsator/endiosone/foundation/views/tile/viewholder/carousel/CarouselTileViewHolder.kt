/*
 * Tile view holder that hosts a ViewPager2 carousel of BaseCarouselViewHolder pages plus a page
 * indicator. It is built only through its Builder: tileLayout inflates the tile, holder and
 * holderLayoutId feed the DefaultCarouselAdapter, and the optional callbacks are copied onto the
 * holder. build() constructs the holder and only then attaches the adapter to the pager. The
 * tile's attach and visibility callbacks register or unregister the indicator's page listener, and
 * onBind lets callers react to each successful data result.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager2.widget.ViewPager2
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.OneIndefinitePagerIndicator
import de.galsator.endiosone.foundation.views.tile.AttachStateListener
import de.galsator.endiosone.foundation.views.tile.R
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible

class CarouselTileViewHolder<ITEM : CarouselItem, VH : BaseCarouselViewHolder<ITEM>>
/**
 * builder.tileView!! throws NullPointerException if tileLayout was never called or the inflated
 * root is not a TileView.
 */
private constructor(builder: Builder<ITEM, VH>) : TileViewHolder(builder.tileView!!, builder.tileData), AttachStateListener {
    val onBind: ((CarouselTileViewHolder<ITEM, VH>, RequestResult.Success) -> Unit)? = builder.onBind
    val requestData: ((DataRequester) -> Unit)? = builder.requestData
    val onTileClick: (() -> Unit)? = builder.onTileClick

    private val container: TileView = itemView.findViewById(R.id.one_widget_carousel_view_holder_parent)
    private val viewPager: ViewPager2 = itemView.findViewById(R.id.one_widget_carousel_view_holder_view_pager)
    private val pageIndicator: OneIndefinitePagerIndicator =
        itemView.findViewById(R.id.one_widget_carousel_view_holder_page_indicator)

    val carouselAdapter: DefaultCarouselAdapter<ITEM, VH>
    /**
     * Guards against registering the indicator's page listener twice when onAttachedAndVisible
     * fires repeatedly.
     */
    private var isTileVisible = false

    init {
        // A missing holder factory or layout id makes construction fail with
        // IllegalStateException, so build() throws before any view is wired.
        val holder = builder.holder ?: throw IllegalStateException("Please, specify ViewHolder for Carousel adapter")
        val holderLayoutId =
            builder.holderLayoutId ?: throw IllegalStateException("Please, specify layout id for Carousel ViewHolder")
        val onItemClick = builder.onItemClick
        carouselAdapter = DefaultCarouselAdapter(holder, holderLayoutId, onItemClick, coroutineScope)
        // The container TileView reports its attach and visibility changes to this holder's
        // AttachStateListener methods.
        container.setAttachStateListener(this)
        // Taps on the whole tile do nothing unless doOnTileClick was set.
        itemView.setOnClickListener {
            onTileClick?.invoke()
        }
    }

    override fun bind(context: Context, result: RequestResult.Success) {
        super.bind(context, result)
        // Runs after the base binding, so the callback sees the tile already bound.
        onBind?.invoke(this, result)
    }

    override fun requestData(requester: DataRequester) {
        requestData?.invoke(requester)
    }

    override fun onAttachedAndVisible() {
        if (!isTileVisible) {
            pageIndicator.registerPageChangeListener()
            isTileVisible = true
        }
    }

    /**
     * Each non-visible state clears the flag, so the next onAttachedAndVisible registers the
     * listener again.
     */
    override fun onAttachedAndNotVisible() {
        isTileVisible = false
        pageIndicator.unregisterPageChangeListener()
    }

    override fun onDestroyed() {
        isTileVisible = false
        pageIndicator.unregisterPageChangeListener()
    }

    override fun onDetached() {
        isTileVisible = false
        pageIndicator.unregisterPageChangeListener()
    }

    /**
     * build() calls this right after construction; until then the pager has no adapter.
     */
    private fun setupViewPager() {
        viewPager.adapter = carouselAdapter
    }

    /**
     * With two or more items the indicator is shown, bound to the pager and starts listening. With
     * zero or one item it is set to gone; for example, itemsSize 1 hides it.
     */
    fun initPageIndicator(itemsSize: Int) {
        if (itemsSize > 1) {
            pageIndicator.run {
                visible()
                initViewPager(viewPager)
                updateLayout()
                registerPageChangeListener()
            }
        } else {
            pageIndicator.gone()
        }
    }

    /**
     * Starts and ends a drag with an offset of zero pixels, so the pager goes through a drag cycle
     * without being moved by any offset.
     */
    fun makeFakeDrag() {
        viewPager.apply {
            beginFakeDrag()
            fakeDragBy(0F)
            endFakeDrag()
        }
    }

    /**
     * Outside code can read the properties but not set them; each fluent method sets one property
     * and returns the builder for chaining. Nothing is checked until build().
     */
    class Builder<ITEM : CarouselItem, VH : BaseCarouselViewHolder<ITEM>>(val tileData: TileData) {
        var tileView: TileView? = null
            internal set
        var holder: ((itemView: View) -> VH)? = null
            internal set
        var holderLayoutId: Int? = null
            internal set
        var requestData: ((DataRequester) -> Unit)? = null
            internal set
        var onBind: ((CarouselTileViewHolder<ITEM, VH>, RequestResult.Success) -> Unit)? = null
            internal set
        var onItemClick: ((ITEM) -> Unit)? = null
            internal set
        var onTileClick: (() -> Unit)? = null
            internal set

        fun holder(holder: (itemView: View) -> VH): Builder<ITEM, VH> {
            this.holder = holder
            return this
        }

        fun holderLayoutId(holderLayoutId: Int): Builder<ITEM, VH> {
            this.holderLayoutId = holderLayoutId
            return this
        }

        fun doOnItemClick(onItemClick: (ITEM) -> Unit): Builder<ITEM, VH> {
            this.onItemClick = onItemClick
            return this
        }

        fun doOnRequestData(requestData: (DataRequester) -> Unit): Builder<ITEM, VH> {
            this.requestData = requestData
            return this
        }

        fun doOnTileClick(onTileClick: () -> Unit): Builder<ITEM, VH> {
            this.onTileClick = onTileClick
            return this
        }

        fun doOnBind(onBind: (CarouselTileViewHolder<ITEM, VH>, RequestResult.Success) -> Unit): Builder<ITEM, VH> {
            this.onBind = onBind
            return this
        }

        fun tileLayout(
            parent: ViewGroup,
            @LayoutRes layoutResId: Int = R.layout.one_widget_carousel_view_holder,
        ): Builder<ITEM, VH> {
            // as? gives null when the inflated root is not a TileView, and that null makes build()
            // fail later.
            tileView =
                LayoutInflater.from(parent.context).inflate(layoutResId, parent, false) as? TileView
            return this
        }

        fun build(): CarouselTileViewHolder<ITEM, VH> {
            val carouselTileViewHolder = CarouselTileViewHolder(this)
            carouselTileViewHolder.setupViewPager()
            return carouselTileViewHolder
        }
    }
}
