/*
 * Inflates an image tile from a fixed layout and, on each bind, fills in its title and loads its
 * image through an image service that Koin provides. Holders are created only through newInstance,
 * which inflates the root as a TileView and stores the click callback. The shared services and the
 * title gradient are created lazily, on first use. Every bind calls the base class first, then
 * sets the title, image and click listener, and finally passes the holder and result to the
 * optional onBind callback. requestData likewise forwards to the optional requestData callback
 * after the base class.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.basic

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.OneImageService
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.tile.R
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

@Deprecated(
    message = "Please use ImageTileViewHolder instead",
    replaceWith =
        ReplaceWith(
            expression =
                "ImageTileViewHolder.Builder(tileData).tileLayout(parent).title(tileData.configValue(TileConfig.KEY_TILE_TITLE).orEmpty()).doOnClick { // Insert action here }.build()",
            imports = arrayOf("de.galsator.endiosone.foundation.views.viewholder.ImageTileViewHolder.Builder"),
        ),
)
public class BasicImageTileViewHolder
    private constructor(
        itemView: TileView,
        tileData: TileData,
    ) : TileViewHolder(itemView, tileData) {
        public companion object {
            /**
             * Inflates without attaching to parent, as a view holder needs, and the cast throws a
             * ClassCastException if the layout's root is not a TileView.
             */
            public fun newInstance(
                context: Context,
                parent: ViewGroup,
                tileData: TileData,
                onClick: (() -> Unit)? = null,
            ): BasicImageTileViewHolder =
                LayoutInflater
                    .from(context)
                    .inflate(
                        R.layout.one_widget_tile_basic_image,
                        parent,
                        false,
                    )
                    .let { BasicImageTileViewHolder(it as TileView, tileData) }
                    .apply {
                        // Assigning the callback here is enough because the click listener is
                        // installed only in bind, and it reads this property at tap time.
                        this.onClick = onClick
                    }
        }

        // Resolved lazily from the root scope of the global Koin instance.
        private val colorsCommon: Colors.Common by
            GlobalContext.get().scopeRegistry.rootScope.let { rootScope ->
                lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<Colors.Common>() }
            }
        // The root scope is fetched when the holder is constructed, so Koin must already be
        // started; only the lookup of the service itself waits until first access.
        private val oneImage: OneImageService by
            GlobalContext.get().scopeRegistry.rootScope.let { rootScope ->
                lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<OneImageService>() }
            }

        // Built on the first bind with a non-empty title, then reused for every later bind of this
        // holder.
        private val titleBackground: GradientDrawable by lazy {
            GradientDrawable()
                .apply {
                    colors =
                        intArrayOf(
                            colorsCommon.shadow,
                            android.graphics.Color.TRANSPARENT,
                        )
                    // With the colours listed start to end and BOTTOM_TOP orientation, the shadow
                    // colour sits at the bottom edge behind the text and fades upward.
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP
                    shape = GradientDrawable.RECTANGLE
                }
        }

        // The content description is set once, at construction, from tileData with the default
        // string as fallback, so later binds do not change it.
        private val imageView: ImageView =
            itemView.findViewById<ImageView>(R.id.basic_tile_image).apply {
                contentDescription =
                    tileData.getContentDescriptionForAccessibility(
                        context.getString(R.string.image_tile_default_content_description),
                    )
            }

        private val titleTextView: OneTextView = itemView.findViewById(R.id.basic_tile_text)

        public var onClick: (() -> Unit)? = null
        public var onBind: ((BasicImageTileViewHolder, RequestResult.Success) -> Unit)? = null
        public var requestData: ((DataRequester) -> Unit)? = null

        private val imageLoadingOptions: ImageLoadingOptions by lazy {
            ImageLoadingOptions.Builder().build()
        }

        override fun bind(
            context: Context,
            result: RequestResult.Success,
        ) {
            super.bind(context, result)
            val title = tileData.tileTitle
            // An empty image value is treated like a missing one: a tileImage of "" becomes null
            // through ifEmpty, so defaultImage is loaded instead.
            val image =
                tileData.tileImage
                    ?.ifEmpty { null } ?: tileData.defaultImage
            titleTextView.text = title
            // The gradient is applied only when there is title text for it to sit behind.
            if (title.isNotEmpty()) {
                titleTextView.background = titleBackground
            }
            oneImage.load(imageView, image, imageLoadingOptions)
            // The listener reads onClick when tapped, so reassigning onClick after bind still
            // takes effect.
            itemView.setOnClickListener { onClick?.invoke() }
            // Runs last, so the callback sees the title and image already set and can change them.
            onBind?.invoke(this, result)
        }

        override fun requestData(requester: DataRequester) {
            super.requestData(requester)
            // The base class handles the requester first; the caller's own request, if any,
            // follows.
            requestData?.invoke(requester)
        }
    }
