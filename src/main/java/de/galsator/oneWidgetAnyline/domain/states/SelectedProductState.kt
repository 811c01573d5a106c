/*
 * Holds the product the user has selected, or null when none is selected.
 */
package de.galsator.oneWidgetAnyline.domain.states

import de.galsator.oneWidgetAnylineShared.domain.models.ProductModel

data class SelectedProductState (
        val productModel: ProductModel? = null
)
