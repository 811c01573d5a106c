/*
 * Shows a widget's reading history as a list. The view model is created with the widget id and
 * emits states. Only a Success state fills the RecyclerView, through an adapter that gets the data
 * after cropDuplicateMeterNumber, the dark flag and the group background style. A click on an item
 * calls viewModel.goToDetail. Progress events show or hide the progress bar.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readinghistory

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterReadingHistoryBinding
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetCssMeter.ui.screens.readinghistory.adapter.ReadingAdapter
import de.galsator.oneWidgetCssMeter.ui.screens.readinghistory.adapter.ReadingItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import de.galsator.endiosone.foundation.views.utils.R as viewsUtilsR

class ReadingHistoryFragment : BaseFragment<List<ReadingHistoryViewState>>() {

    override val layoutId = R.layout.fragment_css_meter_reading_history

    private val binding by viewBinding(FragmentCssMeterReadingHistoryBinding::bind)

    override val viewModel: ReadingHistoryViewModel by viewModel { parametersOf(widgetId) }

    /**
     * Taken from Koin's global container; inject is lazy, so the lookup happens on first use.
     */
    private val styles by GlobalContext.get().inject<OneStyles>()

    /**
     * Computed once; false when the group background style defines no background colors.
     */
    private val isDark by lazy {
        styles.view.groupBackgroundStyle.attributes.colorsBackground?.let { it.solid.isDark } ?: false
    }

    /**
     * Empty when the config, its history section or the navbar text is null.
     */
    override val navBarTitle: String get() = widgetConfigValues?.history?.historyNavbar.orEmpty()

    override fun onProgressEvent(showProgress: Boolean) {
        binding.fragmentCssMeterReadingHistoryProgressBar.isVisible = showProgress
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentCssMeterReadingHistoryTitle.text = widgetConfigValues?.history?.historyHeadline

        // Other states leave the list as it is.
        collectFlowLifeCycleAware(viewModel.state) { state ->
            if (state is StatefulViewModel.VmState.Success) {
                with(binding.fragmentCssMeterReadingHistoryRecyclerView) {
                    if (itemDecorationCount == 0) addItemDecoration(
                        ReadingItemDecoration(
                            resources.getDimensionPixelSize(viewsUtilsR.dimen.two_grid_unit),
                        ),
                    )
                    // Each Success state sets a new adapter, which replaces the whole list at
                    // once.
                    adapter = ReadingAdapter(
                        state.data.cropDuplicateMeterNumber(),
                        isDark,
                        styles.view.groupBackgroundStyle,
                    ) { viewModel.goToDetail(it) }
                }
            }
        }
    }
}
