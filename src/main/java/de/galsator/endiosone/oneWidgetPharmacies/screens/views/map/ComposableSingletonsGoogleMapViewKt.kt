/*
 * Holds three composable lambdas as mutable static fields that map UI code invokes during
 * composition. The first ignores its pharmacy argument and calls PharmaciesIcon. The second shows
 * a progress spinner within an animated-visibility scope. The third draws a tinted pin badge.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens.views.map

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.oneWidgetPharmacies.R
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.OneWidgetPharmaciesPharmacyMergedModel

internal object ComposableSingletonsGoogleMapViewKt {
  @JvmField
  var pharmacyIcon:
      @Composable (OneWidgetPharmaciesPharmacyMergedModel) -> Unit =
      @Composable { pharmacy: OneWidgetPharmaciesPharmacyMergedModel ->
      PharmaciesIcon()
  }


  @JvmField
  var loadingIndicator:
      @Composable AnimatedVisibilityScope.() -> Unit =
      @Composable {
      // The theme background fill hides content beneath the spinner, and wrapContentSize centers
      // it at its natural size.
      CircularProgressIndicator(modifier = Modifier.background(color = MaterialTheme.colors.background).wrapContentSize())
  }


  @JvmField
  var mapPinBadge:
      @Composable () -> Unit =
      @Composable {
      // Modifier order sets the badge size: background wraps the padding, so a 20.dp icon plus
      // 8.dp per side yields a 36.dp badge. Its 20.dp corners exceed half that, rounding it into a
      // circle.
      Icon(painter = painterResource(id = R.drawable.one_widget_pharmacies_ic_pharmacy_map_pin), contentDescription = null, modifier = Modifier.background(color = MaterialTheme.colors.secondary, shape = MaterialTheme.shapes.large.copy(all =
          CornerSize(size = 20.dp))).padding(all = 8.dp).size(size = 20.dp), tint = MaterialTheme.colors.onSecondary)
  }
}
