/*
 * Wraps caller-supplied ColumnScope content in a full-size padded column, centred horizontally and
 * spread vertically, for password recovery screens.
 */
package de.galsator.endiosone.foundation.auth.external.password.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun PasswordRecoveryMainColumn(
    content: @Composable ColumnScope.() -> Unit,
) {
    // With SpaceBetween the first child sits at the top and the last at the bottom, while a lone
    // child stays at the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}
