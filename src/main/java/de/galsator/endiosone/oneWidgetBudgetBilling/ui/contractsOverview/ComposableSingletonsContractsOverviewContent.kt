/*
 * Holds one shared composable lambda that draws a right-pointing chevron icon with a localized
 * content description, tinted with the theme's secondary colour. Because it is a val on an object,
 * the lambda is created once and reused by every caller.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.galsator.endiosone.oneWidgetBudgetBilling.R

/**
 * These suppressions silence naming warnings for the underscore-style object and property names
 * used here.
 */
@Suppress("ClassName", "PrivatePropertyName", "ObjectPropertyName")
internal object ComposableSingletonsContractsOverviewContentKt {
  // Chevron icon shown on a contract button, tinted with the theme's secondary colour
  internal val chevronIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = de.galsator.endiosone.foundation.views.R.drawable.ic_baseline_chevron_right_24),
      contentDescription = stringResource(id = R.string.one_budget_billing_contract_button_content_description),
      modifier = androidx.compose.ui.Modifier,
      tint = MaterialTheme.colors.secondary
    )
  }
}
