/*
 * A themed list row with an icon, a title, an optional subtitle, an optional divider and a
 * right-hand slot for extra views. The layout is inflated into the view itself and bound in init,
 * and every public property writes through to the bound child views in its setter. Colors come
 * from the app theme: text contrasts with the app background, divider alpha depends on whether the
 * group background is dark, and the icon gets a background tint with a contrasting glyph color.
 */
package de.galsator.oneWidgetAnonMeter.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.contrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.databinding.ViewAnonMeterListItemBinding

class AnonMeterListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val textColor: Int = contrastingColorForAppBackground
    /**
     * Resolved once at construction, so a later theme change does not update the divider.
     */
    private val dividerColor: Int = if (isDark) WHITE_DIVIDER_COLOR else BLACK_DIVIDER_COLOR
    /**
     * Lazy because it is first needed inside init through tintIcon, after the theme component is
     * reachable.
     */
    private val secondaryColor: Int by lazy { ThemeComponent.commonColors.secondary }
    var showDivider: Boolean = true
        set(value) {
            field = value
            binding.viewAnonMeterListItemDivider.visibility = if (value) VISIBLE else GONE
        }
    var title: String? = null
        set(value) {
            field = value
            binding.viewAnonMeterListItemTitle.apply {
                setTextColorForAppBackground()
                text = value
            }
        }
    var subTitle: String? = null
        set(value) {
            field = value
            binding.viewAnonMeterListItemSubtitle.apply {
                setTextColorForAppBackground()
                text = value
                // The subtitle is hidden for null, empty or whitespace-only text, such as "  ".
                visibility = if (value.isNullOrBlank()) GONE else VISIBLE
            }
        }
    var icon: Int = 0
        set(value) {
            field = value
            binding.viewAnonMeterListItemIcon.setImageResource(value)
        }
    var endIcon: Int = 0
        set(value) {
            field = value
            // Creates an ImageView tinted with the secondary color, adds it to placeholderRight
            // and makes that slot visible.
            ImageView(placeholderRight.context).also {
                it.setImageResource(value)
                it.imageTintList = ColorStateList.valueOf(secondaryColor)
                placeholderRight.addView(it)
                placeholderRight.visible()
            }
        }
    val placeholderRight: FrameLayout
        get() = binding.viewAnonMeterListItemPlaceholderRight

    var iconTint: Int? = null
        set(value) {
            field = value
            tintIcon()
        }
    var subtitleTint: Int? = null
        set(value) {
            field = value
            // A null value leaves the current subtitle color unchanged.
            if (value != null) setSubtitleTextColor(value)
        }

    private val iconTintColor: Int
        get() = iconTint ?: secondaryColor

    private val binding: ViewAnonMeterListItemBinding

    init {
        // Inflation must come before bind, because binding looks up the child views that inflation
        // attached to this view.
        inflate(context, R.layout.view_anon_meter_list_item, this)
        binding = ViewAnonMeterListItemBinding.bind(this)

        // Theme colors are applied only at runtime, not in the layout editor preview.
        if (!isInEditMode) {
            tintIcon()

            binding.viewAnonMeterListItemTitle.setTextColor(textColor)
            setSubtitleTextColor(textColor)

            binding.viewAnonMeterListItemDivider.setBackgroundColor(dividerColor)
        }
    }

    private val isDark: Boolean
        get() = ThemeComponent.styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid?.isDark() ?: false

    private fun tintIcon() {
        binding.viewAnonMeterListItemIcon.apply {
            // The tint is either iconTint or, when that is null, the secondary color; the glyph is
            // drawn in a color that contrasts with that tint.
            backgroundTintList = ColorStateList.valueOf(iconTintColor)
            setColorFilter(getContrastingColor(iconTintColor))
        }
    }

    private fun setSubtitleTextColor(textColor: Int) {
        binding.viewAnonMeterListItemSubtitle.setTextColor(textColor)
    }
}

private const val MAX_COLOR_VALUE = 255
private const val LIGHT_THEME_OPACITY = 0.07f
private const val DARK_THEME_OPACITY = 0.14f

// Divider on dark backgrounds is white, on light backgrounds black
val WHITE_DIVIDER_COLOR = Color.WHITE.withAlpha((DARK_THEME_OPACITY * MAX_COLOR_VALUE).toInt())
/**
 * With alpha computed as 0.07 × 255 = 17.85, truncated to 17.
 */
val BLACK_DIVIDER_COLOR = Color.BLACK.withAlpha((LIGHT_THEME_OPACITY * MAX_COLOR_VALUE).toInt())
