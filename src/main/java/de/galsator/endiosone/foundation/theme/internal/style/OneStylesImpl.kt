/*
 * Builds every component style once, when the object is constructed, and wires each style to the
 * slice of attributes it needs. Component groups come from OneAttributes, shared values come from
 * CommonAttributes, and AppAttributes reaches only the text-input styles. All properties are
 * eagerly initialised vals, so the attribute objects passed in must be ready before construction.
 * Most properties expose their concrete Impl type, while rangeSlider and slider expose only their
 * style interfaces.
 */
package de.galsator.endiosone.foundation.theme.internal.style

import de.galsator.endiosone.foundation.theme.domain.attr.AppAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.domain.style.slider.RangeSliderStyle
import de.galsator.endiosone.foundation.theme.domain.style.slider.SliderStyle
import de.galsator.endiosone.foundation.theme.internal.attr.ViewAttributesImpl
import de.galsator.endiosone.foundation.theme.internal.style.bottomvan.BottomNavigationViewStyleImpl
import de.galsator.endiosone.foundation.theme.internal.style.button.ButtonStylesImpl
import de.galsator.endiosone.foundation.theme.internal.style.checkbox.CheckBoxStylesImpl
import de.galsator.endiosone.foundation.theme.internal.style.input.EditTextStyleImpl
import de.galsator.endiosone.foundation.theme.internal.style.input.TextInputEditTextStyleImpl
import de.galsator.endiosone.foundation.theme.internal.style.input.TextInputLayoutStyleImpl
import de.galsator.endiosone.foundation.theme.internal.style.radiobutton.RadioButtonStylesImpl
import de.galsator.endiosone.foundation.theme.internal.style.seekbar.SeekBarStyleImpl
import de.galsator.endiosone.foundation.theme.internal.style.slider.RangeSliderStyleImpl
import de.galsator.endiosone.foundation.theme.internal.style.slider.SliderStyleImpl
import de.galsator.endiosone.foundation.theme.internal.style.switch_.SwitchStyleImpl
import de.galsator.endiosone.foundation.theme.internal.style.tablayout.TabLayoutStylesImpl
import de.galsator.endiosone.foundation.theme.internal.style.text.TextStylesImpl
import de.galsator.endiosone.foundation.theme.internal.style.tile.TileStyleImpl
import de.galsator.endiosone.foundation.theme.internal.style.toolbar.ToolbarStyleImpl
import de.galsator.endiosone.foundation.theme.internal.style.view.ViewStylesImpl

/**
 * The constructor parameters are not stored as fields; they are read only while the style
 * properties below are initialised.
 */
internal class OneStylesImpl(
    appAttributes: AppAttributes,
    commonAttributes: CommonAttributes,
    attributes: OneAttributes,
) : OneStyles {
    
    override val button: ButtonStylesImpl =
        ButtonStylesImpl(attributes.button)
    
    override val bottomNavigationView: BottomNavigationViewStyleImpl =
        BottomNavigationViewStyleImpl(attributes.bottomNav)
    
    /**
     * CheckBox, radioButton, switch and text all take attributes.text rather than a group of their
     * own, so a change to the text group reaches all four styles.
     */
    override val checkBox: CheckBoxStylesImpl =
        CheckBoxStylesImpl(commonAttributes, attributes.text)
    
    /**
     * editText shares attributes.textInputLayout with textInputLayout and textInputEditText, but
     * unlike those two it receives no AppAttributes.
     */
    override val editText: EditTextStyleImpl =
        EditTextStyleImpl(commonAttributes, attributes.textInputLayout)
    
    override val radioButton: RadioButtonStylesImpl =
        RadioButtonStylesImpl(commonAttributes, attributes.text)
    
    /**
     * The three slider-like styles each get a new ViewAttributesImpl() created here with no
     * arguments, so no configured group from OneAttributes reaches them, and none of them shares
     * that instance with another. rangeSlider and slider also receive only
     * commonAttributes.colors, while seekBar gets the whole commonAttributes.
     */
    override val rangeSlider: RangeSliderStyle =
        RangeSliderStyleImpl(commonAttributes.colors, ViewAttributesImpl())
    
    override val seekBar: SeekBarStyleImpl =
        SeekBarStyleImpl(commonAttributes, ViewAttributesImpl())
    
    override val slider: SliderStyle =
        SliderStyleImpl(commonAttributes.colors, ViewAttributesImpl())
    
    override val tabLayout: TabLayoutStylesImpl =
        TabLayoutStylesImpl(attributes.tabLayout)
    
    override val text: TextStylesImpl =
        TextStylesImpl(commonAttributes, attributes.text)
    
    /**
     * textInputLayout and textInputEditText are built from the same three arguments, including the
     * same textInputLayout attribute group.
     */
    override val textInputLayout: TextInputLayoutStyleImpl =
        TextInputLayoutStyleImpl(appAttributes, commonAttributes, attributes.textInputLayout)
    
    override val textInputEditText: TextInputEditTextStyleImpl =
        TextInputEditTextStyleImpl(appAttributes, commonAttributes, attributes.textInputLayout)
    
    override val tile: TileStyleImpl =
        TileStyleImpl(attributes.tile)
    
    override val toolbar: ToolbarStyleImpl =
        ToolbarStyleImpl(commonAttributes, attributes.toolbar)
    
    override val switch: SwitchStyleImpl =
        SwitchStyleImpl(commonAttributes, attributes.text)
    
    /**
     * view is the only style that combines two groups, viewItem and viewGroup.
     */
    override val view: ViewStylesImpl =
        ViewStylesImpl(attributes.viewItem, attributes.viewGroup)
}
