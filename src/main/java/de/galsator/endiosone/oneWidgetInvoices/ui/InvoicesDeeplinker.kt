/*
 * Registers a DeeplinkMenuHelper that maps navigation menu item ids to widget type strings; both
 * customer data entries map to the profile type and consumption to its own.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui

import de.galsator.endiosone.foundation.deeplink.DeeplinkMenuHelper
import de.galsator.endiosone.oneWidgetInvoices.R

val deeplinkMenuHelper = DeeplinkMenuHelper(
    mapOf(
        R.id.nav_my_customer_data to WIDGET_TYPE_PROFILE,
        R.id.nav_customer_data to WIDGET_TYPE_PROFILE,
        R.id.nav_my_consumption to WIDGET_TYPE_CONSUMPTION
    )
)

private const val WIDGET_TYPE_PROFILE = "one_widget_profile_premium"
private const val WIDGET_TYPE_CONSUMPTION = "one_widget_consumption_energy"
