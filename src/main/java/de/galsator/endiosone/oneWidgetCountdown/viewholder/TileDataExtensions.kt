/*
 * Reads a countdown tile's config values from its tile data.
 */
package de.galsator.endiosone.oneWidgetCountdown.viewholder

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetCountdown.config.CountdownConfigValues

fun TileData.createCountdownConfig(): CountdownConfigValues = CountdownConfigValues(this)
