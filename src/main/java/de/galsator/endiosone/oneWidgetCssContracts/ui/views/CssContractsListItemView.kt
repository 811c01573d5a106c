/*
 * List row view that inflates its own layout and exposes properties whose setters push values
 * straight into child views. The icon background is tinted with iconTint, falling back to the
 * theme's secondary colour from the Koin-resolved common colours. The icon glyph is filtered with
 * the colour that contrasts with that tint. The end icon uses the secondary colour, and the
 * divider uses a semi-transparent background colour.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.oneWidgetCssContracts.R
import org.koin.core.context.GlobalContext

class CssContractsListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val secondaryColor: Int by lazy { GlobalContext.get().get<Colors.Common>().secondary }
    private val titleView by lazy { findViewById<OneTextView>(R.id.css_contracts_view_list_item_title) }
    private val subtitleView by lazy { findViewById<OneTextView>(R.id.css_contracts_view_list_item_subtitle) }
    private val iconView by lazy { findViewById<ImageView>(R.id.css_contracts_view_list_item_icon) }
    private val dividerView by lazy { findViewById<View>(R.id.css_contracts_view_list_item_divider) }
    private val placeholderRightView by lazy { findViewById<FrameLayout>(R.id.css_contracts_view_list_item_placeholder_right) }

    val placeholderRight: FrameLayout by lazy { placeholderRightView }

    init {
        inflate(context, R.layout.css_contracts_view_list_item, this)

        // In edit mode (layout preview) tinting and divider colouring are skipped, since both
        // resolve colours through the Koin global context.
        if (!isInEditMode) {
            tintIcon()
            // If no solid background colour is found, the divider keeps the colour from its
            // layout.
            getViewGroupBackgroundSolidColor()?.toSemiTransparentColor()?.let { dividerView.setBackgroundColor(it) }
        }
    }

    var title: String? = null
        set(value) {
            field = value
            titleView.setTextColorForAppBackground()
            titleView.text = value
            // Null or empty hides the title. The subtitle below uses isNullOrBlank, so a
            // whitespace-only subtitle is hidden too.
            titleView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    var subTitle: String? = null
        set(value) {
            field = value
            subtitleView.setTextColorForAppBackground()
            subtitleView.text = value
            subtitleView.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    /**
     * This value is only stored; setting it changes no view.
     */
    var headerTitle: String? = null
    var icon: Int = 0
        set(value) {
            field = value
            // The filter colour is taken from the tint at the moment icon is set. A later iconTint
            // change re-tints only the background, not this filter.
            iconView.setColorFilter(getIconTintColor().getContrastingColor())
            iconView.setImageResource(value)
        }
    var endIcon: Int = 0
        set(value) {
            field = value
            // Each assignment adds another ImageView without removing earlier ones, so setting
            // endIcon twice leaves two icons in the placeholder.
            placeholderRight.addView(ImageView(placeholderRight.context).apply {
                setImageResource(value)
                imageTintList = ColorStateList.valueOf(secondaryColor)
            })
            placeholderRight.visible()
        }
    var showDivider: Boolean = true
        set(value) {
            field = value
            dividerView.visibility = if (value) View.VISIBLE else View.GONE
        }
    var iconTint: Int? = null
        set(value) {
            field = value
            tintIcon()
        }

    private fun getIconTintColor() = iconTint ?: secondaryColor

    private fun tintIcon() {
        iconView.backgroundTintList = ColorStateList.valueOf(getIconTintColor())
    }

}
