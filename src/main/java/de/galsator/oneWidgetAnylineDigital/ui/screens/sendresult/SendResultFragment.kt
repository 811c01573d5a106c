/*
 * Shows a send result screen whose title, image, headline, description, button and status all come
 * from navigation arguments, filling the hooks of the shared base fragment. The action button
 * clears the activity-scoped scan results, then returns to product selection. The help menu item
 * opens help with the widget id, or -1 when no config or tile data is loaded.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.sendresult

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import de.galsator.oneWidgetAnylineShared.ui.screens.final_.AnylineSendResultFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * [Fragment] that shows the send result passed in its navigation arguments.
 * Also handles the navigation to the help screen and back to the product selection.
 */
class SendResultFragment : AnylineSendResultFragment() {

    /**
     * Scoped to the activity, so clearing scan results acts on the instance held by the hosting
     * activity rather than a fragment-local one.
     */
    private val mainViewModel: MainAnylineDigitalViewModel by activityViewModel()

    private val args: SendResultFragmentArgs by navArgs()

    override val navTitle: String get() = args.navTitle

    override val imageUrl: String get() = args.imageUrl

    override val headline: String get() = args.headline

    override val description: String get() = args.description

    override val button: String? get() = args.button

    override val isSuccessStatus: Boolean get() = args.isSuccessStatus

    override val menuId: Int get() = R.menu.menu_anyline_digital_help

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached after the base setup in super.onViewCreated has run.
        with(finalView) {
            button.setOnClickListener {
                actionButtonClicked()
            }
        }
    }

    private fun actionButtonClicked() {
        // Cleared before navigating, so product selection starts without the previous scan
        // results.
        mainViewModel.clearScanResults()
        findNavController().navigate(
            SendResultFragmentDirections.selectProductFragment(),
        )
    }

    override fun optionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_anyline_digital_help) {
            findNavController().navigate(
                SendResultFragmentDirections.sendingToHelp(
                    mainViewModel.widgetConfigValues?.tileData?.widgetId ?: -1,
                ),
            )
        }
        // True only for the help item, so every other item is reported as unhandled.
        return menuItem.itemId == R.id.menu_anyline_digital_help
    }
}
