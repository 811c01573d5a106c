/*
 * A themed list row with an icon, a title, an optional subtitle, a divider and a right-hand
 * placeholder for extra views. The colours are chosen from the current theme when the view is
 * built. Because the class has no primary constructor, the property initializers run before the
 * constructor body. That means textColor and dividerColor already hold values when the body
 * applies them. After construction, the public properties push each change straight into the bound
 * child views.
 */
package de.galsator.oneWidgetCssMeter.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.ViewCssMeterListItemBinding

class CssMeterListItemView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_css_meter_list_item, this)
        binding = ViewCssMeterListItemBinding.bind(this)
        // Theming is skipped in the layout editor preview, where the theme component is not needed
        // to render the row.
        if (!isInEditMode) {
            tintIcon()
            binding.viewCssMeterListItemTitle.setTextColor(textColor)
            setSubtitleTextColor(textColor)
            binding.viewCssMeterListItemDivider.setBackgroundColor(dividerColor)
        }
    }

    constructor(context: Context) : this(context, null)

    private val binding: ViewCssMeterListItemBinding

    val placeholderRight: FrameLayout get() = binding.viewCssMeterListItemPlaceholderRight

    /**
     * This value is computed once at construction, so later theme changes do not reach colours
     * that were already applied.
     */
    private val textColor: Int = getContrastingColorForAppBackground()

    // Setup Theme Colors
    private val isDark
        get() = ThemeComponent.styles.view.groupBackgroundStyle.attributes.colorsBackground
            ?.let { it.solid.isDark() } ?: false
    /**
     * isDark is evaluated only once, here. A solid dark group background picks the white divider,
     * and a missing background falls back to the black one.
     */
    private val dividerColor: Int = if (isDark) WHITE_DIVIDER_COLOR else BLACK_DIVIDER_COLOR
    private val secondaryColor by lazy { ThemeComponent.commonColors.secondary }

    var title: String? = null
        set(value) {
            field = value
            binding.viewCssMeterListItemTitle
                .apply {
                    // The app-background text colour is reapplied on every assignment.
                    setTextColorForAppBackground()
                }.text = value
        }

    var subTitle: String? = null
        set(value) {
            field = value
            binding.viewCssMeterListItemSubtitle
                .apply {
                    // The app-background text colour is reapplied on every assignment, which can
                    // replace a colour set through subtitleTint. Set subtitleTint after subTitle
                    // if it must stick.
                    setTextColorForAppBackground()
                }.apply {
                    text = value
                    // A null or blank subtitle is collapsed with GONE, so the row takes no space
                    // for it.
                    visibility = if (value.isNullOrBlank()) {
                        GONE
                    } else {
                        VISIBLE
                    }
                }
        }

    var icon: Int = 0
        set(value) {
            field = value
            binding.viewCssMeterListItemIcon
                .apply {
                    setImageResource(value)
                }
        }

    var endIcon: Int = 0
        set(value) {
            field = value
            // Every assignment adds a new ImageView without removing the earlier ones, so setting
            // endIcon twice shows two icons. The placeholder is made visible afterwards.
            placeholderRight.apply {
                val iconView = ImageView(context).apply {
                    setImageResource(value)
                    imageTintList = ColorStateList.valueOf(secondaryColor)
                }
                addView(iconView)
            }.visible()
        }

    var showDivider: Boolean = true
        set(value) {
            field = value
            // Hiding the divider sets it to GONE rather than INVISIBLE.
            binding.viewCssMeterListItemDivider.isVisible = value
        }

    var iconTint: Int? = null
        set(value) {
            // Assigning null falls back to the theme's secondary colour, and the icon is retinted
            // immediately.
            field = value
            tintIcon()
        }

    var subtitleTint: Int? = null
        set(value) {
            field = value
            // A null value leaves the current subtitle colour in place rather than restoring the
            // default.
            value?.let {
                setSubtitleTextColor(it)
            }
        }

    private fun tintIcon() {
        binding.viewCssMeterListItemIcon.apply {
            // The tint colour fills the icon's background. The glyph gets that colour's
            // contrasting colour, which keeps it readable on top.
            backgroundTintList = ColorStateList.valueOf(getIconTintColor())
            setColorFilter(getContrastingColor(getIconTintColor()))
        }
    }

    private fun getIconTintColor(): Int {
        return iconTint ?: secondaryColor
    }

    private fun setSubtitleTextColor(textColor: Int) {
        binding.viewCssMeterListItemSubtitle.setTextColor(textColor)
    }
}
