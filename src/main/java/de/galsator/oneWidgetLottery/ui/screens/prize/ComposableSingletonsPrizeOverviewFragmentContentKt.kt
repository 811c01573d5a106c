/*
 * Holds composable row content that shows a string resource in the theme's secondary color and
 * button typography, uppercased with Locale.ROOT so the result doesn't change with the device
 * language.
 */
package de.galsator.oneWidgetLottery.ui.screens.prize

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.galsator.endiosone.oneWidgetLottery.R
import java.util.Locale

object `ComposableSingletons$PrizeOverviewFragmentContentKt` {
    // Content of the "show description" outlined button
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.lottery_show_description).uppercase(Locale.ROOT),
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.button
        )
    }
}
