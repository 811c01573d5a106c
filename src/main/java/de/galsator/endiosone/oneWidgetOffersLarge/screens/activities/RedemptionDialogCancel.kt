/*
 * A no-op function object that can serve as a cancel callback; calling it does nothing.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

internal object RedemptionDialogCancel : () -> Unit {
    override fun invoke() {
        // Nothing to do
    }
}
