/*
 * Shows one product as a selectable row. setup fills an info row with the product's title and
 * icon, hides the divider on the last row, and puts a radio button into the row's right
 * placeholder. When that button becomes checked, the stored listener receives this view's id and
 * the product. setChecked drives the same button from outside, so setup must run first.
 */
package de.galsator.oneWidgetAnyline.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.oneWidgetAnyline.databinding.ViewAnylineProductRadioButtonLayoutBinding
import de.galsator.oneWidgetAnylineShared.domain.models.ProductModel

internal class ProductRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToParent is true, the inflated layout becomes this FrameLayout's child as soon
     * as the view is constructed.
     */
    private val binding = ViewAnylineProductRadioButtonLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private var onProductCheckListener: OnProductCheckListener? = null

    fun setup(productModel: ProductModel, isLast: Boolean, listener: OnProductCheckListener) {
        binding.viewAntlineMeterInfoRow.apply {
            onProductCheckListener = listener
            setup(
                OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(
                        header = productModel.title
                    ),
                    iconViewState = OneItemInfoIconViewState(
                        iconUrl = productModel.icon,
                        tintIconBackground = true,
                    ),
                    hasDivider = !isLast,
                )
            )
            // Each setup call adds another radio button, but setChecked only ever touches the
            // first child.
            placeholderRight.apply {
                addView(
                    OneRadioButton(context).apply {
                        isChecked = false
                        setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                // This passes the id of the ProductRadioButton, not of the radio
                                // button, so rows are told apart by the ids assigned to these
                                // views. Unchecking the button fires nothing.
                                this@ProductRadioButton.onProductCheckListener?.onProductChecked(
                                    this@ProductRadioButton.id,
                                    productModel
                                )
                            }
                        }
                    }
                )
                visible()
            }
        }
    }

    /**
     * If setup has not run, placeholderRight has no child at index 0, and the cast to
     * OneRadioButton fails.
     */
    fun setChecked(isChecked: Boolean) {
        (binding.viewAntlineMeterInfoRow.placeholderRight.getChildAt(0) as OneRadioButton).apply {
            this.isChecked = isChecked
        }
    }
}
