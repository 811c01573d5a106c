/*
 * Shared stateless callback for slots that need a no-argument handler and do nothing.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

internal object PricesContentNoOpAction : () -> Unit {

    override fun invoke() = Unit
}
