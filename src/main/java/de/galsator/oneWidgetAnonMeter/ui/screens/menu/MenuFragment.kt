/*
 * Shows a list of widget deeplink destinations once the view model reports success, and handles
 * taps on them. State flows from MenuViewModel, built with this widget's id, through a
 * lifecycle-aware collector into updateUI, which sets the adapter and the list title from the
 * shared config. A tap either opens help for the "HELP" type or navigates to that destination, and
 * then logs an analytics event.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.menu

import android.os.Bundle
import android.view.View

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.deeplink.WidgetDeeplinkAdapter
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.databinding.FragmentAnonMeterMenuBinding
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseFragment

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MenuFragment : BaseFragment<List<WidgetDeeplinkDestination>>() {

    override val layoutId: Int = R.layout.fragment_anon_meter_menu

    private val binding by viewBinding(FragmentAnonMeterMenuBinding::bind)
    /**
     * Koin resolves the view model with widgetId passed as a parameter, so widgetId must be
     * readable when viewModel is first accessed.
     */
    override val viewModel: MenuViewModel by viewModel {
        parametersOf(widgetId)
    }

    override val navBarTitle: String
        get() = resources.getString(R.string.anon_meter_menu_nav_bar_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection follows the view lifecycle, and every emitted state runs updateUI again.
        collectFlowLifeCycleAware(viewModel.state) { vmState -> updateUI(vmState) }
    }

    private fun updateUI(vmState: StatefulViewModel.VmState<List<WidgetDeeplinkDestination>>) {
        // Only Success touches the views; any other state leaves them as they were.
        if (vmState is StatefulViewModel.VmState.Success) {
            binding.fragmentAnonMeterMenuRecyclerView.adapter =
                WidgetDeeplinkAdapter(vmState.data, ::menuOptionClicked)
            binding.viewAnonMeterMenuListTitle.apply {
                setTextColorForAppBackground()
                // An empty title is shown when the config or its menu page is missing.
                text = sharedViewModel.widgetConfigValues?.menuPage?.menuListTitle ?: ""
            }
        }
    }

    private fun menuOptionClicked(deeplinkDestination: WidgetDeeplinkDestination) {
        viewModel.apply {
            viewModelScope.launch {
                // This runs in the view model's scope; if the fragment has no context by then, the
                // launch returns without showing help.
                if (deeplinkDestination.widgetType == "HELP") {
                    with(OneHelpService) {
                        (this@MenuFragment.context ?: return@launch).showHelp(this@MenuFragment.widgetId)
                    }
                } else goToDeeplinkDestination(deeplinkDestination.widgetType)
            }
            // The event is sent right after launching, so it can be logged before the help or
            // navigation call has finished.
            analyticsHelper.trackEvent(
                eventType = EventType.DEEPLINK,
                eventName = "Menü",
                eventDetail = getString(deeplinkDestination.title)
            )
        }
    }
}
