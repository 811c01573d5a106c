/*
 * Builds the theme attributes for each kind of view from one optional StyleModel, using
 * FontRepository to turn text styles into fonts. The common block comes first and holds the shared
 * colors, a corner dimension and a font map keyed by text type. The app, button, bottomNav,
 * viewItem and viewGroup blocks read common, and textInputLayout reads text, so the code relies on
 * Kotlin initializing properties from top to bottom. When style is null, each lookup falls back to
 * a default font, an empty map or a zero corner.
 */
package de.galsator.endiosone.foundation.theme.internal.attr

import de.galsator.endiosone.foundation.model.appconfig.style.StyleModel
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.foundation.theme.internal.attr.color.BackgroundColorsImpl
import de.galsator.endiosone.foundation.theme.internal.attr.color.CommonColorsImpl
import de.galsator.endiosone.foundation.theme.internal.attr.color.DynamicColorsImpl
import de.galsator.endiosone.foundation.theme.internal.attr.color.StateColorsImpl
import de.galsator.endiosone.foundation.theme.internal.attr.dimen.CornerImpl
import de.galsator.endiosone.foundation.theme.internal.attr.dimen.DimensionsImpl
import de.galsator.endiosone.foundation.theme.internal.attr.dimen.SpacingImpl
import de.galsator.endiosone.foundation.theme.internal.attr.dimen.StrokeImpl
import de.galsator.endiosone.foundation.theme.internal.attr.font.FontImpl

class OneAttributesImpl(style: StyleModel?, fontRepository: FontRepository) : OneAttributes {
    /**
     * Must stay the first property, because the blocks below read common while the object is still
     * being constructed.
     */
    override val common = run {
        val colors = CommonColorsImpl.instance(styleRemote = style)
        val dynamicColors = DynamicColorsImpl.instance(styleRemote = style)
        // A missing style or cornerRadius gives a corner of 0, and the stroke here is always
        // StrokeImpl.DEFAULT.
        val dimens = DimensionsImpl(
            corner = CornerImpl(style?.cornerRadius ?: 0),
            stroke = StrokeImpl.DEFAULT,
        )
        // associate keeps the last entry for a repeated type, so with two "body" texts A then B
        // this map holds B's font, while text below uses firstOrNull and takes A.
        val fonts = style?.texts?.associate {
            it.type to FontImpl.instance(it, fontRepository) as Font
        }.orEmpty()
        CommonAttributesImpl(
            colors = colors,
            dynamicColors = dynamicColors,
            dimens = dimens,
            fonts = fonts,
            typefaceCache = fontRepository,
        )
    }

    override val app = run {
        val backgroundColors = BackgroundColorsImpl.instance(colors = style?.backgroundColors)
        val dimens = common.dimens
        AppBackgroundAttributesImpl(
            background = backgroundColors,
            dimens = dimens,
        )
    }

    override val text = run {
        val sublineFont = style?.texts?.firstOrNull { it.type == "body" }
            ?.let { FontImpl.instance(textStyleRemote = it, fontRepository = fontRepository) }
            ?: FontImpl.DEFAULT
        ViewAttributesImpl(
            font = sublineFont,
        )
    }

    /**
     * Uses the same font object as text, so text must be initialized before this line.
     */
    override val textInputLayout = ViewAttributesImpl(
        font = text.font,
    )

    override val button = run {
        // Enabled uses the common secondary color and disabled uses that color passed through
        // withAlpha(127); bottomNav builds the same pair through StateColorsImpl.instance.
        val buttonColorsState = StateColorsImpl(
            common.colors.secondary,
            common.colors.secondary.withAlpha(127),
        )
        // Takes the first text of type "subline2"; with no style, no texts or no match, the button
        // gets FontImpl.DEFAULT.
        val sublineFont = style?.texts?.firstOrNull {
            it.type == "subline2"
        }
            ?.let { FontImpl.instance(textStyleRemote = it, fontRepository = fontRepository) }
            ?: FontImpl.DEFAULT
        ViewAttributesImpl(
            dimens = common.dimens,
            colorsState = buttonColorsState,
            font = sublineFont,
        )
    }

    override val tabLayout = run {
        val backgroundColors = BackgroundColorsImpl.instance(
            colors = style?.tabBar?.backgroundColors,
        )
        val stateColors = StateColorsImpl.instance(
            activeColor = style?.tabBar?.activeColor,
            inactiveColor = style?.tabBar?.inactiveColor,
        )
        // Passes the tabBar section itself, possibly null, as the font source instead of looking
        // up a text by type.
        val font = FontImpl.instance(style?.tabBar, fontRepository)
        ViewAttributesImpl(
            colorsBackground = backgroundColors,
            colorsState = stateColors,
            font = font,
        )
    }

    override val toolbar = run {
        val backgroundColors = BackgroundColorsImpl.instance(
            color = style?.navBarBackgroundColor,
        )
        val font = style?.texts?.firstOrNull {
            it.type == "headline3"
        }
            ?.let { FontImpl.instance(textStyleRemote = it, fontRepository = fontRepository) }
            ?: FontImpl.DEFAULT
        ViewAttributesImpl(
            colorsBackground = backgroundColors,
            font = font,
        )
    }

    override val bottomNav = run {
        // Toolbar and bottom navigation take their backgrounds from the same navBarBackgroundColor
        // entry.
        val backgroundColors = BackgroundColorsImpl.instance(
            color = style?.navBarBackgroundColor,
        )
        val stateColors = StateColorsImpl.instance(
            activeColor = common.colors.secondary,
            inactiveColor = common.colors.secondary.withAlpha(127),
        )
        ViewAttributesImpl(
            colorsBackground = backgroundColors,
            colorsState = stateColors,
        )
    }

    override val viewItem = run {
        val backgroundColors = BackgroundColorsImpl.instance(
            colors = style?.tile?.backgroundColors,
        )
        val stroke = StrokeImpl.instance(border = style?.tile?.border)
        // Keeps the common corner but takes stroke and spacing from the tile section.
        val dimens = DimensionsImpl(
            corner = common.dimens.corner,
            stroke = stroke,
            spacing = SpacingImpl.instance(spacing = style?.tile?.spacing),
        )
        ViewAttributesImpl(
            dimens = dimens,
            colorsBackground = backgroundColors,
        )
    }

    override val viewGroup = run {
        val backgroundColors = BackgroundColorsImpl.instance(
            colors = style?.backgroundColors,
        )
        // Only the corner is given, so the other dimensions keep DimensionsImpl's defaults.
        val dimens = DimensionsImpl(
            corner = common.dimens.corner,
        )
        ViewAttributesImpl(
            dimens = dimens,
            colorsBackground = backgroundColors,
        )
    }

    /**
     * Both names refer to one instance, so tile and viewItem always hold the same values.
     */
    override val tile = viewItem
}
