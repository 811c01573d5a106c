/*
 * Shows the session's meter reading history in a styled list and opens a reading's details screen
 * when an entry is tapped. The list data and the optional screen configuration both come from the
 * activity-scoped SessionViewModel, so they are shared with other fragments of the same activity.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssMeterHistoryListBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.adapter.MeterHistoryAdapter
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionOverviewScreenConfig
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

class MeterHistoryListFragment : Fragment(R.layout.fragment_consumption_css_meter_history_list) {
    private val binding by viewBinding(FragmentConsumptionCssMeterHistoryListBinding::bind)
    /**
     * Lazy because requireView() fails before the view exists; the first use happens on a tap,
     * after onViewCreated.
     */
    private val navController: NavController by lazy { Navigation.findNavController(requireView()) }
    private val sessionViewModel: SessionViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.meterReadingDetailsRecyclerView.run {
            // Styles are resolved from the global Koin root scope
            val oneStyles: OneStyles by GlobalContext.get().inject()
            oneStyles.view.groupBackgroundStyle.applyTo(this)
            // A tapped reading is passed to the details screen together with the configured label,
            // or an empty label when no configuration is loaded.
            adapter = MeterHistoryAdapter(sessionViewModel.meterReadingHistoryList) { meterReading ->
                navController.navigate(
                    MeterHistoryListFragmentDirections.navToMetersReadingDetails(
                        screenConfig?.consumptionDetailsScreenLabel ?: "",
                        meterReading
                    )
                )
            }
        }
    }

    /**
     * Read again on every access, so a tap uses whatever configuration the session holds at that
     * moment.
     */
    private val screenConfig: ConsumptionOverviewScreenConfig?
        get() = sessionViewModel.cssConfigValues?.consumptionOverviewScreenConfig
}
