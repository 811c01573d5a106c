/*
 * Displays a history list for one widget in a RecyclerView backed by HistoryAdapter. The data
 * comes from HistoryViewModel, which Koin builds from the widget id and this fragment's navigation
 * arguments. Each success state sets the toolbar title and hands the state's items to the adapter.
 * A progress event shows or hides the progress view.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.databinding.FragmentSyrconHistoryBinding
import de.galsator.endiosone.oneWidgetSyrcon.ui.adapter.HistoryAdapter
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.HistoryState
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.HistoryViewModel
import de.galsator.endiosone.oneWidgetSyrcon.utils.MarginItemDecoration
import de.galsator.endiosone.oneWidgetSyrcon.utils.setToolbar
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HistoryFragment :
    BaseFragment<HistoryState, HistoryViewModel>(R.layout.fragment_syrcon_history) {

    private val binding: FragmentSyrconHistoryBinding by viewBinding(FragmentSyrconHistoryBinding::bind)
    private val args: HistoryFragmentArgs by navArgs<HistoryFragmentArgs>()
    /**
     * Built with Koin's inject rather than a viewModel delegate, and given widgetId and args.
     * Reading args resolves the navigation arguments, so the fragment's arguments must exist when
     * the view model is first accessed.
     */
    override val viewModel: HistoryViewModel by inject {
        parametersOf(
            widgetId,
            args,
        )
    }
    /**
     * Lazy and held by the fragment, so a single adapter instance outlives view recreation;
     * onViewCreated attaches it to each new recycler.
     */
    private val historyAdapter by lazy { HistoryAdapter() }
    override val analyticsScreenName: String = "Historie"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.syrconHistoryRecycler) {
            adapter = historyAdapter
            addItemDecoration(
                MarginItemDecoration(
                    view.context,
                    de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit,
                ),
            )
        }
    }

    override fun onSuccessState(state: HistoryState) {
        setToolbar(state.title)
        historyAdapter.submitList(state.items)
    }

    override fun onProgressEvent(showProgress: Boolean) {
        binding.syrconHistoryProgress.isVisible = showProgress
    }
}
