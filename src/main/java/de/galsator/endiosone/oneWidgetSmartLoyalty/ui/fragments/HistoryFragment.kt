/*
 * Shows a widget's history as a list, with the title and items taken from each success state. It
 * overrides hooks of BaseFragment: the list is set up once the view exists, each success state
 * sets the toolbar and the list, and progress changes show or hide a spinner. The view model is
 * resolved lazily through Koin with the base class's widgetId and the navigation arguments.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.utils.R as commonViewsR
import de.galsator.endiosone.oneWidgetSmartLoyalty.R
import de.galsator.endiosone.oneWidgetSmartLoyalty.databinding.FragmentSmartLoyaltyHistoryBinding
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.adapter.HistoryAdapter
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.HistoryState
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.HistoryViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.MarginItemDecoration
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.setToolbar
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HistoryFragment : BaseFragment<HistoryState, HistoryViewModel>(R.layout.fragment_smart_loyalty_history) {

    override val analyticsScreenName: String
        get() = "Historie"

    private val args: HistoryFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentSmartLoyaltyHistoryBinding::bind)

    /**
     * Koin's inject is lazy, so widgetId and args are read on first access, after the fragment's
     * arguments exist.
     */
    override val viewModel: HistoryViewModel by inject { parametersOf(widgetId, args) }

    /**
     * Held by the fragment rather than the view, so the same adapter and its current list are
     * reattached when the view is recreated.
     */
    private val historyAdapter by lazy {
        HistoryAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.smartLoyaltyHistoryRecycler.apply {
            adapter = historyAdapter
            // Added in onViewCreated, which gets a new RecyclerView each time, so decorations
            // don't pile up on one view.
            addItemDecoration(MarginItemDecoration(view.context, commonViewsR.dimen.one_grid_unit))
        }
    }

    override fun onSuccessState(state: HistoryState) {
        setToolbar(state.title)
        historyAdapter.submitList(state.items)
    }

    override fun onProgressEvent(showProgress: Boolean) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        binding.smartLoyaltyHistoryProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
    }
}
