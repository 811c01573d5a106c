/*
 * Theme style applied to a RadioButton.
 */
package de.galsator.endiosone.foundation.theme.domain.style.radiobutton

import android.widget.RadioButton
import de.galsator.endiosone.foundation.theme.domain.style.Style

interface RadioButtonStyle : Style<RadioButton>
