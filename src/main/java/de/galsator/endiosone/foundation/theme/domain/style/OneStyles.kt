/*
 * All view styles of one theme.
 */
package de.galsator.endiosone.foundation.theme.domain.style

import de.galsator.endiosone.foundation.theme.domain.style.bottomnav.BottomNavigationViewStyle
import de.galsator.endiosone.foundation.theme.domain.style.button.ButtonStyles
import de.galsator.endiosone.foundation.theme.domain.style.checkbox.CheckBoxStyles
import de.galsator.endiosone.foundation.theme.domain.style.input.EditTextStyle
import de.galsator.endiosone.foundation.theme.domain.style.input.TextInputEditTextStyle
import de.galsator.endiosone.foundation.theme.domain.style.input.TextInputLayoutStyle
import de.galsator.endiosone.foundation.theme.domain.style.radiobutton.RadioButtonStyles
import de.galsator.endiosone.foundation.theme.domain.style.seekbar.SeekBarStyle
import de.galsator.endiosone.foundation.theme.domain.style.slider.RangeSliderStyle
import de.galsator.endiosone.foundation.theme.domain.style.slider.SliderStyle
import de.galsator.endiosone.foundation.theme.domain.style.switch_.SwitchStyle
import de.galsator.endiosone.foundation.theme.domain.style.tablayout.TabLayoutStyles
import de.galsator.endiosone.foundation.theme.domain.style.text.TextStyles
import de.galsator.endiosone.foundation.theme.domain.style.tile.TileStyle
import de.galsator.endiosone.foundation.theme.domain.style.toolbar.ToolbarStyle
import de.galsator.endiosone.foundation.theme.domain.style.view.ViewStyles

/**
 * Sixteen entries, one per kind of view; the plural types (ButtonStyles, CheckBoxStyles,
 * RadioButtonStyles, TabLayoutStyles, TextStyles, ViewStyles) hold a group of styles, the others a
 * single style.
 */
interface OneStyles {
    val button: ButtonStyles
    val bottomNavigationView: BottomNavigationViewStyle
    val checkBox: CheckBoxStyles
    /**
     * A plain EditText is styled apart from the two text input entries below.
     */
    val editText: EditTextStyle
    val radioButton: RadioButtonStyles
    /**
     * The range slider, the slider and the seek bar each have their own style.
     */
    val rangeSlider: RangeSliderStyle
    val seekBar: SeekBarStyle
    val slider: SliderStyle
    val tabLayout: TabLayoutStyles
    val text: TextStyles
    /**
     * The outer input layout and the field inside it are styled separately.
     */
    val textInputLayout: TextInputLayoutStyle
    val textInputEditText: TextInputEditTextStyle
    val tile: TileStyle
    val toolbar: ToolbarStyle
    /**
     * Java callers read this entry as getSwitch().
     */
    val switch: SwitchStyle
    val view: ViewStyles
}
