/*
 * Stateless Boolean callback that discards its value and does nothing.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

internal object PricesContentEmptyBooleanListener : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // empty listener
    }
}
