/*
 * A text view that, on construction, reads the textStyle and dynamicColor XML attributes. It
 * applies the style from a local resource table in edit mode or for the error and empty styles,
 * and from the Koin-injected OneStyles otherwise. Text and compound-drawable tints are then
 * coloured according to DynamicColor. The backend style's font colour is cached in _textColor so
 * that NONE can use it, so the style must be applied before dynamicColor is assigned.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentTextView
import org.koin.core.context.GlobalContext

open class OneTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : OneViewComponentTextView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Keys 9 and 10 select styles that isNonBackendStyle routes to local resources only.
         */
        private const val LOCAL_STYLE_ERROR = 9
        private const val LOCAL_STYLE_EMPTY = 10

        /**
         * Maps the textStyle attribute value to a local style resource; getValue throws
         * NoSuchElementException for any key outside 0 to 10.
         */
        private val textStyles = mapOf(
            0 to R.style.headline1,
            1 to R.style.headline2,
            2 to R.style.headline3,
            3 to R.style.headline4,
            4 to R.style.subline1,
            5 to R.style.subline2,
            6 to R.style.body,
            7 to R.style.note,
            8 to R.style.link,
            LOCAL_STYLE_ERROR to R.style.error,
            LOCAL_STYLE_EMPTY to R.style.empty,
        )

        internal fun TextView.setTextStyleFromAttrs(textStyle: Int) {
            // Edit mode always uses the local table; otherwise only error and empty do, and every
            // other value is looked up in OneStyles.
            if (isInEditMode || isNonBackendStyle(textStyle)) {
                replaceStyleFromLocal(textStyle)
            }
            else {
                setTextStyle(textStyle)
            }
        }

        private fun TextView.replaceStyleFromLocal(textStyle: Int) {
            setTextAppearance(textStyles.getValue(textStyle))
        }

        private fun TextView.setTextStyle(textStyle: Int) {
            // The delegate is resolved from Koin's global context on first access, on the next
            // line.
            val oneStyles: OneStyles by GlobalContext.get().inject()
            oneStyles.text.findStyle(textStyle).applyTo(this)
        }

        // Error and empty styles only exist as local resources.
        private fun isNonBackendStyle(textStyle: Int) =
            textStyle == LOCAL_STYLE_ERROR || textStyle == LOCAL_STYLE_EMPTY
    }

    enum class DynamicColor { NONE, BACKGROUND, BOX, TILE }

    /**
     * Lazy, so the Koin lookup only happens when a TILE colour is first computed.
     */
    private val tileBackgroundColors: Colors.Background? by lazy {
        val oneStyles: OneStyles by GlobalContext.get().inject()
        oneStyles.tile.attributes.colorsBackground
    }

    /**
     * Holds the font colour cached by setTextStyle, used when dynamicColor is NONE.
     */
    private var _textColor: Int = Color.BLACK

    var dynamicColor: DynamicColor = DynamicColor.NONE
        set(value) {
            // The same colour tints compound drawables, so icons match the text.
            setTextColor(getTextColor(value))
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(getTextColor(value)))
            field = value
        }

    private fun getTextColor(textColor: DynamicColor) =
        if (isInEditMode) {
            // In edit mode, fixed colours stand in for theme lookups.
            when (textColor) {
                DynamicColor.NONE -> Color.WHITE
                DynamicColor.BOX -> Color.WHITE
                DynamicColor.BACKGROUND -> Color.BLACK
                DynamicColor.TILE -> Color.BLACK
            }
        } else {
            when (textColor) {
                DynamicColor.NONE -> _textColor
                DynamicColor.BOX -> getContrastingColorForAppBackground()
                DynamicColor.BACKGROUND -> getContrastingColorForAppBackground()
                DynamicColor.TILE -> getContrastingColor(tileBackgroundColors?.solid)
            }
        }

    init {
        setTextStyle(attrs)
    }

    private fun setTextStyle(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.OneTextView, 0, 0).apply {
            // The default 6 selects body; this call runs first so _textColor is set before
            // dynamicColor's setter reads it.
            setTextStyle(getInt(R.styleable.OneTextView_textStyle, 6))
            dynamicColor =
                DynamicColor.values()[getInt(
                    R.styleable.OneTextView_dynamicColor,
                    DynamicColor.NONE.ordinal
                )]
            recycle()
        }
    }

    fun setTextStyle(textStyle: Int) {
        setTextStyleFromAttrs(textStyle)

        if (!isInEditMode) {
            val oneStyles: OneStyles by GlobalContext.get().inject()
            // Keeps the applied colour for local styles or when the style has no font or font
            // colour; the new value only takes effect through getTextColor when dynamicColor is
            // next assigned.
            _textColor = if (isNonBackendStyle(textStyle)) currentTextColor
            else oneStyles.text.findStyle(textStyle).attributes.font?.textColor ?: currentTextColor
        }
    }
}
