/*
 * Shows a widget's saved favorite connections in a vertical list and lets the user open one as a
 * route. A list view model, built with the widget id, sends list states and progress events, which
 * are observed for as long as the view exists. An activity-scoped view model holds the shared
 * config, and the click handler fills its origin and destination before navigating to the route
 * screen. Selection toggles go straight from the adapter to the list view model.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFragmentSimpleListBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models.FavoriteModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.recycler.FavoriteAdapter
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.recycler.RouteItemDecoration
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.WayPointModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.WayPointType
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.PublicTransportConfigValues
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class FavoritesFragment :
    Fragment(R.layout.one_widget_public_transport_fragment_simple_list) {

    private val binding by viewBinding(OneWidgetPublicTransportFragmentSimpleListBinding::bind)
    /**
     * Scoped to the activity, so its config and event tracking are shared with the other fragments
     * hosted by the same activity.
     */
    private val viewModel: PublicTransportViewModel by activityViewModel()
    private val args: FavoritesFragmentArgs by navArgs()
    /**
     * The widget id from the navigation arguments is passed into the view model's construction, so
     * the list belongs to that one widget.
     */
    private val favoritesListViewModel by viewModel<FavoritesListViewModel> {
        parametersOf(args.widgetId)
    }
    private val oneAttributes by inject<OneAttributes>()
    /**
     * Built lazily on first use in onViewCreated and then kept, so the same adapter instance is
     * reattached if the view is recreated.
     */
    private val favoritesListAdapter: FavoriteAdapter by lazy {
        FavoriteAdapter(
            ::onItemClicked,
            favoritesListViewModel::selectDeselectItem,
        )
    }

    /**
     * Read from the shared view model on every access; when it is null, a click stores no
     * waypoints but still navigates.
     */
    private val config: PublicTransportConfigValues?
        get() = viewModel.configValues

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sits in onCreate rather than onViewCreated, so the screen view is tracked once per
        // fragment instance, not again when only the view is rebuilt.
        viewModel.trackEvent(
            name = "Favorisierte Verbindungen",
            eventType = EventType.SCREEN_VIEW
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            adapter = favoritesListAdapter
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(RouteItemDecoration(resources, oneAttributes))
            val recyclerView = this
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) recyclerView.adapter = null
            })
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // handlers never touch a stale binding.
        favoritesListViewModel.state().observe(viewLifecycleOwner, ::handleViewState)
        favoritesListViewModel.viewEvents().observe(viewLifecycleOwner, ::handleViewEvents)
    }

    private fun handleViewEvents(viewEvent: StatefulViewModel.ViewEvent) {
        if (viewEvent is StatefulViewModel.ViewEvent.Progress) {
            binding.flProgress.isVisible = viewEvent.showProgress
        }
    }

    /**
     * Only Success and Empty change the screen; every other state is ignored and leaves the
     * current content as it is.
     */
    private fun handleViewState(viewState: StatefulViewModel.State<List<FavoriteModel>>) {
        when (viewState) {
            is StatefulViewModel.State.Success -> {
                favoritesListAdapter.submitList(viewState.data)
            }
            is StatefulViewModel.State.Empty -> showNoFavoritesView()
            else -> {}
        }
    }

    /**
     * Hides the list and reuses the error text view to show the no-favorites message.
     */
    private fun showNoFavoritesView() = with(binding) {
        recyclerView.gone()
        errorMessageTextView.apply {
            text =
                getString(R.string.one_widget_public_transport_no_favorites)
            visible()
        }
    }

    /**
     * The favorite's start and end become waypoints of type TYPE_ID, written in place into the
     * shared config, which the route screen can then read after navigation.
     */
    private fun onItemClicked(favoriteModel: FavoriteModel) {
        config?.apply {
            origin = WayPointModel(
                id = favoriteModel.startId,
                name = favoriteModel.startName,
                type = WayPointType.TYPE_ID,
            )
            destination = WayPointModel(
                id = favoriteModel.endId,
                name = favoriteModel.endName,
                type = WayPointType.TYPE_ID,
            )
        }

        // The same widget id is handed on, so the route screen stays tied to this widget.
        findNavController().navigate(FavoritesFragmentDirections.publicTransportFavoritesToRoute(args.widgetId))
    }
}
