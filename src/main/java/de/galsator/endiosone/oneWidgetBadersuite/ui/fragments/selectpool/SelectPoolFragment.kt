/*
 * Shows the pools held by the view model as a list and passes a tapped pool back to it. On view
 * creation it tracks a screen view, then, only when a select-pool config exists, sets the activity
 * title, gives the info view a headline and adds a RecyclerView below it. It then observes the
 * view model's state and calls setState, so the list is filled through the observer.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectpool

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuitePool
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.BadersuiteFragment
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectpool.adapter.PoolAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

internal class SelectPoolFragment : BadersuiteFragment<List<BadersuitePool>>() {

    override val viewModel: SelectPoolViewModel by viewModel {
        parametersOf(mainViewModel.tileWidgetConfig)
    }
    /**
     * A tap on a row hands the pool to selectPool, which loads that pool's dates and picks the
     * next screen.
     */
    private val listAdapter = PoolAdapter {
        viewModel.selectPool(it)
    }

    /**
     * This is lazy because resources need an attached fragment. It is first read in
     * addRecyclerView, after the view exists.
     */
    private val marginTop: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.three_grid_unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.trackEvent("Auswahl Bad", type = EventType.SCREEN_VIEW)

        // If the config or its selectPoolView is null, neither the title, the header nor the
        // RecyclerView is added.
        mainViewModel.tileWidgetConfig?.selectPoolView?.let {
            activity?.title = it.selectPoolViewNav
            binding.oneWidgetBadersuiteFragmentInfoViewInfoView.run {
                setup(
                    OneInfoViewState(
                        headerState = OneHeaderViewState(it.selectPoolViewHeadline)
                    )
                )
                // Inside run, this is the info view, so the list is attached to the view that was
                // just set up.
                addRecyclerView(this)
            }
        }

        // Only Success states reach the adapter. Other states leave the current list as it is.
        viewModel.state().observe(viewLifecycleOwner) {
            if (it is StatefulViewModel.State.Success) {
                listAdapter.submitList(it.data)
            }
        }

        // This publishes the provider's pools as a Success state, which the observer above passes
        // to the adapter.
        viewModel.setState()
    }

    /**
     * Builds a full-size vertical list that uses the shared adapter and the group background
     * style.
     */
    private fun addRecyclerView(infoView: OneInfoView) {
        val pools = RecyclerView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
            // Styles are resolved from the Koin root scope
            val oneStyles: OneStyles by GlobalContext.get().inject()
            oneStyles.view.groupBackgroundStyle.applyTo(this)
        }

        // The bottom placeholder gets a top gap of marginTop, is made visible, and then holds the
        // list.
        infoView.placeholderBottom.run {
            setPadding(0, marginTop, 0, 0)
            visible()
            addView(pools)
        }
    }
}
