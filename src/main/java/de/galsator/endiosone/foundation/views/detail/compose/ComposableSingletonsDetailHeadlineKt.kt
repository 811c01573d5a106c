/*
 * Holds two fixed composable lambdas that render sample headlines: one plain, and one collapsible
 * shown expanded with a click handler that does nothing.
 */
package de.galsator.endiosone.foundation.views.detail.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDetailHeadlineKt {
  internal val sampleHeadline: @Composable () -> Unit = {
    DetailHeadline(
        text="Headline")
  }


  internal val sampleCollapsibleHeadline: @Composable () -> Unit = {
    CollapsibleDetailHeadline(
        title="Collapsible Headline",
        collapsed=false,
        clickListener={ })
  }

}
