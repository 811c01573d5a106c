/*
 * Callback fired when a product row's radio button becomes checked.
 */
package de.galsator.oneWidgetAnyline.ui.views

import de.galsator.oneWidgetAnylineShared.domain.models.ProductModel

internal interface OnProductCheckListener {

    fun onProductChecked(id: Int, productModel: ProductModel)
}
