/*
 * Groups a theme's five dimension kinds; each defaults to null, so callers set only what they have
 * and must handle absent ones.
 */
package de.galsator.endiosone.foundation.theme.internal.attr.dimen

import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

class DimensionsImpl(
    override val corner: Dimensions.Corner? = null,
    override val stroke: Dimensions.Stroke? = null,
    override val padding: Dimensions.Padding? = null,
    override val margin: Dimensions.Margin? = null,
    override val spacing: Dimensions.Spacing? = null
) : Dimensions
