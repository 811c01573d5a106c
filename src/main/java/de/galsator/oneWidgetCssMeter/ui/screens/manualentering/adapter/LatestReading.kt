/*
 * Pairs one meter reading with the label shown beneath its value.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.manualentering.adapter

import de.galsator.oneWidgetCssMeter.data.network.response.CssReading

data class LatestReading(
    val reading: CssReading,
    val obisLabel: String,
)
