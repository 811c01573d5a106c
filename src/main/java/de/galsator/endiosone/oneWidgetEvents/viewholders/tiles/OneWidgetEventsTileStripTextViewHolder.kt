/*
 * Strip-shaped event tile that fills its title, subtitle and main image from the tile's config
 * values and paints its text area with a theme-colored gradient. Clicks come from the base class,
 * which opens the events overview.
 */
package de.galsator.endiosone.oneWidgetEvents.viewholders.tiles

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.oneWidgetEvents.databinding.OneWidgetEventsTileStripTextBinding
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventQueryBody

class OneWidgetEventsTileStripTextViewHolder(
    tileData: TileData,
    query: EventQueryBody,
    private val binding: OneWidgetEventsTileStripTextBinding
) :
    OneWidgetEventsTileAbstractViewHolder(binding.root, tileData, query) {

    //region UI Binding

    private val gradientDrawable: RippleDrawable by lazy {
        // Lazy, so the drawable is built on the first bind and then shared by every later bind of
        // this holder; a later change to the theme color is not picked up.
        createGradientBackground()
    }

    //endregion

    //region Exposed Methods

    override fun bind(context: Context, result: RequestResult.Success) {
        super.bind(context, result)

        with(binding) {
            // The title is replaced only when a config value exists, while the subtitle below is
            // always assigned, even when its value is null.
            tileData.configValue("title")?.let {
                titleTextView.text = it
            }

            // Posting defers the image load until the view's message queue runs it, after the
            // current bind has returned.
            eventMainImageView.post {
                loadImage(eventMainImageView, tileData.configValue("image"))
            }
            subtitleTextView.text = tileData.configValue("subtitle")
            textHolder.background = gradientDrawable
        }
    }

    private fun createGradientBackground(): RippleDrawable {
        // The left edge uses the theme's primary color and fades to transparent on the right.
        val colors = intArrayOf(ThemeComponent.commonColors.primary, Color.TRANSPARENT)
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colors
        )

        val pressedState = intArrayOf(android.R.attr.state_pressed)
        // Transparent is the only color in the list, so pressing draws no visible ripple tint; the
        // gradient serves as both the content and the mask.
        val colorStates = ColorStateList(arrayOf(pressedState), intArrayOf(Color.TRANSPARENT))
        return RippleDrawable(colorStates, gradientDrawable, gradientDrawable)
    }

    //endregion
}
