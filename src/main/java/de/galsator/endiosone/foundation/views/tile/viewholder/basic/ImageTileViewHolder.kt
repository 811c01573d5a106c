/*
 * A grid tile that shows a remote image with an optional title over a shadow gradient. Its Builder
 * collects the settings: an inflated TileView, title, image URL, background flag and callbacks.
 * The image URL defaults to the tile's config. The holder copies those values once at
 * construction, hides the tile background unless asked, and wires the click handler. Each bind
 * sets the title, loads the image through the injected image service and then runs the caller's
 * onBind.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.basic

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.OneImageService
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.tile.R
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder

import org.koin.core.context.GlobalContext

/**
 * build() requires tileLayout to have produced a TileView; if tileView is still null, construction
 * throws NullPointerException.
 */
public class ImageTileViewHolder private constructor(
    builder: Builder
) : TileViewHolder(builder.tileView!!, builder.tileData) {
    /**
     * The colour is resolved from Koin's global context on first use and then reused for both the
     * text colour and the gradient.
     */
    private val commonShadowColor: Int by lazy {
        val commonColors: Colors.Common by GlobalContext.get().inject()
        commonColors.shadow
    }
    private val oneImage: OneImageService by GlobalContext.get().inject()
    /**
     * The gradient runs from the shadow colour at the bottom toward the top, darkening the area
     * behind the title so the text stays legible.
     */
    private val titleBackground: GradientDrawable by lazy {
        GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
            shape = GradientDrawable.RECTANGLE
            colors = intArrayOf(
                commonShadowColor,
                Color.TRANSPARENT,
            )
        }
    }
    private val imageLoadingOptions: ImageLoadingOptions by lazy {
        ImageLoadingOptions.Builder().build()
    }

    public val imageView: ImageView = itemView.findViewById<ImageView>(R.id.basic_tile_image).apply {
        // The tile data supplies the accessibility description, and the default image description
        // string is passed as its fallback.
        contentDescription = tileData.getContentDescriptionForAccessibility(
            context.getString(R.string.image_tile_default_content_description),
        )
    }
    public val titleTextView: OneTextView = itemView.findViewById<OneTextView>(R.id.basic_tile_text).apply {
        // The text colour is chosen to contrast with the shadow colour that the gradient draws
        // behind it.
        setTextColor(commonShadowColor.getContrastingColor())
    }
    /**
     * A null title or URL becomes an empty string, so later code never has to check for null.
     */
    public val title: String = builder.title ?: ""
    public val imageUrl: String = builder.imageUrl ?: ""
    public val backgroundVisible: Boolean = builder.backgroundVisible
    public val onClick: (() -> Unit)? = builder.onClick
    public val onBind: (ImageTileViewHolder.(RequestResult.Success) -> Unit)? = builder.onBind
    public val requestData: (DataRequester.() -> Unit)? = builder.requestData

    init {
        // The tile's colours are cleared to transparent unless the builder asked for a visible
        // background. The default is hidden.
        if (!backgroundVisible) builder.tileView?.setColors(Color.TRANSPARENT, Color.TRANSPARENT)
        setupClickListeners()
    }

    override fun bind(context: Context, result: RequestResult.Success) {
        // The order matters: the base binding runs first, then the defaults are applied. onBind
        // comes last, so the caller's block can override anything setupUI set.
        super.bind(context, result)
        setupUI()
        this.onBind?.invoke(this, result)
    }

    private fun setupUI() {
        titleTextView.text = title
        // The gradient is applied only when there is title text. An empty title leaves the
        // existing background untouched.
        if (title.isNotEmpty()) titleTextView.background = titleBackground

        oneImage.load(imageView, imageUrl, imageLoadingOptions)
    }
    private fun setupClickListeners() {
        // The listener reads onClick when the tile is clicked. A null callback makes the click do
        // nothing.
        itemView.setOnClickListener { onClick?.invoke() }
    }

    public class Builder(public val tileData: TileData) {
        public var tileView: TileView? = null
            internal set
        public var title: String? = null
            internal set
        public var imageUrl: String? = null
            internal set
        public var backgroundVisible: Boolean = false
            internal set
        public var requestData: (DataRequester.() -> Unit)? = null
            internal set
        public var onClick: (() -> Unit)? = null
            internal set
        public var onBind: (ImageTileViewHolder.(RequestResult.Success) -> Unit)? = null
            internal set
        init {
            // The config key "image" wins; "defaultImageUrl" is used only when "image" is absent.
            // A later imageUrl(...) call replaces either one.
            imageUrl = tileData.configValue("image")
                ?: tileData.configValue("defaultImageUrl")
        }

        public fun title(title: String): Builder = apply { this.title = title }
        public fun imageUrl(imageUrl: String): Builder = apply { this.imageUrl = imageUrl }
        public fun showBackground(backgroundVisible: Boolean): Builder = apply { this.backgroundVisible = backgroundVisible }

        public fun doOnRequestData(block: (DataRequester.() -> Unit)?): Builder = apply { this.requestData = block }

        public fun doOnClick(onClick: () -> Unit): Builder = apply { this.onClick = onClick }

        public fun doOnBind(onBind: ImageTileViewHolder.(RequestResult.Success) -> Unit): Builder = apply { this.onBind = onBind }

        public fun tileLayout(
            parent: ViewGroup,
            @LayoutRes layoutResId: Int = R.layout.one_widget_tile_basic_image
        ): Builder = apply {
            // Unlike the extension version, a root that is not a TileView does not throw here. The
            // failed cast leaves tileView null, and build() then fails.
            tileView = LayoutInflater.from(parent.context)
                .inflate(layoutResId, parent, false) as? TileView
        }

        public fun build(): ImageTileViewHolder = ImageTileViewHolder(this)
    }
}
