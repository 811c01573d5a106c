/*
 * Holds one composable lambda in an object, so the same instance is shared wherever it is
 * referenced. The lambda draws the css module's right chevron drawable with a localized content
 * description. It adds one grid unit of padding and uses the theme's secondary color as tint.
 */
package de.galsator.endiosone.foundation.css.selectcontract

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsSelectContractContentKt {
  // Chevron icon shown at the end of a contract row
  internal var chevronIcon:
      @Composable () -> Unit =
    {
      Icon(
        painter =
        painterResource(
          id =
          de.galsator.endiosone.foundation.css
            .R
            .drawable
            .css_selectcontract_chevron_right,
        ),
        contentDescription =
        stringResource(
          id =
          de.galsator.endiosone.foundation.css
            .R
            .string
            .css_selectcontract_context_description_chevron_right,
        ),
        modifier = Modifier.padding(OneDimen.oneGridUnits),
        tint = MaterialTheme.colors.secondary,
      )
    }
}
