/*
 * A row in an overlay showing a checkbox, a description and an optional link, styled from overlay
 * configuration. Callers pass the config model to setCheckableItem and the style plus theme to
 * setStyle, which paints the background shape, picks a text color contrasting with what lies
 * behind it, and tints icon, link and checkbox with the custom interaction color.
 * isBlockingCloseButton then lets the overlay hold its close button until required items are
 * checked.
 */
package de.galsator.endiosone.foundation.views.overlays

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainBackgroundShape
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainBackgroundType
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainCheckableItemModel
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainStyle
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.utils.tintDrawable
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.foundation.views.overlays.databinding.OneOverlayCheckableItemBinding
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

@Suppress("MemberVisibilityCanBePrivate")
class OneOverlayCheckableItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Injected from Koin's root scope; reading secondaryColor during construction forces the
     * lookup at once, so Koin has to be started before this view is created.
     */
    private val colors by GlobalContext.get().scopeRegistry.rootScope
        .inject<Colors.Common>(mode = KoinPlatformTools.defaultLazyMode())
    private val secondaryColor = colors.secondary
    private val binding = OneOverlayCheckableItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val linkString = resources.getString(R.string.overlay_link_format_checkable_item)
    private var isRequired = false

    /**
     * Fills the icon background with the interaction color, or the secondary color when none is
     * set, and tints the drawable with a contrasting color so it stays readable.
     */
    private fun ImageView.setupIcon(interactionColor: Int?) {
        val interactionColor = interactionColor ?: secondaryColor
        background.setTint(interactionColor)
        tintDrawable(interactionColor.getContrastingColor())
    }

    fun setStyle(style: OverlayDomainStyle, theme: OneTheme) {
        // Corner radius in pixels from the theme's view group dimens; null when any part is
        // missing, which leaves square corners.
        val radius = theme.attributes.viewGroup.dimens?.corner?.toPx()?.toFloat()

        val interactionColor = style.customInteractionColor

        style.background.shape.setupBackground(radius)
        style.setupTextColors(interactionColor)

        binding.oneOverlayCheckableItemIcon.setupIcon(interactionColor)

        interactionColor?.let { binding.oneOverlayCheckableItem.checkedTint = it }
    }

    private fun OverlayDomainStyle.setupTextColors(interactionColor: Int?) {
        val shape = background.shape

        val textColor = when {
            // Branches are checked in order, so an enabled background shape wins over the
            // background type; an unmatched type yields null and leaves the text color unchanged.
            shape.useBackgroundShape -> shape.color.getContrastingColor()
            background.type == OverlayDomainBackgroundType.DEFAULT ||
                    background.type == OverlayDomainBackgroundType.IMAGE ->
                getContrastingColorForAppBackground()

            background.type == OverlayDomainBackgroundType.CUSTOM -> colors.lowerColor.getContrastingColor()
            else -> null
        }

        textColor?.let { binding.oneOverlayCheckableItemDescription.setTextColor(it) }
        interactionColor?.let { binding.oneOverlayCheckableItemUrl.setLinkTextColor(it) }
    }

    private fun OverlayDomainBackgroundShape.setupBackground(cornerRadius: Float?) {
        if (!useBackgroundShape) return
        this.color?.let { color ->
            background = GradientDrawable().apply {
                setColor(ColorStateList.valueOf(color.toSemiTransparentColor()))
                cornerRadius?.let { radius ->
                    setCornerRadius(radius)
                }
            }
        }
    }

    fun setCheckableItem(item: OverlayDomainCheckableItemModel, linkMovementMethod: LinkMovementMethod) {
        this.isRequired = item.required
        binding.oneOverlayCheckableItemDescription.text = item.text

        // The link row shows only if url and link text are not both empty and Android accepts the
        // url, for example an https address passes while a bare word fails.
        val urlIsValid = !item.urlIsInvalid && URLUtil.isValidUrl(item.url)
        binding.oneOverlayCheckableItemUrl.visibleOrGone(urlIsValid)
        if (urlIsValid) {
            // The format string receives the url first and the link text second; html then turns
            // newlines into breaks and parses it, and the passed movement method makes the link
            // clickable.
            val linkText = String.format(
                linkString,
                item.url,
                item.urlText
            )

            binding.oneOverlayCheckableItemUrl.run {
                text = linkText.html
                movementMethod = linkMovementMethod
            }

        }
    }

    fun setOnCheckedChangeListener(
        listener: CompoundButton.OnCheckedChangeListener
    ) {
        binding.oneOverlayCheckableItem.setOnCheckedChangeListener(listener)
    }

    fun isBlockingCloseButton(): Boolean {
        // A required, unchecked item blocks; once checked, or when not required, it does not.
        return isRequired && !binding.oneOverlayCheckableItem.isChecked
    }
}
