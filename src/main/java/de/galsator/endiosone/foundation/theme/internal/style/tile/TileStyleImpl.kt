/*
 * Applies a tile's theme attributes to a tile view by setting its corner radius and gradient
 * colours. Any exception thrown while styling is caught and returned as an error result instead of
 * propagating.
 */
package de.galsator.endiosone.foundation.theme.internal.style.tile

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.tile.TileStyle
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentTileView

internal class TileStyleImpl(
    override val attributes: ViewAttributes,
    ) : TileStyle {
    override fun applyTo(view: OneViewComponentTileView
    ): OneResult<Boolean> {
        return try {
            // The radius is set only when both the dimens and the corner are present; otherwise
            // the view keeps its current radius.
            attributes.dimens?.corner?.let {
                view.setCornerRadius(it.radius)
            }

            attributes.colorsBackground?.let {
                view.setColors(
                    it.gradient.toIntArray()
                )
            }
            // Success is reported even when neither attribute was present and nothing on the view
            // changed.
            OneResult.Success(true)
        } catch (e: Exception) {
            OneResult.Error(
                throwable = e,
                message = "TileStyle is not applicable to $view: $attributes"
            )
        }
    }
}
