/*
 * Supplies theme-based colors: Compose switch colors taken from the current MaterialTheme, and a
 * wrapper that turns a single color int into a ColorStateList for tinting Views.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable

val SwitchDefaultsColors: SwitchColors
    @Composable
    get() =
        SwitchDefaults.colors(
            checkedThumbColor = MaterialTheme.colors.secondary,
            checkedTrackColor = MaterialTheme.colors.secondary,
            uncheckedThumbColor = MaterialTheme.colors.onSurface,
        )

/**
 * Every view state maps to this same color.
 */
fun @receiver:ColorInt Int.asColorState(): ColorStateList = ColorStateList.valueOf(this)
