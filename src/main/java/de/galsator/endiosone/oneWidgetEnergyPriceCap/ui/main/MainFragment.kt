/*
 * Hosts the energy price cap entry screen: it shows or hides a progress bar and follows navigation
 * events sent by MainViewModel, then starts that view model's upload. The view model is keyed by
 * the widget ID held in the activity-wide SessionViewModel.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentEpcMainBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SessionViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainFragment : Fragment(R.layout.fragment_epc_main) {

    private val binding by viewBinding(FragmentEpcMainBinding::bind)

    private val sessionViewModel by activityViewModel<SessionViewModel>()
    /**
     * The widget ID is read from the activity-scoped session model when this delegate is first
     * accessed, so the MainViewModel is bound to the widget the whole activity works on.
     */
    private val viewModel by viewModel<MainViewModel> { parametersOf(sessionViewModel.widgetId) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery after the view is destroyed, so the
        // binding and nav controller are only used while a view exists.
        viewModel.viewEvents().observe(viewLifecycleOwner) {
            when (it) {
                is ViewEvent.Progress -> {
                    binding.fragmentEpcMainProgressBar.isVisible = it.showProgress
                }

                is ViewEvent.NavigateTo -> {
                    findNavController().navigate(it.navDirection)
                }
                else -> Unit
            }
        }
        // Runs on every view creation; the view model starts the upload only once, so a recreated
        // view does not start another one.
        viewModel.uploadSubsidizedConsumptionLimit()
    }
}
