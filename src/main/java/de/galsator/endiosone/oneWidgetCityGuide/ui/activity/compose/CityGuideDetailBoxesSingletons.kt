/*
 * Holds one shared composable lambda that draws PlayIcon for the given playing flag.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.activity.compose

import androidx.compose.runtime.Composable

internal val playIconContent: @Composable (Boolean) -> Unit = { playing ->
	PlayIcon(playing)
}
