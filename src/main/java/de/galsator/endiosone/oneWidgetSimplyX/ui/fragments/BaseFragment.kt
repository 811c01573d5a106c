/*
 * Base for fragments that share the activity-scoped SimplyXViewModel, reading the widget config
 * and widget id from it lazily. When the view is created, it sets the action bar title from
 * navBarTitle, which subclasses override. It also adds a logout options menu bound to the view
 * lifecycle. Choosing the logout item closes the activity with the widget refresh result.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.oneWidgetSimplyX.R
import de.galsator.endiosone.oneWidgetSimplyX.config.SimplyXConfigValues
import de.galsator.endiosone.oneWidgetSimplyX.ui.SimplyXViewModel
import de.galsator.endiosone.oneWidgetSimplyX.ui.extensions.sendWidgetRefreshIntentResult
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    internal val mainViewModel: SimplyXViewModel by activityViewModel()
    /**
     * Fetched on first access and then cached for the fragment's lifetime. This needs the fragment
     * attached to its activity, because the view model is activity-scoped.
     */
    val widgetConfigValues: SimplyXConfigValues? by lazy { mainViewModel.tileWidgetConfig }
    val widgetId: Long by lazy { mainViewModel.widgetId }

    open val navBarTitle: String = ""

    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(R.menu.simply_x_logout_menu) {
            menuItem ->
        mainViewModel.logout()
        // Logout runs for any item from this menu, and the handler always reports the click as
        // handled.
        if (menuItem.itemId == R.id.logoutItem) {
            requireActivity().sendWidgetRefreshIntentResult(widgetId)
        }
        true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = navBarTitle
        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)
    }
}
