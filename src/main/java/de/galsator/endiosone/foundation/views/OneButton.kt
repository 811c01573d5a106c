/*
 * A button whose look comes from a numeric button style and a text style, both read from the
 * OneButton XML attributes. At runtime setStyle resolves the matching style from OneStyles in
 * Koin's root scope. It adds the text style and any custom enabled or disabled colors, then
 * applies the result. Setting colorEnabled, colorDisabled or buttonStyle re-runs the whole
 * styling. In the layout editor, setStyleForEditMode styles the button from the attributes
 * instead.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.util.AttributeSet

import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.domain.style.known.resIdToNameMapping
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentButton
import de.galsator.endiosone.foundation.views.editmode.setStyleForEditMode

import org.koin.core.context.GlobalContext

class OneButton
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.buttonStyle,
    ) : OneViewComponentButton(context, attrs, defStyleAttr) {
        // Read once from buttonTextStyle, defaulting to 5. It has no setter, so it cannot change
        // after construction.
        private var textStyle: Int = getTextStyle(attrs)

        // Null keeps the style's own enabled color. Any assignment reapplies the full style.
        var colorEnabled: Int? = null
            set(value) {
                field = value
                if (!isInEditMode) {
                    setStyle()
                }
            }

        var colorDisabled: Int? = null
            set(value) {
                field = value
                if (!isInEditMode) {
                    setStyle()
                }
            }

        // These initializers run before the init block because they are declared above it. That
        // means textStyle and buttonStyle already hold their XML values when init calls setStyle.
        var buttonStyle: Int = getButtonStyle(attrs)
            @JvmName("assignButtonStyle")
            set(value) {
                field = value
                if (!isInEditMode) {
                    setStyle()
                }
            }

        /**
         * Same as assigning buttonStyle, in the setter form callers use.
         */
        fun setButtonStyle(style: Int) {
            buttonStyle = style
        }

        val hasStroke: Boolean
            get() {
                // Styles 2 and 3 count as stroked. The default style 1 does not.
                return buttonStyle == 3 || buttonStyle == 2
            }

        init {
            if (this.isInEditMode) {
                // The array is recycled once the edit-mode styling has read it.
                val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.OneButton, 0, 0)
                setStyleForEditMode(typedArray)
                typedArray.recycle()
            } else {
                setStyle()
            }
        }

        private fun setStyle() {
            // OneStyles is looked up from the root scope on every call and is not cached.
            GlobalContext.get().scopeRegistry.rootScope.get<OneStyles>().let {
                // The buttonStyle on the right is the Int property. The new local shadows it from
                // here on and holds the resolved style object.
                val buttonStyle = it.button.findStyle(buttonStyle)
                // Only ids with an entry in resIdToNameMapping change the text style. Other ids
                // leave the style's text settings unchanged.
                resIdToNameMapping[textStyle]?.let { name ->
                    buttonStyle.textStyle = name
                }
                colorEnabled?.let { cE ->
                    buttonStyle.customColorEnabled = cE
                }
                colorDisabled?.let { cD ->
                    buttonStyle.customColorDisabled = cD
                }
                buttonStyle.applyTo(this)

                // Toggle pressed state so the new style's drawable state is refreshed.
                this.isPressed = true
                this.isPressed = false
            }
        }

        private fun getTextStyle(attrs: AttributeSet?): Int {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.OneButton, 0, 0)
            val textStyle =
                typedArray.getInt(R.styleable.OneButton_buttonTextStyle, 5)
            typedArray.recycle()
            return textStyle
        }

        private fun getButtonStyle(attrs: AttributeSet?): Int {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.OneButton, 0, 0)
            val buttonStyle =
                typedArray.getInt(
                    R.styleable.OneButton_one_button_style,
                    1,
                )
            typedArray.recycle()
            return buttonStyle
        }
    }
