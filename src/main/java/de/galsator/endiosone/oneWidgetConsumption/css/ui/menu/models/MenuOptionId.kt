/*
 * Lists the menu entries and turns one into navigation parameters that lead from a source widget
 * to the widget type the entry names.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService

private const val WIDGET_TYPE_CSS_METER = "one_widget_css_meter"
const val WIDGET_TYPE_BUDGET_BILLING = "one_widget_css_budget_billing"
private const val WIDGET_TYPE_CONTRACTS = "one_widget_css_contract"

/**
 * Tips and help have no widget type and keep the empty default.
 */
enum class MenuOptionId(val widgetType: String = "") {
    OPTION_WIDGET_BUDGET_BILLING(widgetType = WIDGET_TYPE_BUDGET_BILLING),
    OPTION_CSS_METER(widgetType = WIDGET_TYPE_CSS_METER),
    OPTION_CONTRACTS(widgetType = WIDGET_TYPE_CONTRACTS),
    OPTION_TIPS,
    OPTION_HELP
}

fun MenuOptionId.toNavigationParams(sourceWidgetId: Long): OneWidgetLinkService.NavigationParams {
    // The destination id is null, so only the widget type selects the target.
    return OneWidgetLinkService.NavigationParams(
        source = OneWidgetLinkService.Source.Widget(sourceWidgetId, widgetType),
        destination = OneWidgetLinkService.Destination.Widget(widgetId = null, widgetType),
    )
}
