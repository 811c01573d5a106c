/*
 * Shows the configured products as a radio group, keeps one of them checked, and routes the next
 * button according to the configured scan option. onViewCreated reads the shared activity-scoped
 * view model to set the toolbar title and build one ProductRadioButton per non-empty product, then
 * wires the next button. Each button reports checks back through onProductChecked, which unchecks
 * the others and passes the chosen product to the view model. When the configuration values are
 * null, the list stays empty and the next button does nothing.
 */
package de.galsator.oneWidgetAnyline.ui.screens.selectproduct

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.databinding.FragmentAnylineSelectProductBinding
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineViewModel
import de.galsator.oneWidgetAnyline.ui.views.OnProductCheckListener
import de.galsator.oneWidgetAnyline.ui.views.ProductRadioButton
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode
import de.galsator.oneWidgetAnylineShared.domain.models.ProductModel
import de.galsator.oneWidgetAnylineShared.domain.models.isNotEmpty
import de.galsator.oneWidgetAnylineShared.ui.config.page.product.SelectProduct
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SelectProductFragment : Fragment(R.layout.fragment_anyline_select_product), OnProductCheckListener {

    private val binding by viewBinding(FragmentAnylineSelectProductBinding::bind)
    private val mainViewModel: MainAnylineViewModel by activityViewModel()

    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is stored only when the host context implements it; onViewCreated relies on
        // it later, since onAttach always runs first.
        if (context is ToolbarTitleChangeListener) onToolbarTitleChangeListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onToolbarTitleChangeListener.onToolbarTitleChanged(
            mainViewModel.widgetConfigValues?.toolbarTitle?.products.orEmpty()
        )

        val selectProduct = mainViewModel.widgetConfigValues?.selectProduct
        // Without a product configuration, the title and list stay unfilled, but the next-button
        // listener is still attached below.
        if (selectProduct != null) {
            binding.apply {
                fragmentAnylineMeterReadingSelectProductTitle.text = selectProduct.productTitle

                initProducts(fragmentAnylineMeterReadingSelectProductItems, selectProduct)
            }
        }
        initListeners()
    }

    private fun initProducts(radioGroup: RadioGroup, configValues: SelectProduct) {
        val products = configValues.buildProducts()
        // Empty products are skipped, but index still counts them, so button ids follow positions
        // in the full list: with products A, empty, C, the buttons get ids 0 and 2. isLastItem is
        // true only for the final list entry, so if that entry is empty, no added button receives
        // true.
        products.forEachIndexed { index, productModel ->
            val isLastItem = index == products.lastIndex
            if (productModel.isNotEmpty()) {
                radioGroup.addView(radioButton(index, productModel, isLastItem))
            }
        }
        ThemeComponent.styles.view.groupBackgroundStyle.applyTo(radioGroup)
        // Starts with the first added button checked; when every product was empty, no child
        // exists and nothing is checked.
        if (radioGroup.childCount > 0) getFirstRadioButton().setChecked(true)
    }

    private fun getFirstRadioButton(): ProductRadioButton {
        return binding.fragmentAnylineMeterReadingSelectProductItems.getChildAt(0) as ProductRadioButton
    }

    private fun initListeners() {
        binding.fragmentAnylineMeterReadingSelectProductNext.setOnClickListener {
            val scanOption = mainViewModel.widgetConfigValues?.scanOptions?.scanOption
            // Any value other than the three strings, including null, makes the click do nothing.
            when (scanOption) {
                "scanSelection" -> {
                    findNavController().navigate(
                        SelectProductFragmentDirections.selectProductToScanOptions()
                    )
                }
                "scanMeterID" -> {
                    // The method is recorded in the view model before the tutorial opens in
                    // serial-number mode; the barcode branch follows the same order with its own
                    // mode.
                    mainViewModel.onScanningMethodChanged(
                        scanningMethod = "scanMeterID"
                    )
                    findNavController().navigate(
                        SelectProductFragmentDirections.selectProductToTutorial(
                            OneScanMode.SERIAL_NUMBER
                        )
                    )
                }
                "scanBarcode" -> {
                    mainViewModel.onScanningMethodChanged(
                        scanningMethod = "scanBarcode"
                    )
                    findNavController().navigate(
                        SelectProductFragmentDirections.selectProductToTutorial(
                            OneScanMode.BARCODE
                        )
                    )
                }
            }
        }
    }

    private fun radioButton(
        index: Int,
        productModel: ProductModel,
        isLastItem: Boolean
    ): ProductRadioButton {
        // Inflated with the group as parent for layout parameters but not attached; initProducts
        // adds it to the group. The fragment passes itself as the check listener.
        return (layoutInflater.inflate(
            R.layout.view_anyline_product_item,
            binding.fragmentAnylineMeterReadingSelectProductItems,
            false
        ) as ProductRadioButton).apply {
            setup(productModel, isLastItem, this@SelectProductFragment)
            id = index
        }
    }

    override fun onProductChecked(id: Int, productModel: ProductModel) {
        // Only the checked button stays selected; its product becomes the selection.
        binding.fragmentAnylineMeterReadingSelectProductItems.children.forEach() {
            if (it is ProductRadioButton) {
                if (it.id != id) it.setChecked(false)
            }
            // Ids are distinct list indices, so only the matching child triggers the selection,
            // and the view model receives the product once per check.
            if (it.id == id) {
                mainViewModel.onProductSelected(productModel = productModel)
            }
        }
    }
}
