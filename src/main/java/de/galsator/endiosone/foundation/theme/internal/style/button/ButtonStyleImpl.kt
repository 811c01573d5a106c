/*
 * Styles an Android Button into one of five looks chosen by an integer: transparent, filled with
 * rounded corners, outlined with rounded corners, round outlined, or oval icon. applyTo first
 * resolves the enabled and disabled colors. It then builds one GradientDrawable through the
 * corner, stroke, shape and fill helpers, wraps it in a ripple and sets it as the background, and
 * finishes with text color, size, typeface and MaterialButton icon settings. The helpers read the
 * resolved colors from shared fields, so they depend on applyTo having set them earlier in the
 * same call, and any exception becomes an error result instead of being thrown.
 */
package de.galsator.endiosone.foundation.theme.internal.style.button

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.widget.Button
import androidx.annotation.ColorInt
import com.google.android.material.button.MaterialButton
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.domain.style.button.ButtonStyle
import de.galsator.endiosone.foundation.theme.internal.attr.font.FontImpl
import de.galsator.endiosone.foundation.views.utils.R
import org.koin.core.context.GlobalContext

/**
 * Implementation of the [ButtonStyle].
 *
 * @param buttonStyle Defines the button style: 0 transparent, 1 filled with rounded corners,
 * 2 outlined with rounded corners, 3 round, 4 icon
 */
