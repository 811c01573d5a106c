/*
 * Shows a product picker built from the widget configuration and leads on to the first tutorial
 * step. When the view is created, the fragment sets the toolbar title, styles the screen and adds
 * one radio button for each non-empty product, then preselects the first. Each button reports
 * checks back through OnProductCheckListener. The fragment then unchecks the other buttons and
 * passes the choice to the activity-scoped view model. Pressing back opens a cancel dialog instead
 * of leaving at once.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.selectproduct

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.databinding.FragmentAnylineDigitalSelectProductBinding
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import de.galsator.oneWidgetAnylineDigital.ui.screens.manual.cancel.CancelDialog
import de.galsator.oneWidgetAnylineDigital.ui.screens.tutorial.TutorialType
import de.galsator.oneWidgetAnylineDigital.ui.views.OnProductCheckListener
import de.galsator.oneWidgetAnylineDigital.ui.views.ProductRadioButton
import de.galsator.oneWidgetAnylineShared.domain.models.ProductModel
import de.galsator.oneWidgetAnylineShared.domain.models.isNotEmpty
import de.galsator.oneWidgetAnylineShared.ui.config.page.product.SelectProduct
import de.galsator.oneWidgetAnylineShared.ui.extensions.applyBackgroundColor
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SelectProductFragment :
    Fragment(
        R.layout.fragment_anyline_digital_select_product
    ), OnProductCheckListener {

    private val oneAttributes: OneAttributes by inject()

    /**
     * Scoped to the host activity, so the selected product and config values are shared with the
     * other screens of that activity.
     */
    private val mainViewModel: MainAnylineDigitalViewModel by activityViewModel()
    /**
     * Assigned in onAttach only when the host implements ToolbarTitleChangeListener, but
     * onViewCreated reads it unconditionally, so the host must implement it.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    private val binding: FragmentAnylineDigitalSelectProductBinding by viewBinding(
        FragmentAnylineDigitalSelectProductBinding::bind
    )

    private val colors by inject<Colors.Common>()
    private fun getSelectProductConfigValues(): SelectProduct? = mainViewModel.widgetConfigValues?.selectProduct

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and registered with this fragment as lifecycle owner, so it
        // intercepts back only while the fragment is started and is removed when the fragment is
        // destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCancelDialog()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty title when the config or its products title is absent.
        onToolbarTitleChangeListener.onToolbarTitleChanged(
            mainViewModel.widgetConfigValues?.toolbarTitle?.products ?: ""
        )

        oneAttributes.app.applyBackgroundColor(binding.root)

        binding.fragmentAnylineDigitalMeterReadingSelectProductTitle.text =
            getSelectProductConfigValues()?.productTitle
        binding.fragmentAnylineDigitalMeterReadingSelectProductTitle.setTextColor(colors.primary)

        initProducts()
        initListeners()
    }

    private fun initProducts(): RadioGroup {
        val items = binding.fragmentAnylineDigitalMeterReadingSelectProductItems
        // Index refers to the full product list, empty entries included, so button ids can have
        // gaps and lastItem is judged against the full list: with [A, empty, C] the buttons get
        // ids 0 and 2 and only C is last. If the final product is empty, no button is marked last.
        getSelectProductConfigValues()?.buildProducts()?.let { products ->
            products.forEachIndexed { index, product ->
                if (product.isNotEmpty()) {
                    items.addView(
                        radioButton(index, product, index == products.lastIndex)
                    )
                }
            }
        }

        // Applied after all buttons are added to the group.
        ThemeComponent.styles.view.groupBackgroundStyle.applyTo(
            items
        )

        // Preselect the first product
        (items.children.firstOrNull() as? ProductRadioButton)?.setChecked(true)

        return items
    }

    private fun initListeners() {
        binding.fragmentAnylineDigitalMeterReadingSelectProductNext.setOnClickListener {
            // Always starts the tutorial at TutorialType.FIRST; the chosen product travels through
            // the shared view model, not as an argument.
            findNavController().navigate(
                SelectProductFragmentDirections.selectProductToTutorial(TutorialType.FIRST)
            )
        }
    }

    private fun radioButton(
        index: Int,
        productModel: ProductModel,
        lastItem: Boolean
    ): ProductRadioButton {
        // Inflated against the group for its layout params but not attached, because initProducts
        // adds it. The id is set to the product index so onProductChecked can match buttons.
        return (
            layoutInflater.inflate(
                R.layout.view_anyline_digital_product_item,
                binding.fragmentAnylineDigitalMeterReadingSelectProductItems,
                false
            ) as ProductRadioButton
            ).apply {
            setup(productModel, lastItem, this@SelectProductFragment)
            id = index
        }
    }

    // Keeps a single product checked and reports the selection to the view model
    override fun onProductChecked(id: Int, productModel: ProductModel) {
        // The view model is told about the product only if some child carries the reported id.
        for (view in binding.fragmentAnylineDigitalMeterReadingSelectProductItems.children) {
            if (view is ProductRadioButton && view.id != id) {
                view.setChecked(false)
            }
            if (view.id == id) {
                mainViewModel.onProductSelected(productModel)
            }
        }
    }

    private fun showCancelDialog() {
        val dialog = CancelDialog()
        dialog.setupListener(object : CancelDialog.CancelDialogListener {
            override fun onCancelNegativeClick() {
                dialog.dismiss()
            }

            // Confirming pops this screen off the navigation back stack; declining only dismisses
            // the dialog.
            override fun onCancelPositiveClick() {
                findNavController().popBackStack()
            }
        })
        // Shown in the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, dialog.tag)
    }
}
