/*
 * Shows the garbage types of a calendar widget as a scrolling list, using a view model shared with
 * the hosting activity. When the view is created, the list and its adapter are built first, then
 * network state and garbage-type results are observed, and then loading is started. Results
 * replace the adapter's whole content. Tapping a row opens that type's detail screen for the view
 * model's widget id.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.fragment.showLostConnectionToast
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.views.utils.OneGalleryItemDecoration
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.adapter.GarbageTypeAdapter
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.FragmentGarbageInfoBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.openDetailScreen
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GarbageInfoFragment : Fragment(R.layout.fragment_garbage_info) {

    private val binding by viewBinding(FragmentGarbageInfoBinding::bind)
    internal val viewModel : GarbageCalendarViewModel by activityViewModel()
    private lateinit var garbageTypeAdapter: GarbageTypeAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before subscribeToLiveData, because the results observer writes into the
        // lateinit adapter set here and would throw if a value arrived first.
        setupRecyclerView()
        subscribeToLiveData()
        viewModel.loadAndUpdateGarbageTypes()
    }

    private fun subscribeToLiveData() = viewModel.apply {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        networkStateLiveData.observe(viewLifecycleOwner) {
            if (it == NetworkState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        }
        garbageTypesResult.observe(viewLifecycleOwner) {
            garbageTypeAdapter.replace(it)
        }
    }

    private fun setupRecyclerView() {
        with(binding.garbageInfoRecyclerView) {
            garbageTypeAdapter = GarbageTypeAdapter().apply {
                onClick = {
                    // Here this is the adapter, and it is the tapped row's position.
                    this.garbageTypes[it].openDetailScreen(context, viewModel.widgetId)
                }
            }
            setHasFixedSize(true)
            addItemDecoration(OneGalleryItemDecoration(context))
            layoutManager = LinearLayoutManager(context)
            adapter = garbageTypeAdapter
        }
    }
}