@PublishedApi
internal class ButtonStyleImpl(
    override val attributes: ViewAttributes,
    private val buttonStyle: Int,
) : ButtonStyle {

    /**
     * Both dependencies are resolved lazily from the global Koin container on first access, so
     * Koin must be started before applyTo runs.
     */
    private val styles: OneStyles by GlobalContext.get().inject()
    private val dynamicColors: Colors.Dynamic by GlobalContext.get().inject()

    // filled rounded corners and icon buttons get a background color
    private val isFilled = buttonStyle == 1 || buttonStyle == 4

    /**
     * Key of the text style looked up in styles.text to obtain the font; a change takes effect on
     * the next applyTo.
     */
    override var textStyle: String = "subline2"

    /**
     * A value of 0 means no custom color, so the attributes' enabled color is used instead; a
     * custom color whose int value is 0 can therefore never be chosen.
     */
    override var customColorEnabled = 0

    override var customColorDisabled = 0

    /**
     * Resolved at the start of applyTo and read by the stroke, text and background helpers; they
     * keep the values from the most recent call.
     */
    private var colorEnabled = 0

    private var colorDisabled = 0

    /**
     * Looked up anew on every read; falls back to FontImpl.DEFAULT when the text style has no
     * font.
     */
    private val font: Font
        get() = styles.text.findStyle(textStyle).attributes.font ?: FontImpl.DEFAULT

    /**
     * 0 when the attributes carry no color state.
     */
    private val defaultColorEnabled: Int
        get() = attributes.colorsState?.enabledColor ?: 0

    private val defaultColorDisabled: Int
        get() = attributes.colorsState?.inactiveColor ?: 0

    override fun applyTo(view: Button): OneResult<Boolean> = try {

        // Must run before the drawable helpers, which read these fields. Example:
        // customColorEnabled 0 and a color state whose enabled color is X gives colorEnabled X.
        colorEnabled = if (customColorEnabled == 0) defaultColorEnabled else customColorEnabled
        colorDisabled = if (customColorDisabled == 0) defaultColorDisabled else customColorDisabled

        val background = GradientDrawable()
        background.applyCornerRadius()
        background.applyStroke(view)
        background.applyType()
        applyBackgroundColors(background)

        // The same shape serves as both ripple content and mask, so the press ripple stays within
        // the button's outline.
        view.background = background
            .toRippleDrawable()
        view.isAllCaps = true
        view.maxLines = 1
        view.ellipsize = TextUtils.TruncateAt.END
        applyTextColor(view)
        // Read once into a local so the style lookup in the getter runs only once for both size
        // and typeface.
        val font = font
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.textSizeSP)
        view.setTypeface(font.typeFace, Typeface.NORMAL)
        (view as? MaterialButton)?.apply {
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            iconPadding = resources.getDimensionPixelSize(R.dimen.two_grid_unit)
        }
        OneResult.Success(true)
    } catch (e: Exception) {
        OneResult.Error(e, "ButtonStyle is not applicable to $view: $attributes")
    }

    private fun GradientDrawable.applyCornerRadius() {
        // Styles 1 and 2 use the corner dimension from the attributes, while style 3 passes
        // Float.MAX_VALUE, which GradientDrawable clamps to half the shorter side, producing a
        // fully rounded outline.
        setCornerRadius(
            when (buttonStyle) {
                1, 2 -> attributes.dimens?.corner.toPx()

                3 -> Float.MAX_VALUE
                else -> 0f
            }
        )
    }

    private fun GradientDrawable.applyType() {
        when (buttonStyle) {
            // Only the icon style becomes an oval; every other style keeps the default rectangle.
            4 -> setShape(GradientDrawable.OVAL)
        }
    }

    private fun GradientDrawable.applyStroke(view: Button) {
        if (buttonStyle == 3 || buttonStyle == 2) {
            // Mutating first keeps the stroke change from reaching other drawables that share the
            // same constant state.
            mutate()
            val strokeWidth =
                view.resources.getDimensionPixelSize(R.dimen.eighth_grid_unit)

            val color = getColorStateListForButton(
                colorEnabled = colorEnabled,
                colorDisabled = colorEnabled.withAlpha(DISABLED_ALPHA),
                colorPressed = colorEnabled.withAlpha(PRESSED_ALPHA)
            )

            setStroke(strokeWidth, color)
        }
    }

    private fun applyTextColor(view: Button) {
        // Transparent and outlined styles draw text in the resolved colors directly, filled and
        // icon styles pick a color that contrasts with their fill, and any other style value gets
        // 0 for all states.
        val (enabled, disabled, pressed) = when (buttonStyle) {
            0 -> {
                Triple(
                    colorEnabled,
                    colorDisabled,
                    colorEnabled.withAlpha(PRESSED_ALPHA)
                )
            }

            2,
            3 -> {
                Triple(
                    colorEnabled,
                    colorDisabled,
                    colorEnabled.withAlpha(PRESSED_ALPHA)
                )
            }

            1,
            4 -> {
                // text on a filled background contrasts with the background color
                val color = if (colorEnabled.isDark())
                    dynamicColors.onDark
                else
                    dynamicColors.onLight
                // Example: a dark enabled color selects dynamicColors.onDark for the enabled
                // state, the same color with DISABLED_ALPHA for disabled, and white while pressed.
                Triple(
                    color,
                    color.withAlpha(DISABLED_ALPHA),
                    Color.WHITE
                )
            }

            else -> Triple(0, 0, 0)
        }

        // The same state list tints both text and icon, so they change together on press and
        // disable.
        val colorStateListForButton =
            getColorStateListForButton(enabled, disabled, pressed)
        view.setTextColor(colorStateListForButton)
        (view as? MaterialButton)?.iconTint = colorStateListForButton
    }

    /**
     * ColorStateList uses the first state set that matches, so order matters: disabled is checked
     * first, then enabled and not pressed, then pressed, and the empty set catches anything left.
     * A disabled button that is pressed therefore still shows colorDisabled.
     */
    private fun getColorStateListForButton(
        @ColorInt colorEnabled: Int,
        @ColorInt colorDisabled: Int,
        @ColorInt colorPressed: Int
    ): ColorStateList =
        ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(
                colorDisabled,
                colorEnabled,
                colorPressed,
                colorEnabled
            )
        )

    private fun Drawable.toRippleDrawable(): RippleDrawable {
        // The ripple color is white with DISABLED_ALPHA for every state.
        return RippleDrawable(
            ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(Color.WHITE.withAlpha(DISABLED_ALPHA))
            ),
            this,
            this
        )
    }

    private fun applyBackgroundColors(drawable: GradientDrawable) {
        // Styles 0, 2 and 3 set no fill color, so only a stroke, where present, and the ripple are
        // drawn.
        if (isFilled) {
            drawable.setColor(
                getColorStateListForButton(
                    colorEnabled = colorEnabled,
                    colorDisabled = colorDisabled,
                    colorPressed = Color.WHITE
                )
            )
        }
    }

    companion object {
        /**
         * Alpha values passed to withAlpha for the disabled and pressed variants of a color.
         */
        private const val DISABLED_ALPHA = 127
        private const val PRESSED_ALPHA = 153
    }
}
