/*
 * Stateless no-argument click callback that does nothing when invoked.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

internal object PricesContentNoOpClickAction : () -> Unit {

    override fun invoke() {
        // nothing to do here. Empty listener
    }
}
