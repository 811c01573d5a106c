/*
 * Wraps app content in a MaterialTheme built from this app's theme objects. OneTheme first puts
 * the attribute, style and common implementations into composition locals. Inside that scope it
 * reads common and app attribute values through the MaterialTheme extension properties and
 * overrides the Material colors, typography and shapes. Text styles are looked up by name through
 * a OneStyles instance taken from the global Koin container, so Koin must be started before the
 * theme is composed.
 */
package de.galsator.endiosone.foundation.compose.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.galsator.endiosone.foundation.compose.extensions.getContrastingColor
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.foundation.compose.ui.theme.appAttributes.OneThemeAppAttributesImpl
import de.galsator.endiosone.foundation.compose.ui.theme.appAttributes.appAttributes
import de.galsator.endiosone.foundation.compose.ui.theme.appAttributes.LocalOneAttributes
import de.galsator.endiosone.foundation.compose.ui.theme.common.OneThemeCommonImpl
import de.galsator.endiosone.foundation.compose.ui.theme.common.common
import de.galsator.endiosone.foundation.compose.ui.theme.common.LocalOneCommon
import de.galsator.endiosone.foundation.compose.ui.theme.styles.OneThemeStylesImpl
import de.galsator.endiosone.foundation.compose.ui.theme.styles.LocalOneStyles
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toMonochromeSemiTransparentColor
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor

import org.koin.core.context.GlobalContext

/**
 * Only content passed into this call receives the overridden Material colors, typography and
 * shapes.
 */
@Composable
fun OneTheme(
    content: @Composable () -> Unit
) {
    // The MaterialTheme call sits inside this block, so any read of these locals during its setup
    // or its content gets these instances.
    CompositionLocalProvider(
        LocalOneAttributes provides OneThemeAppAttributesImpl(),
        LocalOneStyles provides OneThemeStylesImpl(),
        LocalOneCommon provides OneThemeCommonImpl()
    ) {

        // Read once and reused for the primary and secondary colors and the corner radius below.
        val common = MaterialTheme.common
        // One solid background color yields four Material colors: background uses it as is,
        // surface a semi-transparent form, onBackground its contrasting color and onSurface a
        // monochrome semi-transparent form. onPrimary and onSecondary are the contrasting colors
        // of primary and secondary. The button style reuses subline2, the same as subtitle2. All
        // three shape sizes share one radius read as dp: a radius of 8 gives
        // RoundedCornerShape(8.dp), and a missing corner or radius gives square corners. Fields
        // that copy does not name keep the enclosing MaterialTheme's values.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(
                primary = common.colors.primary.toComposeColor(),
                secondary = common.colors.secondary.toComposeColor(),
                background = MaterialTheme.appAttributes.background.solid.toComposeColor(),
                surface = MaterialTheme.appAttributes.background.solid.toSemiTransparentColor().toComposeColor(),
                onPrimary = common.colors.primary.toComposeColor().getContrastingColor(),
                onSecondary = common.colors.secondary.toComposeColor().getContrastingColor(),
                onBackground = MaterialTheme.appAttributes.background.solid.toComposeColor().getContrastingColor(),
                onSurface = MaterialTheme.appAttributes.background.solid.toMonochromeSemiTransparentColor().toComposeColor()
            ),
            typography = MaterialTheme.typography.copy(
                h1 = "headline1".toTextStyle(),
                h2 = "headline2".toTextStyle(),
                h3 = "headline3".toTextStyle(),
                h4 = "headline4".toTextStyle(),
                subtitle1 = "subline1".toTextStyle(),
                subtitle2 = "subline2".toTextStyle(),
                body1 = "body".toTextStyle(),
                button = "subline2".toTextStyle(),
                caption = "note".toTextStyle()
            ),
            shapes = MaterialTheme.shapes.copy(
                small = RoundedCornerShape(common.dimens.corner?.radius?.dp ?: 0.dp),
                medium = RoundedCornerShape(common.dimens.corner?.radius?.dp ?: 0.dp),
                large = RoundedCornerShape(common.dimens.corner?.radius?.dp ?: 0.dp),
            ),
            content = content
        )

    }
}

/**
 * Turns a style name such as "body" into a Compose TextStyle built from the font of the matching
 * OneStyles text style.
 */
private fun String.toTextStyle(): TextStyle {
    // GlobalContext.get() runs at once and throws if Koin has not been started. The OneStyles
    // lookup itself is lazy and runs on its first use on the next line, once per call of this
    // function.
    val styles: OneStyles by GlobalContext.get().inject()
    // The font comes from the found style's attributes and may be null.
    val font = styles.text.findStyle(this).attributes.font
    // Color(Int) reads textColor as an ARGB int, and textSizeSP becomes sp units.
    return if (font != null) {
        TextStyle(
            color = Color(font.textColor),
            fontSize = font.textSizeSP.sp,
            fontFamily = FontFamily(font.typeFace)
        )
    } else {
        // With no font, the style has every attribute unspecified.
        TextStyle()
    }
}
