/*
 * Holds the widget type id used in the widget metadata and a display name.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.tile

const val WIDGET_TYPE_BUDGET_BILLING = "one_widget_css_budget_billing"

const val WIDGET_NAME = "CSS Abschlag"
