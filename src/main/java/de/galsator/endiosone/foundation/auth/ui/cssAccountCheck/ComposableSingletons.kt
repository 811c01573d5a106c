/*
 * Holds two composable icon lambdas for the account check screen. Each draws an Icon tinted with
 * the theme's secondary colour and labelled from a string resource. Because they are vals of an
 * object, each lambda is created once, and the same instance is reused wherever it is referenced.
 */
package de.galsator.endiosone.foundation.auth.ui.cssAccountCheck

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import de.galsator.endiosone.foundation.auth.R

/**
 * Declared internal, so only code in the same module can reach these lambdas.
 */
internal object ComposableSingletonsCssAccountCheckContentKt {
    // Back icon of the account check screen
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(R.string.platform_auth_account_check_action_back),
            tint = MaterialTheme.colors.secondary
        )
    }

    // Logout icon of the account check screen
    internal val logoutIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.platform_auth_ic_logout),
            contentDescription = stringResource(R.string.platform_auth_account_check_action_logout),
            tint = MaterialTheme.colors.secondary
        )
    }
}
