/*
 * Turns a menu option into deep-link navigation parameters and declares the widget type strings
 * that the enum entries also use.
 */
@file:JvmName("MenuOptionIdKt")

package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.menu

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService

const val WIDGET_TYPE_BUDGET_BILLING = "one_widget_css_budget_billing"
private const val WIDGET_TYPE_CSS_METER = "one_widget_css_meter"
private const val WIDGET_TYPE_CONTRACTS = "one_widget_css_contract"

/**
 * The source carries the caller's widget id, and the destination id is null; both use the option's
 * own widgetType.
 */
fun MenuOptionId.toNavigationParams(sourceWidgetId: Long): OneWidgetLinkService.NavigationParams =
    OneWidgetLinkService.NavigationParams(
        OneWidgetLinkService.Source.Widget(sourceWidgetId, widgetType),
        OneWidgetLinkService.Destination.Widget(null, widgetType)
    )
