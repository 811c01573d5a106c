/*
 * Builds and binds a tile that shows a title and an icon, configured through a nested Builder
 * whose values the holder copies once, when build constructs it. The constructor takes the item
 * view and view IDs from the builder and looks up the title and icon views once. It also installs
 * a click listener that reads the current onClick at tap time. On bind the base class runs first,
 * then the title is set, the icon is loaded through a Koin-provided image service with the
 * FIT_CENTER strategy, and the optional onBind callback runs last. requestData likewise calls the
 * base class before the optional callback.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.basic

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.OneImageService
import de.galsator.endiosone.foundation.image.TransformStrategy
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.tile.R
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

/**
 * A basic tile view holder class responsible for managing a basic tile view.
 *
 * This view holder represents a basic tile and provides functionality for binding data to the tile
 * view and handling click events.
 *
 * @constructor Constructs a [BasicTileViewHolder] with the provided parameters.
 *
 * @property tileData The [TileData] associated with the tile.
 * @property requestData A function to request data for the view holder.
 * @property onBind A function to be invoked when the view holder is bound to data.
 * @property onClick A function to be invoked when the tile is clicked.
 */
public class BasicTileViewHolder
/**
 * tileView must be set on the builder before build; otherwise the not-null assertion throws a
 * NullPointerException during construction.
 */
private constructor(builder: Builder) :
    TileViewHolder(builder.tileView!!, builder.tileData) {
    public companion object {
        @Deprecated(
            message = "Use Builder to configure tile view ",
            replaceWith =
                ReplaceWith(
                    expression = "Builder(tileData).layoutFrom(parent).onClick(onClick).build()",
                    imports =
                        arrayOf(
                            "de.galsator.endiosone.foundation.views.viewholder.BasicTileViewHolder.Builder",
                        ),
                ),
        )
        /**
         * Delegates to the builder chain, so holders made here are configured the same way as
         * holders built directly.
         */
        public fun newInstance(
            context: Context,
            parent: ViewGroup,
            tileData: TileData,
            onClick: (() -> Unit)? = null,
        ): BasicTileViewHolder =
            Builder(tileData)
                .tileLayout(parent)
                .doOnClick(onClick)
                .build()
    }

    // Every setter is internal, so code outside this module can read these values but cannot
    // assign them.
    public class Builder(public val tileData: TileData) {
        public var tileView: TileView? = null
            internal set
        public var requestData: ((DataRequester) -> Unit)? = null
            internal set
        public var onBind: ((BasicTileViewHolder, RequestResult.Success) -> Unit)? = null
            internal set
        public var onClick: (() -> Unit)? = null
            internal set
        /**
         * Used once, by the holder's constructor for findViewById, so changing the ID afterwards
         * has no effect on a holder already built.
         */
        public var titleResId: Int = R.id.titleTextView
            internal set
        public var iconResId: Int = R.id.iconImageView
            internal set
        public var imageOptionsBuilder: ImageLoadingOptions.Builder =
            ImageLoadingOptions.Builder().transformStrategy(TransformStrategy.FIT_CENTER)
            internal set

        /**
         * Passes the builder itself; the holder copies the callbacks at construction, so later
         * changes to the builder do not reach holders already built.
         */
        public fun build(): BasicTileViewHolder = BasicTileViewHolder(builder = this)
    }

    // Resolved lazily from the root scope of the global Koin instance.
    private val oneImage: OneImageService by
        GlobalContext.get().scopeRegistry.rootScope.let { rootScope ->
            lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<OneImageService>() }
        }
    // Created once per holder on first bind and reused for every later icon load.
    private val imageLoadingOptions: ImageLoadingOptions by lazy {
        builder.imageOptionsBuilder.build()
    }

    /**
     * The function to be invoked when the view holder is requested to load data.
     *
     * This function can be optionally provided to request data for the view holder.
     *
     * @param requester The [DataRequester] responsible for requesting data.
     * @see DataRequester
     */
    public var requestData: ((DataRequester) -> Unit)? = builder.requestData

    /**
     * Function to be called when the view holder is bound to data.
     *
     * @param viewHolder The view holder being bound.
     * @param data The [RequestResult.Success] parsed from the request.
     * @see RequestResult.Success
     */
    public var onBind: ((BasicTileViewHolder, RequestResult.Success) -> Unit)? = builder.onBind

    /**
     * Function to be called when the tile is clicked.
     */
    public var onClick: (() -> Unit)? = builder.onClick

    /**
     * The title [OneTextView] associated with the view holder.
     */
    public val titleTextView: OneTextView = itemView.findViewById(builder.titleResId)

    /**
     * The icon [ImageView] associated with the view holder.
     */
    public val iconView: ImageView = itemView.findViewById(builder.iconResId)

    // The init block runs after the property initializers above it, so itemView and the view
    // fields are ready; registering the listener once here means bind does not repeat it.
    init {
        setupClickListeners()
    }

    /**
     * Sets up the click listener for the tile view.
     */
    private fun setupClickListeners() {
        itemView.setOnClickListener { onClick?.invoke() }
    }

    /**
     * Binds data to the view holder's views.
     *
     * This function sets the title and icon to the views and triggers the [onBind] callback.
     *
     * @param context The [Context] in which the data binding operation is performed.
     * @param result The [RequestResult.Success] containing the data to be bound.
     * @see RequestResult.Success
     */
    override fun bind(
        context: Context,
        result: RequestResult.Success,
    ) {
        super.bind(
            context,
            result,
        )

        val title = tileData.tileTitle
        val icon = tileData.tileIcon

        titleTextView.text = title
        // The icon is loaded again on every bind, using the same options instance each time.
        oneImage.load(
            iconView,
            icon,
            imageLoadingOptions,
        )

        // Runs after the title and icon are set, so the callback can adjust views that are already
        // filled.
        onBind?.invoke(this, result)
    }

    /**
     * Requests data for the view holder.
     *
     * This function is called to trigger data request for the view holder.
     *
     * @param requester The [DataRequester] responsible for handling data requests.
     * @see DataRequester
     */
    override fun requestData(requester: DataRequester) {
        super.requestData(requester)
        // The base class handles the requester first; the caller's own request, if any, follows.
        requestData?.invoke(requester)
    }
}
