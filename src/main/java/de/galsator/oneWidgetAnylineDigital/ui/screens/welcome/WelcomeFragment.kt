/*
 * Shows the widget's welcome screen, filled from the welcome section of the widget configuration.
 * The configuration comes from a view model scoped to the activity. Once the view exists, the
 * fragment sets the toolbar's back icon and title, adds the help menu for the view's lifecycle,
 * and binds the welcome view. The next button opens product selection, and the help menu entry
 * opens help for the widget id. onAttach must store the title listener before onViewCreated uses
 * it.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.welcome

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.databinding.FragmentAnylineDigitalWelcomeBinding
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import de.galsator.oneWidgetAnylineDigital.ui.viewstates.mapping.toViewState
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Welcome screen, leads to the product selection and offers a help menu entry */
class WelcomeFragment : Fragment(R.layout.fragment_anyline_digital_welcome) {
  /**
   * Because the view model is scoped to the activity, every fragment of that activity gets the
   * same instance and reads the same configuration.
   */
  private val mainViewModel: MainAnylineDigitalViewModel by activityViewModel(
    ownerProducer = ::requireActivity
  )

  private val optionMenuProvider by OptionMenuDelegate(R.menu.menu_anyline_digital_help, ::optionsItemSelected)

  private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

  private val binding by viewBinding(FragmentAnylineDigitalWelcomeBinding::bind)

  private fun getWelcomeScreenConfig() = mainViewModel.widgetConfigValues?.welcome

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // onViewCreated calls this lateinit field, so the hosting activity must implement
    // ToolbarTitleChangeListener, or that call throws.
    if (context is ToolbarTitleChangeListener) onToolbarTitleChangeListener = context
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // show the back arrow, the widget title and the help menu in the toolbar
    val actionBar = (activity as AppCompatActivity).supportActionBar
    actionBar?.setHomeAsUpIndicator(
      de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back
    )
    // When the configuration or its tile data is null, the title becomes an empty string.
    onToolbarTitleChangeListener.onToolbarTitleChanged(mainViewModel.widgetConfigValues?.tileData?.title ?: "")
    (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

    binding.fragmentAnylineDigitalWelcomeView.apply {
      // setup runs only when a welcome configuration exists; otherwise the view keeps its layout
      // defaults.
      getWelcomeScreenConfig()?.toViewState(getString(R.string.anyline_digital_welcome_screen_next_button_text))?.let { setup(it) }
      button.setOnClickListener {
        findNavController().navigate(WelcomeFragmentDirections.welcomeToSelectProduct())
      }
    }
  }

  /**
   * The result is true only for the help entry, marking it handled; any other item returns false.
   */
  private fun optionsItemSelected(item: MenuItem) = with(item) {
    if (itemId == R.id.menu_anyline_digital_help)
      findNavController().navigate(
        WelcomeFragmentDirections.welcomeToHelp(mainViewModel.widgetConfigValues?.tileData?.widgetId ?: -1L)
      )
    itemId == R.id.menu_anyline_digital_help
  }
}
