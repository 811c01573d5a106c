/*
 * Theme style applied to a CheckBox.
 */
package de.galsator.endiosone.foundation.theme.domain.style.checkbox

import android.widget.CheckBox
import de.galsator.endiosone.foundation.theme.domain.style.Style

interface CheckBoxStyle : Style<CheckBox>
