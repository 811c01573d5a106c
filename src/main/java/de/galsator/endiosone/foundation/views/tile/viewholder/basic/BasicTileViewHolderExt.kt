/*
 * Extension setters that fill a BasicTileViewHolder.Builder. Each one stores its argument on the
 * builder and returns that same builder, so calls can be chained before building. tileLayout
 * inflates the tile's view, and the other setters record a title, an icon, image options or
 * callbacks.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder.basic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.R
import de.galsator.endiosone.foundation.views.tile.TileView

public fun BasicTileViewHolder.Builder.tileLayout(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int = R.layout.one_widget_tile_basic
) = apply {
    // The view is inflated against the parent but not attached (false). If the root is not a
    // TileView, error throws IllegalStateException, so a wrong layout fails at once.
    tileView = LayoutInflater.from(parent.context)
        .inflate(layoutResId, parent, false) as? TileView
        ?: error("layoutResId should point to the layout which is using TileView as a root view.")
}

public fun BasicTileViewHolder.Builder.titleResId(@StringRes titleResId: Int) = apply {
    this.titleResId = titleResId
}

public fun BasicTileViewHolder.Builder.iconResId(@DrawableRes iconResId: Int) = apply {
    this.iconResId = iconResId
}

public fun BasicTileViewHolder.Builder.imageLoadingOptions(
    builder: ImageLoadingOptions.Builder,
) = apply {
    this.imageOptionsBuilder = builder
}

/**
 * Passing null clears any block stored earlier. doOnBind and doOnClick behave the same way.
 */
public fun BasicTileViewHolder.Builder.doOnRequestData(block: (DataRequester.() -> Unit)?) = apply {
    requestData = block
}

public fun BasicTileViewHolder.Builder.doOnBind(
    block: (BasicTileViewHolder.(RequestResult.Success) -> Unit)?,
) = apply {
    onBind = block
}

public fun BasicTileViewHolder.Builder.doOnClick(block: (() -> Unit)?) = apply {
    onClick = block
}
