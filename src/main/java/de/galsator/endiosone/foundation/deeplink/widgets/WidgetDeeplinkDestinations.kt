/*
 * Defines the fixed catalogue of eight widget deep link destinations offered by the foundation
 * module, each pairing a widget type key with its title string and icon drawable from this
 * module's R class.
 */
package de.galsator.endiosone.foundation.deeplink.widgets

import de.galsator.endiosone.foundation.deeplink.R

/**
 * Each widgetType is distinct here, so a lookup by type finds at most one entry, and iteration
 * follows the listed order. The entries are shared instances whose layout flags stay mutable, so
 * setting hasPadding on one changes it for every reader of this list.
 */
val foundationWidgetDeeplinkDestinations: List<WidgetDeeplinkDestination> = listOf(
    WidgetDeeplinkDestination(
        widgetType = "one_widget_css_profile",
        title = R.string.widget_deeplink_title_css_profile,
        iconRes = R.drawable.widget_deeplink_icon_css_profile
    ),
    WidgetDeeplinkDestination(
        widgetType = "one_widget_css_meter",
        title = R.string.widget_deeplink_title_css_meter_reading,
        iconRes = R.drawable.widget_deeplink_icon_css_meter_reading
    ),
    WidgetDeeplinkDestination(
        widgetType = "one_widget_css_consumption",
        title = R.string.widget_deeplink_title_css_consumption,
        iconRes = R.drawable.widget_deeplink_icon_css_consumption
    ),
    WidgetDeeplinkDestination(
        widgetType = "one_widget_css_contract",
        title = R.string.widget_deeplink_title_css_contract,
        iconRes = R.drawable.widget_deeplink_icon_css_contracts
    ),
    WidgetDeeplinkDestination(
        widgetType = "one_widget_css_budget_billing",
        title = R.string.widget_deeplink_title_css_budget_billing,
        iconRes = R.drawable.widget_deeplink_icon_css_budget_billing
    ),
    WidgetDeeplinkDestination(
        widgetType = "one_widget_css_invoice",
        title = R.string.widget_deeplink_title_css_invoice,
        iconRes = R.drawable.widget_deeplink_icon_css_invoices
    ),
    WidgetDeeplinkDestination(
        widgetType = "one_widget_css_banking",
        title = R.string.widget_deeplink_title_css_banking,
        iconRes = R.drawable.widget_deeplink_icon_css_bank_data
    ),
    WidgetDeeplinkDestination(
        widgetType = "one_widget_css_messages",
        title = R.string.widget_deeplink_title_css_messages,
        iconRes = R.drawable.widget_deeplink_icon_css_messages
    )
)
