/*
 * Lists the background variants a consumption card can take; ConsumptionCard falls back to DEFAULT
 * when none is passed.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables.models

enum class CardBackgroundType {
    NEUTRAL,
    NEGATIVE,
    DEFAULT
}
