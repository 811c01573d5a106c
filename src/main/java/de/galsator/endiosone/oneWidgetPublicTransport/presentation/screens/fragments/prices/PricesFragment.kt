/*
 * Shows the ticket prices of one category as a list and opens a detail screen when one is tapped.
 * When the view is created, the recycler is wired to the adapter. Observers are then registered on
 * the per-widget view model's price, view-event and network streams, and only after that are the
 * prices requested. A successful result replaces the list and hides the error text. A failure
 * shows a notice, and shows the error text only while the list is empty. The activity-scoped view
 * model records a screen view.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.prices

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.fragment.showLostConnectionToast
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.SelectItem
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFragmentSimpleListBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.recycler.CategoryListItemDecoration
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.prices.recycler.PriceAdapter
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.OneWidgetPublicTransportGraphQlViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportState
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.context.GlobalContext

internal class PricesFragment : Fragment(R.layout.one_widget_public_transport_fragment_simple_list) {

    private val args: PricesFragmentArgs by navArgs()

    private val binding: OneWidgetPublicTransportFragmentSimpleListBinding by viewBinding(
        OneWidgetPublicTransportFragmentSimpleListBinding::bind
    )

    // Resolved from the global Koin root scope
    private val oneAttributes by GlobalContext.get().inject<OneAttributes>()

    private val mainViewModel: PublicTransportViewModel by activityViewModel()

    /**
     * The widget id from the navigation arguments is passed as a parameter, so the view model
     * belongs to that widget and is scoped to this fragment.
     */
    private val viewModel: OneWidgetPublicTransportGraphQlViewModel by viewModel { parametersOf(args.widgetId) }

    /**
     * Lazy on the fragment rather than the view, so the same adapter and its submitted list are
     * reused when the view is destroyed and rebuilt.
     */
    private val priceAdapter by lazy { PriceAdapter(::onItemClicked) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than per view, so returning from the back stack
        // does not log another screen view.
        mainViewModel.trackEvent("Tickets: Liste", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(CategoryListItemDecoration(resources, oneAttributes))
            // The adapter must be attached before setupUI, because shouldShowErrorView reads it
            // back from the recycler.
            adapter = priceAdapter
            val recycler = this
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    recycler.adapter = null
                }
            })
        }
        setupUI()
    }

    private fun setupUI() {
        // Loading is ignored here because the progress bar is driven by the Progress view events
        // below.
        viewModel.pricesLiveData
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is PublicTransportState.Loading -> Unit
                    is PublicTransportState.Success -> handlePrices(state.entity)
                    else -> handleError(state)
                }
            }
        viewModel.viewEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is StatefulViewModel.ViewEvent.Progress -> binding.progressBar.isVisible = event.showProgress
                else -> Unit
            }
        }
        viewModel.networkStateLiveData
            .observe(viewLifecycleOwner) { state ->
                if (state == NetworkState.NO_CONNECTION) showLostConnectionToast()
            }
        // Called after the observers are registered and on every view creation, so the prices are
        // requested again each time the view is rebuilt.
        viewModel.loadPrices(args.categoryId)
    }

    private fun handleError(state: PublicTransportState<*>) {
        // Any state not listed here changes nothing on screen.
        when (state) {
            is PublicTransportState.Error -> showErrorView()
            is PublicTransportState.NetworkError -> {
                showNetworkError()
                showErrorView()
            }
            is PublicTransportState.NoConnectionError -> {
                showNoConnection()
                showErrorView()
            }
            else -> Unit
        }
    }

    private fun showErrorView() {
        // The error text appears only when nothing is listed. If an earlier load succeeded and a
        // later one fails, the old prices stay visible.
        if (shouldShowErrorView()) {
            binding.errorMessageTextView.visible()
            binding.recyclerView.gone()
        }
    }

    private fun hideErrorView() {
        binding.errorMessageTextView.gone()
        binding.recyclerView.visible()
    }

    private fun shouldShowErrorView(): Boolean {
        // A missing adapter yields false, so the error text never shows without one.
        return binding.recyclerView.adapter?.let { adapter ->
            adapter.itemCount == 0
        } ?: false
    }

    private fun handlePrices(data: List<SelectItem>) {
        // The error is hidden before submitting, so an empty successful result leaves an empty
        // list with no error text.
        hideErrorView()
        priceAdapter.submitList(data)
    }

    private fun onItemClicked(price: SelectItem) {
        // Each value is converted with toString, so a null field reaches the detail screen as the
        // text null.
        findNavController().navigate(
            PricesFragmentDirections.pricesToPriceDetail(
                price.name.toString(),
                price.price.toString(),
                price.description.toString(),
                args.navTitle.toString(),
                args.widgetId
            )
        )
    }

}
