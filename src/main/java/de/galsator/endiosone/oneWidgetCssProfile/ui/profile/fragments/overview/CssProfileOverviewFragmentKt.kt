/*
 * Returns a radio group's last child as a RadioButton; an empty group or a non-radio last child
 * makes the cast throw.
 */
@file:JvmName("CssProfileOverviewFragmentKt")

package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.fragments.overview

import android.widget.RadioButton
import android.widget.RadioGroup

fun RadioGroup.lastRadioButton(): RadioButton =
		getChildAt(childCount - 1) as RadioButton
