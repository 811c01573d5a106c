/*
 * Lists widget deeplink destinations as info rows grouped into rounded cards, and passes a tapped
 * destination to the listener. At construction the adapter writes top and bottom corner flags onto
 * each destination, based on its neighbours' padding flags. Binding then reads those flags to pick
 * the row padding, corner radii and top margin. Colors and the corner dimension come from Koin's
 * global context, which must be started before the adapter is created.
 */
package de.galsator.endiosone.foundation.views.deeplink

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.getDrawable
import de.galsator.endiosone.foundation.views.utils.visible
import org.koin.core.context.GlobalContext

class WidgetDeeplinkAdapter(
    private val destinations: List<WidgetDeeplinkDestination>,
    private val listener: (WidgetDeeplinkDestination) -> Unit
) : RecyclerView.Adapter<WidgetDeeplinkAdapter.WidgetDeeplinkViewHolder>() {
    /**
     * This is resolved through Koin on first access, when a chevron is tinted.
     */
    private val colors: Colors.Common by GlobalContext.get().inject<Colors.Common>()
    /**
     * Because this is a getter, every call builds a new drawable, so each bound row gets its own
     * instance. When no view-group background color is defined, the color falls back to
     * transparent.
     */
    private val backgroundDrawable: GradientDrawable
        get() = GradientDrawable().apply {
            val backgroundColor = getViewGroupBackgroundSolidColor()?.toSemiTransparentColor()
            val backgroundColorStateList = backgroundColor?.let(ColorStateList::valueOf) ?: ColorStateList.valueOf(Color.TRANSPARENT)
            setColor(backgroundColorStateList)
        }
    /**
     * This is resolved once, on the first bind, from the theme's corner dimension in pixels. A
     * missing dimension gives square corners.
     */
    private val defaultCornerRadius by lazy {
        val attributes: OneAttributes by GlobalContext.get().inject<OneAttributes>()
        attributes.common.dimens.corner?.toPx()?.toFloat() ?: 0f
    }

    /**
     * The flags are written onto the passed destination objects themselves, and only here, before
     * any bind reads them.
     */
    init {
        setCorners(destinations)
    }

    // A row gets rounded top corners when it starts a group and rounded bottom corners when it ends one.
    private fun setCorners(destinations: List<WidgetDeeplinkDestination>) {
        destinations.forEachIndexed { index, destination ->
            val previousDestination = destinations.getOrNull(index - 1)
            val followingDestination = destinations.getOrNull(index + 1)
            // Example with padding flags [false, false, true, false]: the tops come out [true,
            // false, true, false] and the bottoms [false, true, false, true], which gives two
            // cards of two rows each.
            destination.hasCornerTop = previousDestination == null || destination.hasPadding
            destination.hasCornerBottom = followingDestination == null || followingDestination.hasPadding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetDeeplinkViewHolder {
        val view = OneItemInfoRowView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT) }
        return WidgetDeeplinkViewHolder(view)
    }

    override fun onBindViewHolder(holder: WidgetDeeplinkViewHolder, position: Int) = holder.bind(deeplinkDestination = destinations[position])

    override fun getItemCount() = destinations.size

    inner class WidgetDeeplinkViewHolder(private val listItemView: OneItemInfoRowView) : RecyclerView.ViewHolder(listItemView) {
        fun bind(deeplinkDestination: WidgetDeeplinkDestination) {
            // Row padding is turned off only for a group's last row, the one with rounded bottom
            // corners.
            listItemView.setup(
                OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(header = listItemView.resources.getString(deeplinkDestination.title)),
                    iconViewState = OneItemInfoIconViewState(iconDrawable = getDrawable(deeplinkDestination.iconRes)),
                    hasDivider = !deeplinkDestination.hasCornerBottom
                )
            )

            val background = backgroundDrawable.apply { cornerRadii = getCornerRadii(deeplinkDestination) }
            listItemView.background = background

            // A destination that starts a new group gets a top margin of two grid units. All
            // others get zero, which also clears a margin left over from a recycled holder.
            val padding: Int? = if (deeplinkDestination.hasPadding) listItemView.resources.getDimensionPixelSize(R.dimen.two_grid_unit) else null
            (listItemView.layoutParams as RecyclerView.LayoutParams).setMargins(0, padding ?: 0, 0, 0)

            addEndIcon(listItemView.placeholderRight)
            // The click reports the destination bound most recently, so a recycled holder reports
            // its current item.
            listItemView.setOnClickListener { listener(deeplinkDestination) }
        }

        private fun getCornerRadii(destination: WidgetDeeplinkDestination): FloatArray {
            // For example, a middle row of a three-row group gets all eight radius entries set to
            // 0.
            val cornerRadiusTop = defaultCornerRadius.takeIf { destination.hasCornerTop } ?: 0f
            val cornerRadiusBottom = defaultCornerRadius.takeIf { destination.hasCornerBottom } ?: 0f
            // GradientDrawable reads the radii as x/y pairs in this order: top-left, top-right,
            // bottom-right, bottom-left.
            return floatArrayOf(
                cornerRadiusTop, cornerRadiusTop, cornerRadiusTop, cornerRadiusTop,
                cornerRadiusBottom, cornerRadiusBottom, cornerRadiusBottom, cornerRadiusBottom
            )
        }

        private fun addEndIcon(iconContainerView: FrameLayout) {
            // Recycled rows already hold a chevron from an earlier bind. Without clearing the
            // container, the icons would pile up.
            iconContainerView.removeAllViews()
            ImageView(iconContainerView.context).also { iconView ->
                iconView.setImageResource(de.galsator.endiosone.foundation.views.info.R.drawable.widget_deeplink_icon_chevron_right)
                iconView.imageTintList = ColorStateList.valueOf(colors.secondary)
                iconContainerView.addView(iconView)
                iconContainerView.visible()
            }
        }
    }
}
