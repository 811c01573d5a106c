/*
 * Provides two composable lambdas for the pharmacy map screen. One is a back-arrow icon tinted
 * with the theme's secondary colour. The other is a progress spinner whose receiver is an
 * AnimatedVisibilityScope, so it can only run inside an animated-visibility block.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens.activities

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The spinner's clickable modifier has a null indication and an empty handler, so taps show no
 * ripple and trigger nothing. Its remember call keeps one interaction source across
 * recompositions.
 */
object ComposableSingletonsPharmaciesMapActivity {

    // Back navigation icon of the map screen
    internal var backIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack,
            "Localized description",
            tint = MaterialTheme.colors.secondary
        )
    }

    // Loading indicator that swallows clicks while visible
    internal var loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        val loadingModifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {}
            .wrapContentSize()
        CircularProgressIndicator(modifier = loadingModifier)
    }
}
