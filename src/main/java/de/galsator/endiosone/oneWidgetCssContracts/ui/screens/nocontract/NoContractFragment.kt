/*
 * Shows the screen for when no contract is found. The headline, image and description come from
 * the widget's no-contract configuration, and the info view's button is hidden. Koin resolves a
 * view model scoped to this widget id, and the toolbar's up indicator is replaced with a close
 * icon.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.nocontract

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.config.page.nocontract.NoContractConfigValues
import de.galsator.endiosone.oneWidgetCssContracts.databinding.CssContractsFragmentNoContractBinding
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseFragment
import de.galsator.endiosone.oneWidgetCssContracts.ui.views.CenteredInfoView

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * <p>
 * Screen displayed to the user if no contract can be found.
 * </p>
 */
public class NoContractFragment : BaseFragment<Void>() {
  override val layoutId: Int = R.layout.css_contracts_fragment_no_contract

  /**
   * Koin builds the view model with this fragment's widget id as its parameter, creating it on the
   * first read of viewModel.
   */
  private val viewModelDelegate: Lazy<NoContractViewModel> = viewModel {
        parametersOf(widgetId)
    }

  private val binding: CssContractsFragmentNoContractBinding by viewBinding(CssContractsFragmentNoContractBinding::bind)

  override val viewModel: NoContractViewModel
    get() = viewModelDelegate.value

  private val noContractConfigValues: NoContractConfigValues?
    get() = widgetConfigValues?.noContract

  /**
   * Falls back to an empty title when no no-contract configuration is present.
   */
  override val navBarTitle: String
    get() = noContractConfigValues?.noContractNav ?: ""

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(de.galsator.endiosone.foundation.fragment.R.drawable.ic_close)

    // When the configuration is null, the info view is left as inflated, and its button stays
    // visible.
    binding.cssContractsFragmentErrorInfoView.set()
  }

  /**
   * Each call rereads the configuration through the getter, so it reflects the current widget
   * config.
   */
  private fun CenteredInfoView.set() = noContractConfigValues?.also {
    title(it.noContractHeadline)
    image(it.noContractImage)
    description(it.noContractDescription)
    button.visibility = View.GONE
  }
}
