/*
 * Stateless String callback that ignores its argument and does nothing.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

internal object PricesContentEmptyStringListener : (String) -> Unit {

    override fun invoke(value: String) {
        // empty listener
    }
}
