/*
 * Shows one product as an info row with a radio button placed in the row's right placeholder. The
 * view is inflated in init, but the row content and radio button only exist after setup runs.
 * Checking the button reports this view's id and the product to the listener. Nothing here
 * unchecks sibling buttons, so the caller enforces single selection through setChecked.
 */
package de.galsator.oneWidgetAnylineDigital.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineShared.domain.models.ProductModel

class ProductRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onProductCheckListener: OnProductCheckListener? = null
    private var radioButton: RadioButton? = null
    private val viewAnylineMeterInfoRow: OneItemInfoRowView

    init {
        inflate(context, R.layout.view_anyline_digital_product_radio_button_layout, this)
        viewAnylineMeterInfoRow = findViewById(R.id.view_antline_meter_info_row)
    }

    /**
     * isLast hides the separator, so only the final row in a list draws no divider line.
     */
    fun setup(productModel: ProductModel, isLast: Boolean, listener: OnProductCheckListener) {
        onProductCheckListener = listener

        viewAnylineMeterInfoRow.setup(
            OneItemInfoRowViewState(
                headerState = OneHeaderViewState(header = productModel.title),
                iconViewState = OneItemInfoIconViewState(
                    iconUrl = productModel.icon
                ).apply {
                    tintIcon = false
                },
                hasDivider = !isLast
            )
        )


        // The radio button is created here rather than in init, so setChecked does nothing until
        // setup has run.
        radioButton = createRadioButton(productModel)
        viewAnylineMeterInfoRow.placeholderRight.apply {
            addView(radioButton)
            visible()
        }

    }

    private fun createRadioButton(productModel: ProductModel) = OneRadioButton(context).apply {
        isChecked = false
        // Only a transition to checked notifies the listener, and it reports the enclosing
        // ProductRadioButton's id, not the inner radio button's.
        setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) onProductCheckListener?.onProductChecked(this@ProductRadioButton.id, productModel)
        }
    }

    fun setChecked(isChecked: Boolean) {
        radioButton?.let {
            it.isChecked = isChecked
        }
    }

}
