/*
 * Shows the parts of one public transport connection, taken from the navigation arguments, in a
 * RecyclerView, and reacts to events from its view model. The widget id from the same arguments
 * builds the view model through Koin, and the adapter passes item actions to the view model's
 * loadDirections. The view model's events either toggle a progress overlay or request navigation
 * to another screen.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFragmentRouteDetailBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route.adapter.ConnectionPartAdapter
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route.adapter.RouteItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class RouteDetailFragment :
    Fragment(R.layout.one_widget_public_transport_fragment_route_detail) {

    private val binding by viewBinding(OneWidgetPublicTransportFragmentRouteDetailBinding::bind)
    private val args: RouteDetailFragmentArgs by navArgs()
    /**
     * The widget id is handed to the view model's Koin definition as a parameter, so the arguments
     * are read lazily when the view model is first used in onViewCreated.
     */
    private val viewModel: RouteDetailsViewModel by viewModel{ parametersOf(args.widgetId) }
    // resolved from the root scope of the global Koin instance
    private val oneAttributes: OneAttributes by GlobalContext.get().inject()

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs again whenever the view is recreated, for example on return from a
        // later screen, so the open event is tracked once per view creation.
        viewModel.trackViewOpenAnalyticsEvent()

        // The adapter gets the view model's loadDirections as its callback, so item actions go
        // straight to the view model.
        val adapter = ConnectionPartAdapter(args.connection.parts, viewModel::loadDirections)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            RouteItemDecoration(binding.recyclerView.resources, oneAttributes)
        )

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never has two observers.
        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when(viewEvent) {
                is ViewEvent.Progress -> binding.flProgress.visibility = if (viewEvent.showProgress) View.VISIBLE else View.GONE
                is ViewEvent.NavigateTo -> {
                    // ensure that the current destination is this fragments destination
                    // to avoid navigation side effects.
                    findNavController().currentDestination?.let { currentDestination ->
                        if (currentDestination.id == R.id.public_transport_route_detail) {
                            findNavController().navigate(viewEvent.navDirection)
                        }
                    }
                }
                else -> {}
            }
        }

    }
}
