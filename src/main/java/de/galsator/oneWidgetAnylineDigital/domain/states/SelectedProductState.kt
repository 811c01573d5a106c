/*
 * Wraps an optional ProductModel as an immutable state value that is null by default.
 */
package de.galsator.oneWidgetAnylineDigital.domain.states

import de.galsator.oneWidgetAnylineShared.domain.models.ProductModel

data class SelectedProductState(
    val productModel: ProductModel? = null
)
