/*
 * Runs a meter reading entry screen: the headline and description come from widget config, one
 * list holds an input field per OBIS register, and another holds the latest readings. On view
 * creation it decorates both lists, collects the view model state and asks for the report state.
 * Each Success state refills the meter number, the inputs and the latest readings. The input
 * adapter's results go to the view model when confirm is clicked. When stored inputs exist, a
 * one-shot scroll listener scrolls to the OBIS number from the navigation arguments and focuses
 * its field.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.manualentering

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.data.network.response.ObisData
import de.galsator.oneWidgetCssMeter.data.network.response.mapToMeterNumberInput
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterManualEnteringBinding
import de.galsator.oneWidgetCssMeter.ui.config.page.manualentering.ManualEntering
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.adapter.LatestReading
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.adapter.LatestReadingsAdapter
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.adapter.MeterNumberInputAdapter
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.adapter.MeterNumberInputItemDecoration
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetCssMeter.ui.unitToCubicMeter
import de.galsator.oneWidgetCssMeter.ui.views.MeterNumberInputView
import de.galsator.oneWidgetCssMeter.ui.viewstates.CssMeterMeterReportState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ManualEnteringFragment : BaseFragment<CssMeterMeterReportState>() {

    override val layoutId: Int = R.layout.fragment_css_meter_manual_entering
    private val binding: FragmentCssMeterManualEnteringBinding by viewBinding(
        FragmentCssMeterManualEnteringBinding::bind,
    )
    /**
     * The view model is resolved through Koin with the widget id as its parameter, so each widget
     * instance gets state for its own id.
     */
    private val viewModelDelegate: ManualEnteringViewModel by viewModel { parametersOf(widgetId) }
    /**
     * Null when the widget config or its manual entering section is missing; the texts then stay
     * null and the nav title falls back to an empty string.
     */
    private val manualEnteringConfigValues: ManualEntering? by lazy { widgetConfigValues?.manualEntering }
    private val args: ManualEnteringFragmentArgs by navArgs()
    /**
     * Assigned only in setAdapter; the confirm click and setupRecyclerView read it, so a Success
     * state must have set an adapter first.
     */
    private lateinit var adapter: MeterNumberInputAdapter

    override val viewModel: ManualEnteringViewModel
        get() = viewModelDelegate

    override val navBarTitle: String
        get() = manualEnteringConfigValues?.manualEnteringNav.orEmpty()

    override val showMenu: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            fragmentCssMeterManualEnteringTitle.text = manualEnteringConfigValues?.manualEnteringHeadline
            fragmentCssMeterManualEnteringMeterDescription.apply {
                setTextColorForAppBackground()
                text = manualEnteringConfigValues?.manualEnteringDescription
            }

            fragmentCssMeterLatestReadingsTitle.setTextColorForAppBackground()

            // Both lists get the same item spacing, the two grid unit dimension converted to
            // pixels.
            listOf(
                fragmentCssMeterManualEnteringRecyclerView,
                fragmentCssMeterLatestReadingsRecyclerView,
            ).forEach { recyclerView ->
                recyclerView.addItemDecoration(
                    MeterNumberInputItemDecoration(
                        resources.getDimensionPixelSize(
                            de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit,
                        ),
                    ),
                )
            }

            // Only Success states update the views; loading and error states leave them untouched.
            collectFlowLifeCycleAware(viewModel.state) { vmState ->
                if (vmState is StatefulViewModel.VmState.Success) {
                    val state = vmState.data
                    fragmentCssMeterManualEnteringMeterNumber.setText(state.selectedMeter?.meterNumber)
                    setMeterNumberInputRecyclerView(state)
                    setLatestReadingRecyclerView(state)
                }
            }

            // Starts the load whose result arrives through the state collected above.
            viewModel.getReportState()

            // Hands over the adapter's current results as they stand at click time.
            fragmentCssMeterManualEnteringMeterConfirm.setOnClickListener {
                viewModel.goToConfirm(adapter.results)
            }
        }
    }

    /**
     * Each OBIS entry yields its first current year value, else its first previous year value, and
     * entries with neither are dropped. Rows carry the formatted OBIS label only when the meter
     * has more than one register; a single register gets an empty label. If there is no selected
     * meter or no OBIS list, the whole latest readings section is hidden.
     */
    private fun FragmentCssMeterManualEnteringBinding.setLatestReadingRecyclerView(state: CssMeterMeterReportState) {
        state.selectedMeter
            ?.obisDataList
            ?.let { obisDataList ->
                val latestReadings = obisDataList.mapNotNull { obisData ->
                    (obisData.currentYear.firstOrNull() ?: obisData.previousYear.firstOrNull())
                        ?.let { value ->
                            LatestReading(
                                reading = value,
                                obisLabel = if (obisDataList.size > 1) getFormattedObisLabel(obisData) else "",
                            )
                        }
                }
                // One unit, derived from the contract's reading unit, applies to every row.
                val cubicMeterUnit = state.selectedContract?.readingUnit.toString().unitToCubicMeter()
                fragmentCssMeterLatestReadingsRecyclerView.adapter = LatestReadingsAdapter(
                    latestReadings = latestReadings,
                    readingUnit = cubicMeterUnit,
                )
            }
            ?: fragmentCssMeterLatestReadingsLayout.gone()
    }

    /**
     * Inserts the OBIS label into the string resource used as the row label.
     */
    private fun getFormattedObisLabel(obisData: ObisData): String = getString(
        R.string.css_meter_reading_kennziffer,
        obisData.obisLabel,
    )

    private fun FragmentCssMeterManualEnteringBinding.setMeterNumberInputRecyclerView(
        state: CssMeterMeterReportState,
    ) {
        Log.d(
            "FragmentCssMeterManualEnteringBinding",
            "setRecyclerView state.selectedMeter?.obisDataList: ${state.selectedMeter?.obisDataList}",
        )
        // Without OBIS data the input list is left as it is.
        val list = state.selectedMeter?.obisDataList ?: return

        // For example, two registers on one meter make this true, and the adapter receives that
        // flag.
        val isMultiMeter = list.size > 1
        Log.d(
            "FragmentCssMeterManualEnteringBinding",
            "setRecyclerView state.meterNumberInputs: ${state.meterNumberInputs}",
        )
        // Stored inputs get an adapter plus the scroll and focus on the requested OBIS number.
        state.meterNumberInputs?.let {
            setAdapter(it, isMultiMeter)
            setupRecyclerView(args.focusObisNumber.toString())
        }
        // Inputs mapped from the selected meter are applied only when there are no stored inputs.
        if (state.meterNumberInputs == null) {
            state.selectedMeter.mapToMeterNumberInput(state.selectedContract?.readingUnit)?.let {
                setAdapter(it, isMultiMeter)
            }
        }
    }

    /**
     * Looks up the position of the first result whose OBIS number matches the requested one.
     */
    private fun FragmentCssMeterManualEnteringBinding.setupRecyclerView(obisNumberToFocus: String) {
        val indexToFocus = adapter.results
            .indexOfFirst { it.obisNumber == obisNumberToFocus }

        val listener = MeterInputOnScrollListener(indexToFocus)
        // The listener unregisters itself after focusing once, so later user scrolls do not pull
        // focus back.
        listener.focusRequestedListener = {
            fragmentCssMeterManualEnteringRecyclerView.removeOnScrollListener(listener)
        }

        fragmentCssMeterManualEnteringRecyclerView.addOnScrollListener(listener)
        // The scroll fires onScrolled callbacks, and the listener waits in them until the target
        // row's view holder exists.
        fragmentCssMeterManualEnteringRecyclerView.scrollToPosition(indexToFocus)
    }

    private fun FragmentCssMeterManualEnteringBinding.setAdapter(
        meterNumberInputs: List<MeterNumberInput>,
        isMultiMeter: Boolean,
    ) {
        // Confirm stays enabled only while the adapter reports that it has results.
        adapter = MeterNumberInputAdapter(
            meterNumberInputList = meterNumberInputs,
            isMultiMeter = isMultiMeter,
            viewModel = viewModel,
            completeListener = { hasResults ->
                fragmentCssMeterManualEnteringMeterConfirm.isEnabled = hasResults
            },
        )
        fragmentCssMeterManualEnteringRecyclerView.adapter = adapter
    }

    // Focuses the input at the given position once its view holder is available after scrolling.
    inner class MeterInputOnScrollListener(
        private val adapterPosition: Int,
    ) : RecyclerView.OnScrollListener() {
        /**
         * Invoked after the focus request so the owner can detach this listener.
         */
        var focusRequestedListener: (() -> Unit)? = null

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Returns null while the row is not laid out yet, in which case a later scroll
            // callback tries again.
            binding.fragmentCssMeterManualEnteringRecyclerView
                .findViewHolderForAdapterPosition(adapterPosition)?.let {
                    (it.itemView as? MeterNumberInputView)?.inputValueEditText?.requestFocus()
                    // Fires whenever the view holder is found, even if the row is not a
                    // MeterNumberInputView.
                    focusRequestedListener?.invoke()
                }
        }
    }
}
