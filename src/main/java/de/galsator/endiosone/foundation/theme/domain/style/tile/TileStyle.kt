/*
 * Theme style applied to a OneViewComponentTileView.
 */
package de.galsator.endiosone.foundation.theme.domain.style.tile

import de.galsator.endiosone.foundation.views.contracts.OneViewComponentTileView
import de.galsator.endiosone.foundation.theme.domain.style.Style

interface TileStyle : Style<OneViewComponentTileView>
