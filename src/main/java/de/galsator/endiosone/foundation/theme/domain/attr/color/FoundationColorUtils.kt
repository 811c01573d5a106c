/*
 * Color helpers for theming: alpha and darken adjustments, safe parsing, and picking a foreground
 * color that contrasts with a background. The contrast helpers take the Colors.Dynamic and
 * OneStyles instances from the global Koin container on each call. So Koin must be started first,
 * or GlobalContext.get() throws. The app-background helpers chain these steps: view-group
 * background solid color, then isDark, then the onDark or onLight color.
 */
package de.galsator.endiosone.foundation.theme.domain.attr.color

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import de.galsator.endiosone.foundation.theme.domain.style.OneStyles

import org.koin.core.context.GlobalContext

/**
 * Blends 20% toward black. For example, white 0xFFFFFFFF becomes about 0xFFCCCCCC, since 255 × 0.8
 * ≈ 204.
 */
private const val DARK_BLEND_RATIO = 0.2F
@ColorInt
infix fun @receiver:ColorInt Int.withAlpha(alpha: Int): Int {
    // Alpha must be 0 to 255. ColorUtils throws IllegalArgumentException outside that range.
    return ColorUtils.setAlphaComponent(this, alpha)
}

@ColorInt
@JvmName("withAlphaOf")
fun withAlpha(@ColorInt color: Int, alpha: Int): Int = color.withAlpha(alpha)

@get:ColorInt
val @receiver:ColorInt Int.darken: Int
    get() = ColorUtils.blendARGB(this, Color.BLACK, DARK_BLEND_RATIO)

@ColorInt
@JvmName("getDarkenOf")
fun @receiver:ColorInt Int.getDarken(): Int = darken

fun @receiver:ColorInt Int.isDark(): Boolean {
    val colors: Colors.Dynamic by GlobalContext.get().inject()
    // Black has luminance 0, so it counts as dark for any positive threshold.
    return ColorUtils.calculateLuminance(this) < colors.luminosityThreshold
}

val @receiver:ColorInt Int.isDark: Boolean
    @JvmName("isDarkColor") get() = isDark()

/**
 * Parses String to an Int. Returns null when method fails,
 *
 * Usage
 *
 * ```
 * parseColor("#0000ff")
 * ```
 *
 * @return null or the parsed colorInt
 **/
fun parseColor(color: String?): Int? {
    // Null, empty or malformed strings throw inside Color.parseColor, and the catch turns them
    // into null.
    return try {
        Color.parseColor(color)
    } catch (e: Exception) {
        null
    }
}

/**
 * Usage
 *
 * ```
 * parseColor("#0000ff", Color.WHITE)
 * ```
 *
 * @return defaultColor or the parsed colorInt
 **/
fun parseColor(color: String?, @ColorInt defaultColor: Int): Int {
    return try {
        Color.parseColor(color)
    } catch (e: Exception) {
        defaultColor
    }
}

@JvmName("parseColorOf")
fun String?.parseColor(): Int? = parseColor(this)

@JvmName("parseColorOf")
fun String?.parseColor(@ColorInt defaultValue: Int): Int = parseColor(this, defaultValue)

/**
 * it gets the contrasting colour of a source color
 * @param contrastToThis: Supply the source @ColorInt; null yields the color for light backgrounds
 */
@ColorInt
fun getContrastingColor(@ColorInt contrastToThis: Int?): Int {
    val colors: Colors.Dynamic by GlobalContext.get().inject()
    // A null source color fails the check, so it yields onLight.
    return if (contrastToThis?.isDark() == true) {
        colors.onDark
    } else {
        colors.onLight
    }
}

@ColorInt
@JvmName("getContrastingColorOf")
fun @receiver:ColorInt Int?.getContrastingColor(): Int = getContrastingColor(this)

@ColorInt
fun getContrastingColorForAppBackground(): Int {
    return getContrastingColor(getViewGroupBackgroundSolidColor())
}

/**
 * Returns null when the group background style defines no background colors, which
 * getContrastingColor maps to onLight.
 */
fun getViewGroupBackgroundSolidColor(): Int? {
    val oneStyles: OneStyles by GlobalContext.get().inject()
    return oneStyles.view.groupBackgroundStyle.attributes.colorsBackground?.solid
}

@get:ColorInt
val contrastingColorForAppBackground: Int
    @JvmName("contrastingColorForAppBackground") get() = getContrastingColorForAppBackground()

val viewGroupBackgroundSolidColor: Int?
    @JvmName("viewGroupBackgroundSolidColor") get() = getViewGroupBackgroundSolidColor()

fun TextView.setTextColorForAppBackground(){
    this.setTextColor(getContrastingColorForAppBackground())
}

fun ImageView.setIconTintForAppBackground(){
    this.imageTintList = ColorStateList.valueOf(getContrastingColorForAppBackground())
}

@JvmName("setTextColorForAppBackgroundOf")
fun setTextColorForAppBackground(textView: TextView) = textView.setTextColorForAppBackground()

@JvmName("setIconTintForAppBackgroundOf")
fun setIconTintForAppBackground(imageView: ImageView) = imageView.setIconTintForAppBackground()
