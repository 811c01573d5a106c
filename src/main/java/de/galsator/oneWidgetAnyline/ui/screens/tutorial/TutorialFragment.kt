/*
 * Shows a tutorial screen for the scan mode passed in the navigation arguments, filling its
 * headline, description and optional tip from the widget config held by the activity-scoped view
 * model. The host activity must implement the toolbar title listener and be an AppCompatActivity,
 * because onAttach stores the listener and onViewCreated uses both without checks. A help menu
 * item stays added while the view lifecycle lasts and opens the help screen. The next button looks
 * up scan configs for the mode and moves to scanning only when they exist.
 */
package de.galsator.oneWidgetAnyline.ui.screens.tutorial

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.databinding.FragmentAnylineTutorialBinding
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineViewModel
import de.galsator.oneWidgetAnyline.ui.screens.scan.getConfigsByScanModel
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TutorialFragment : Fragment(R.layout.fragment_anyline_tutorial) {
    private val binding by viewBinding(FragmentAnylineTutorialBinding::bind)
    private val mainViewModel by activityViewModel<MainAnylineViewModel>()
    private val oneStyles: OneStyles by inject()

    private val args by navArgs<TutorialFragmentArgs>()

    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        R.menu.menu_anyline_help,
        ::optionsItemSelected
    )

    /**
     * Set only when the attaching context implements the listener; reading it otherwise throws, as
     * the property is lateinit.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    @Suppress("KotlinConstantConditions")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there are no config values or no tutorial, so the toolbar title becomes an
        // empty string and the headline and description are set to null.
        val tutorialConfig = mainViewModel.widgetConfigValues?.tutorial
            ?.getTutorialConfigByScanModel(args.scanMode)

        // The cast throws if the host is not an AppCompatActivity.
        val activity = (this.activity as AppCompatActivity)
        activity.supportActionBar?.setHomeAsUpIndicator(de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back)

        onToolbarTitleChangeListener.onToolbarTitleChanged(
            tutorialConfig?.navBarTutorial.orEmpty()
        )

        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

        with(oneStyles.view.groupBackgroundStyle) {
            applyTo(binding.fragmentAnylineTutoriaalTipContainer)
        }

        binding.fragmentAnylineTutorialTitle.text = tutorialConfig?.headline
        binding.fragmentAnylineTutorialText.text = tutorialConfig?.description

        // The tip views are filled only when showTip is true, otherwise they keep their layout
        // contents while the tip container is still styled.
        if (tutorialConfig?.showTip == true) {
            binding.fragmentAnylineTutorialTipText.text = tutorialConfig.tipText
            binding.fragmentAnylineTutorialTipImage.load(tutorialConfig.tipImage)
        }

        binding.fragmentAnylineTutorialNextButton.setOnClickListener {
            // A tap does nothing when the config values are null or no configs are found for the
            // mode.
            mainViewModel.widgetConfigValues?.apply {
                val configs = getConfigsByScanModel(
                    requireContext(),
                    args.scanMode
                )

                if (configs != null) {
                    findNavController().navigate(
                        TutorialFragmentDirections.tutorialToScan(
                            args.scanMode.name ,
                            configs
                        )
                    )
                }
            }
        }
    }

    @Suppress("RedundantIf")
    private fun optionsItemSelected(menuItem: MenuItem): Boolean {
        // Passes the widget id, falling back to -1 when the config or tile data is missing.
        if (menuItem.itemId == R.id.menu_anyline_help) {
            findNavController().navigate(
                TutorialFragmentDirections.tutorialToHelp(
                    mainViewModel.widgetConfigValues?.tileData?.widgetId ?: -1L
                )
            )
        }

        // Only the help item counts as handled, so other menu items stay unconsumed.
        return if (menuItem.itemId == R.id.menu_anyline_help) {
            true
        } else {
            false
        }
    }
}
