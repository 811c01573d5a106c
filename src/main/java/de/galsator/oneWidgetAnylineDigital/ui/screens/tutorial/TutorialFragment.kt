/*
 * Shows one of three tutorial pages, picked by a navigation argument, and fills its title, text,
 * tip text and tip image from the tutorial config held in the activity-scoped view model. The
 * hosting activity receives the toolbar title through the listener captured in onAttach, which
 * must run before setupUi reads it. Each page wires its next button differently: the first and
 * third open the scan screen in serial-number or meter mode, and the second opens
 * registration-number entry. A help menu item leads to the help screen for the current widget.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.tutorial

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.databinding.FragmentAnylineDigitalTutorialBinding
import de.galsator.oneWidgetAnylineDigital.ui.config.page.tutorial.Tutorial
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import de.galsator.oneWidgetAnylineDigital.ui.screens.scan.toAnalogDigitsScanConfig
import de.galsator.oneWidgetAnylineDigital.ui.screens.scan.toSerialConfig
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TutorialFragment : Fragment(R.layout.fragment_anyline_digital_tutorial) {

    private val binding by viewBinding(FragmentAnylineDigitalTutorialBinding::bind)
    private val args: TutorialFragmentArgs by navArgs()
    /**
     * Activity-scoped, so this fragment reads the same widget config that other screens of the
     * activity loaded or changed.
     */
    private val mainViewModel: MainAnylineDigitalViewModel by activityViewModel()
    /**
     * Registered in onViewCreated against viewLifecycleOwner, so the help item is removed when
     * this fragment's view is destroyed.
     */
    private val optionMenuProvider by OptionMenuDelegate(R.menu.menu_anyline_digital_help, this::optionsItemSelected)
    private val colors: Colors.Common by inject()

    /**
     * Assigned only when the host context implements ToolbarTitleChangeListener; setupToolbar
     * reads it without a check, so such a host is a precondition.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    /**
     * Re-read from the view model on every access; it is null before the config exists, and then
     * setupViews is skipped and the layout's own texts stay.
     */
    private val tutorialConfig: Tutorial?
        get() = mainViewModel.widgetConfigValues?.tutorial

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back)
        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)
        setupUi()
    }

    /**
     * Colors the title and gives the tip box a rounded background tinted with a translucent
     * primary color, using the app's corner dimension converted to pixels.
     */
    private fun applyStyle() = binding.apply {
        fragmentAnylineDigitalTutorialTitle.setTextColor(colors.primary)
        val drawable = GradientDrawable().apply {
            cornerRadius = ThemeComponent.attributes.app.dimens.corner.toPx()
            setColor(this@TutorialFragment.colors.primary.withAlpha(PRIMARY_COLOR_ALPHA))
        }
        fragmentAnylineDigitalTutoriaalTipContainer.background = drawable
    }

    /**
     * Returns true only for the help item, so any other item is left to other handlers.
     */
    private fun optionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_anyline_digital_help -> {
                // The widget id falls back to -1 when the config or its tile data is null.
                findNavController().navigate(TutorialFragmentDirections.tutorialToHelp(mainViewModel.widgetConfigValues?.tileData?.widgetId ?: -1))
                true
            }
            else -> false
        }
    }

    private fun setupUi() = binding.apply {
        applyStyle()
        // Every branch sets the toolbar title, fills the views and installs a next-button handler.
        when (args.tutorialType) {
            TutorialType.FIRST -> {
                setupToolbar(mainViewModel.widgetConfigValues?.toolbarTitle?.firstTutorial)
                tutorialConfig?.first?.run {
                    setupViews(title, text, tipText, tipImage)
                }
                fragmentAnylineDigitalTutorialNextButton.setOnClickListener {
                    mainViewModel.widgetConfigValues?.let {
                        // The serial config is built when the button is clicked, not at setup. If
                        // the config or toSerialConfig is null, the click does nothing.
                        val serialScanConfig = it.toSerialConfig(requireContext())
                        serialScanConfig?.let {
                            findNavController().navigate(TutorialFragmentDirections.tutorialToScan(OneScanMode.SERIAL_NUMBER, serialScanConfig))
                        }
                    }
                }
            }
            TutorialType.SECOND -> {
                setupToolbar(mainViewModel.widgetConfigValues?.toolbarTitle?.secondTutorial)
                tutorialConfig?.second?.run {
                    setupViews(title, text, tipText, tipImage)
                }
                fragmentAnylineDigitalTutorialNextButton.setOnClickListener {
                    findNavController().navigate(TutorialFragmentDirections.tutorialToRegistrationNumber())
                }
            }
            TutorialType.THIRD -> {
                setupToolbar(mainViewModel.widgetConfigValues?.toolbarTitle?.thirdTutorial)
                tutorialConfig?.third?.run {
                    setupViews(title, text, tipText, tipImage)
                }
                fragmentAnylineDigitalTutorialNextButton.setOnClickListener {
                    mainViewModel.widgetConfigValues?.let {
                        val serialScanConfig = it.toAnalogDigitsScanConfig(requireContext())
                        serialScanConfig?.let {
                            // The meter value's scan texts, with the METER scan mode.
                            findNavController().navigate(TutorialFragmentDirections.tutorialToScan(OneScanMode.METER, serialScanConfig))
                        }
                    }
                }
            }
        }
        applyStyle()
    }

    private fun setupToolbar(toolbarTitle: String?) {
        // A null title becomes an empty string, which clears the toolbar title.
        onToolbarTitleChangeListener.onToolbarTitleChanged(toolbarTitle.orEmpty())
    }

    /**
     * Null strings leave the matching TextView empty, since TextView shows null text as an empty
     * string.
     */
    private fun setupViews(title: String?, text: String?, tipText: String?, tipImage: String?) = binding.apply {
        fragmentAnylineDigitalTutorialTitle.text = title
        fragmentAnylineDigitalTutorialText.text = text
        fragmentAnylineDigitalTutorialTipText.text = tipText
        fragmentAnylineDigitalTutorialTipImage.load(tipImage)
    }

    companion object {
        private const val PRIMARY_COLOR_ALPHA = 153
    }
}
