/*
 * Shows the outcome of sending a report, filling every text, image and status field of the shared
 * base fragment from the navigation arguments it was opened with. The main view model is scoped to
 * the activity, so its cached scan results and widget id are the same ones the earlier screens
 * used. The action button clears those results and moves to the products screen. The help menu
 * item opens help for the current widget.
 */
package de.galsator.oneWidgetAnyline.ui.screens.sendresult

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineViewModel
import de.galsator.oneWidgetAnylineShared.ui.screens.final_.AnylineSendResultFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * A fragment showing the result of the whole anyline report creation and sending process.
 * The navigation is done by passing parameters to this fragment via the navArgs parameter.
 */
class SendResultFragment : AnylineSendResultFragment() {
    /**
     * Specifies the ViewModel configuration
     * The activityViewModel will allow the MainViewModel to be connected to the whole activity instead of only the fragment
     */
    private val mainViewModel: MainAnylineViewModel by activityViewModel()

    /**
     * Loads the arguments from the [SendResultFragmentArgs]
     */
    private val args: SendResultFragmentArgs by navArgs()

    /**
     * Gets the parameters for the [AnylineSendResultFragment]
     */
    override val navTitle: String
        get() = args.navTitle

    override val imageUrl: String
        get() = args.imageUrl

    override val headline: String
        get() = args.headline

    override val description: String
        get() = args.description

    /**
     * Passes the argument through unchanged, including null, so the base fragment decides how to
     * show a missing button label.
     */
    override val button: String?
        get() = args.button

    override val isSuccessStatus: Boolean
        get() = args.isSuccessStatus

    /**
     * The menu is fixed here and does not come from the arguments, so success and failure screens
     * show the same help menu.
     */
    override val menuId: Int
        get() = R.menu.menu_anyline_help

    /**
     * Set a clickListener for the finalView's button to open the "actionButtonClicked" when called
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated so the base setup finishes first, and
        // setOnClickListener replaces any listener set on this button before.
        this.finalView.button.setOnClickListener { actionButtonClicked() }

    }

    /**
     * Clears the cached scanResults of the MainViewModel and
     * navigates to the products screen
     */
    private fun actionButtonClicked() {
        // The results must be cleared before navigating, because the activity-scoped view model
        // outlives this screen and the products screen would otherwise still see the old scans.
        mainViewModel.clearScanResults()
        val directions = SendResultFragmentDirections.sendingToProducts()
        findNavController().navigate(directions)

    }

    /**
     * Gets called when an item of the options menu (top right) is selected
     *
     * @param menuItem the selected menu item
     * @return if the selected item was the help item
     */
    override fun optionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_anyline_help) {
            // The widget id comes from the shared view model, so help opens for the same widget
            // the report was made for.
            val action = SendResultFragmentDirections.sendingToHelp(mainViewModel.getWidgetId())
            findNavController().navigate(action)
        }

        // Only the help item counts as handled, so any other menu item returns false.
        return menuItem.itemId == R.id.menu_anyline_help
    }
}
