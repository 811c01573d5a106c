/*
 * Callback raised when a product row's radio button becomes checked.
 */
package de.galsator.oneWidgetAnylineDigital.ui.views

import de.galsator.oneWidgetAnylineShared.domain.models.ProductModel

interface OnProductCheckListener {
    fun onProductChecked(id: Int, productModel: ProductModel)
}
