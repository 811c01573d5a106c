/*
 * Strip-style offer tile. It shows a title, a subtitle and an image taken from the tile's config
 * values. When either text is non-empty, it puts a horizontal gradient behind the texts so they
 * stand out over the image. The click behaviour comes from the abstract base through `super.bind`.
 */
package de.galsator.endiosone.oneWidgetOffers.viewholders.tiles

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.oneWidgetOffers.databinding.OneWidgetOffersTileStripTextBinding
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersQueryBody

internal class OneWidgetOffersTileStripTextViewHolder(
    private val binding: OneWidgetOffersTileStripTextBinding,
    tileData: TileData,
    query: OneWidgetOffersQueryBody,
    logger: OneLogger,
    openOverview: (TileData, Context) -> Unit
) : OneWidgetOffersTileAbstractViewHolder(
    binding.root,
    tileData,
    query,
    logger,
    openOverview
) {

    private val tag = OneWidgetOffersTileStripTextViewHolder::class.java.simpleName

    override fun bind(context: Context, result: RequestResult.Success) {
        super.bind(context, result)
        logger.d(tag, "bind")

        binding.run {
            // Config values are cast directly, so "title" and "subTitle" must be CharSequence or
            // null. A null leaves the view showing empty text, which the checks below treat as
            // missing.
            titleTextView.text = tileData.configValue("title") as CharSequence?
            subtitleTextView.text = tileData.configValue("subTitle") as CharSequence?
            mainImageView.post { loadImage(mainImageView, tileData.configValue("image")) }

            with(titleTextView) {
                val hasTitle = text.isNotEmpty()
                val hasSubtitle = subtitleTextView.text.isNotEmpty()

                // The gradient is set only when at least one text exists; with both texts empty,
                // the background is left untouched.
                if (hasTitle || hasSubtitle) {
                    textHolder.background = gradientDrawable
                }
            }
        }
    }

    /**
     * Built lazily once per holder, so every bind reuses the same drawable instance.
     */
    private val gradientDrawable: RippleDrawable by lazy {
        createGradientBackground()
    }

    private fun createGradientBackground(): RippleDrawable {

        val orientation = GradientDrawable.Orientation.LEFT_RIGHT


        // Runs from the theme's primary colour on the left to fully transparent (0x00) on the
        // right.
        val gradientDrawable = GradientDrawable(
            orientation, intArrayOf(ThemeComponent.commonColors.primary, 0x00)
        )
        gradientDrawable.colors = intArrayOf(ThemeComponent.commonColors.primary, 0x00)
        val rippleColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed)
            ), intArrayOf(0x00)
        )
        // The gradient serves as both content and mask. Because the pressed ripple colour is
        // transparent, a tap shows no visible ripple.
        return RippleDrawable(rippleColor, gradientDrawable, gradientDrawable)
    }
}
