/*
 * Registers the budget billing widget: its metadata names the tile view holder provider class and
 * the widget type, and its deep links go to BudgetBillingDeepLinking by class name.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.tile

import de.galsator.one.widget.Widget

class BudgetBillingWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        BudgetBillingTileViewHolderProvider::class.java.name,
        WIDGET_TYPE_BUDGET_BILLING,
        "4.4.40",
        "examplevendor",
    )

    override val destinationClassName = BudgetBillingDeepLinking::class.java.name
}
