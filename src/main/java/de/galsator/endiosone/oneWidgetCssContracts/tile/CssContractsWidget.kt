/*
 * Registers the contracts widget, linking its tile provider and deeplink handler by class name,
 * with type, version and owner metadata.
 */
package de.galsator.endiosone.oneWidgetCssContracts.tile

import de.galsator.one.widget.Widget

class CssContractsWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        CssContractsTileViewHolderProvider::class.java.name,
        CSS_CONTRACTS_TYPE,
        "1.0.0",
        "examplevendor",
    )

    /**
     * Names the class that receives this widget's deeplinks.
     */
    override val destinationClassName: String
        get() = CssContractsDeeplinking::class.java.name

    /**
     * Display name and widget type keys used in registration.
     */
    companion object {
        const val CSS_CONTRACTS_NAME = "CSS Verträge"
        const val CSS_CONTRACTS_TYPE = "one_widget_css_contract"
        const val CSS_BUDGET_BILLING_TYPE = "one_widget_css_budget_billing"
    }
}
