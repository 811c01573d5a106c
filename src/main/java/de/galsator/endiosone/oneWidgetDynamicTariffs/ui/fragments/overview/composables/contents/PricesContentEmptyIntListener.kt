/*
 * Stateless Int callback that discards its value and does nothing.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

internal object PricesContentEmptyIntListener : (Int) -> Unit {

    override fun invoke(value: Int) {
        // empty listener
    }
}
