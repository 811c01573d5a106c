/*
 * Menu entries, where the first three carry the widget type they lead to and the last two carry
 * none.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.menu

enum class MenuOptionId(val widgetType: String = "") {
    OPTION_WIDGET_BUDGET_BILLING("one_widget_css_budget_billing"),
    OPTION_CSS_METER("one_widget_css_meter"),
    OPTION_CONTRACTS("one_widget_css_contract"),
    OPTION_TIPS,
    OPTION_HELP
}
