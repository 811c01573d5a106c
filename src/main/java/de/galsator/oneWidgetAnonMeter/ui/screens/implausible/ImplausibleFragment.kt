/*
 * Builds a meter report screen with a headline and description from the widget config, a list of
 * meter number inputs, a reason dropdown, a date dropdown and a send button. Two view models feed
 * it. ImplausibleViewModel holds the report state, the chosen date, the dropdown texts and the
 * fill flags, and ImplausibleReasonViewModel supplies the reason list and the picked reason.
 * onViewCreated seeds the date and texts and wires the views, then subscribeToViewModels collects
 * both states: a Success report state builds the input adapter, and a non-empty Success reason
 * list builds the reason picker. The send button is enabled only when refreshButtonAvailability
 * finds every input filled and, if reasons exist, one picked.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.implausible

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState.Success
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerRegexGenerator
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.data.network.response.Reason
import de.galsator.oneWidgetAnonMeter.databinding.FragmentAnonMeterImplausibleBinding
import de.galsator.oneWidgetAnonMeter.ui.config.page.implausible.Implausible
import de.galsator.oneWidgetAnonMeter.ui.formatToday
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetAnonMeter.ui.screens.implausiblereason.ImplausibleReasonViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.ManualEnteringFragment
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.models.ReasonViewState
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.views.ReasonDateDropdown
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.views.ReasonRoundedDropdown
import de.galsator.oneWidgetAnonMeter.ui.views.MeterNumberInputView
import de.galsator.oneWidgetAnonMeter.ui.viewstates.AnonMeterMeterReportState
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.adapter.MeterNumberInputAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.Date

class ImplausibleFragment : BaseFragment<AnonMeterMeterReportState>() {

    private val binding: FragmentAnonMeterImplausibleBinding by viewBinding(FragmentAnonMeterImplausibleBinding::bind)

    override val layoutId: Int = R.layout.fragment_anon_meter_implausible

    /**
     * Koin builds this view model with widgetId as its parameter, the same way as the main view
     * model below.
     */
    private val reasonViewModel: ImplausibleReasonViewModel by viewModel { parametersOf(widgetId) }

    override val viewModel: ImplausibleViewModel by viewModel { parametersOf(widgetId) }
    /**
     * Lazy, so it is read from widgetConfigValues on first use; it is null when there are no
     * config values, and every text taken from it is then null.
     */
    private val implausibleConfigValues: Implausible? by lazy { widgetConfigValues?.implausible }
    private lateinit var inputAdapter: MeterNumberInputAdapter
    /**
     * Shared by onViewCreated, datePickerDialog and the picker's positive button, which writes the
     * picked day into it.
     */
    private var calendar: Calendar = Calendar.getInstance()

    /**
     * Falls back to an empty title when no config is present.
     */
    override val navBarTitle: String
        get() = implausibleConfigValues?.implausibleNav ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()

        // Starts from a date already stored in the view model, so it is restored when the view is
        // recreated, and otherwise from the current time.
        calendar.timeInMillis = viewModel.getChosenDate() ?: System.currentTimeMillis()

        // Reset on every view creation; subscribeToViewModels overwrites it if the reason view
        // model already holds a selected reason.
        viewModel.reasonDropdownText.value =
            getString(R.string.anon_meter_reason_initial_text)

        viewModel.dateText.value =
            ManualEnteringFragment.CONFIRM_DATE_FORMAT.formatToday(calendar.time)

        binding.apply {
            fragmentAnonMeterImplausibleTitle.text = implausibleConfigValues?.implausibleHeadline
            fragmentAnonMeterImplausibleText.apply {
                setTextColorForAppBackground()
                text = implausibleConfigValues?.implausibleDescription
            }
            // The observer is tied to the view lifecycle, and each emission sets the button text
            // and click listener again. When the flag is null it counts as not allowed.
            viewModel.skipPlausibilityCheck.observe(viewLifecycleOwner) { skipPlausibilityChecks ->
                fragmentAnonMeterImplausibleButton.apply {
                    text = if (skipPlausibilityChecks == true) {
                        implausibleConfigValues?.implausibleButtonAllowed
                    } else {
                        implausibleConfigValues?.implausibleButtonNotAllowed
                    }
                    setOnClickListener {
                        // Send Implausible Data
                        if (::inputAdapter.isInitialized) {
                            viewModel.saveReport(inputAdapter.results)
                            viewModel.sendAnonMeterReport()
                        }
                    }
                }
            }

            // Date Picker
            fragmentAnonImplausibleMeterDatePicker.apply {
                // Ties the composition to the view's lifecycle, not the fragment's, so it is
                // disposed when the view is destroyed while the fragment lives on.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
                )
                setContent {
                    OneTheme {
                        ReasonDateDropdown(
                            label = getString(R.string.anon_meter_confirm_date_picker_item_title),
                            dateText = viewModel.dateText.value
                        ) {
                            // The dialog is null when the fragment has no context, and then
                            // nothing is shown.
                            datePickerDialog()?.show()
                        }
                    }
                }
            }

            fragmentAnonMeterImplausibleProgressBar.gone()
        }
        subscribeToViewModels()

        viewModel.getReportState()
    }

    /**
     * Builds the input list only when there is a selected meter with an OBIS list and the state
     * holds inputs. Otherwise the RecyclerView keeps whatever adapter it had.
     */
    private fun setMeterNumberInputRecyclerView(
        state: AnonMeterMeterReportState
    ): FragmentAnonMeterImplausibleBinding = binding.apply {
        Log.d(
            "FragmentAnonMeterImplausibleBinding",
            "setRecyclerView state.selectedMeter?.obisDataList: ${state.selectedMeter?.obisDataList}"
        )
        if (null != state.selectedMeter && state.selectedMeter?.obisDataList != null) {
            // Elvis binds tighter than the comparison, so this is (size ?: 0) > 1. For example,
            // two OBIS entries give true, and a single entry gives false.
            val isMultiMeter = state.selectedMeter?.obisDataList?.size ?: 0 > 1
            Log.d(
                "FragmentAnonMeterImplausibleBinding",
                "setRecyclerView state.meterNumberInputs: ${state.meterNumberInputs}"
            )
            state.meterNumberInputs?.let {
                setAdapter(it, isMultiMeter)
                setupRecyclerView("")
            }
        }
    }

    /**
     * Looks up the first input whose obisNumber matches, then scrolls there and focuses its field.
     * indexOfFirst gives -1 when nothing matches.
     */
    private fun setupRecyclerView(obisNumber: String) {
        val adapterPosition = inputAdapter.results.indexOfFirst {
            it.obisNumber == obisNumber
        }

        binding.fragmentAnonMeterImplausibleRecyclerView
            .run {
                // The listener removes itself once focus has been requested, so focus is set only
                // once per call and not on every later scroll.
                val listener = (MeterInputOnScrollListener(adapterPosition)).apply {
                    focusRequestedListener = {
                        removeOnScrollListener(this)
                    }
                }
                // Added before the scroll so the callback that follows the scroll and layout is
                // not missed.
                addOnScrollListener(listener)
                scrollToPosition(adapterPosition)
            }
    }

    private fun setAdapter(meterNumberInputs: List<MeterNumberInput>, isMultiMeter: Boolean) {
        binding.apply {
            // The signal color comes from config as a color string such as "#FF0000" and is parsed
            // into an int for the adapter; without a valid one it stays null.
            val signalColor = runCatching { Color.parseColor(
                implausibleConfigValues?.implausibleSignalColor
            ) }.getOrNull()

            // A new adapter is created on every Success state. The first lambda gets the fill
            // status and re-evaluates the button, and the trailing lambda passes edited results to
            // the view model.
            inputAdapter = MeterNumberInputAdapter(
                meterNumberInputList = meterNumberInputs,
                isMultiMeter = isMultiMeter,
                {
                    viewModel.meterInputsFilled = it
                    refreshButtonAvailability()
                },
                signalColor
            ) {
                viewModel.updatedResults = it
            }
            fragmentAnonMeterImplausibleRecyclerView.adapter = inputAdapter
        }
    }

    override fun onProgressEvent(showProgress: Boolean) {
        binding.apply {
            // The button stays disabled while progress shows, so a second send cannot start during
            // one in flight.
            fragmentAnonMeterImplausibleProgressBar.isVisible = showProgress
            if (showProgress) {
                fragmentAnonMeterImplausibleButton.isEnabled = false
            } else {
                refreshButtonAvailability()
            }
        }
    }

    private fun subscribeToViewModels() {
        // Only a Success state with reasons builds the picker. It also sets hasImplausibleReasons,
        // which makes a picked reason a condition for enabling the button.
        collectFlowLifeCycleAware(reasonViewModel.state) { vmState ->
            if (vmState is Success) {
                if (vmState.data.isNotEmpty()) {
                    viewModel.hasImplausibleReasons = true
                    reasonViewModel.getSelectedImplausibleReason?.let {
                        // Shows a reason picked earlier instead of the initial text.
                        viewModel.reasonDropdownText.value = it.value.toString()
                    }

                    binding.fragmentAnonImplausibleMeterReasonPicker.apply {
                        setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                                viewLifecycleOwner
                            )
                        )
                        setContent {
                            OneTheme {
                                ReasonRoundedDropdown(value = viewModel.reasonDropdownText.value) {
                                    reasonDialog(vmState.data)?.show()
                                }
                            }
                        }
                    }
                } else {
                    // With an empty list the picker is hidden, and hasImplausibleReasons is not
                    // set here.
                    binding.fragmentAnonImplausibleMeterReasonPicker.gone()
                }
            }
            return@collectFlowLifeCycleAware
        }

        collectFlowLifeCycleAware(viewModel.state) {
            if (it is Success){
               // Each Success state rebuilds the adapter and scrolls the list again.
               setMeterNumberInputRecyclerView(it.data)
            }
        }
    }


    private fun refreshButtonAvailability() {
        binding.apply {
            // Example: all inputs are filled, reasons exist and none is picked, so the button
            // stays disabled. With no reasons, the filled inputs alone enable it.
            fragmentAnonMeterImplausibleButton.isEnabled =
                viewModel.meterInputsFilled &&
                        (viewModel.hasImplausibleReasons.not() ||
                                reasonViewModel.isImplausibleReasonFilled())
        }

    }

    private fun reasonDialog(data: List<ReasonViewState>): OneDialog? {
        val context = context ?: return null
        // Starts at 0 to match the item checked at first, so confirming without a tap picks the
        // first reason. The list is never empty here because the picker only exists for a
        // non-empty list.
        var selectedReasonIndex = 0
        return OneDialog(context).apply {
            setTitle(getString(R.string.anon_meter_implausible_reason_initial_text))
            setSingleChoiceItems(data.map { it.value }, 0) { selectedReasonIndex = it }
            setNegativeButton(getString(R.string.anon_meter_confirm_reason_picker_negative_button)) {
                this.dismiss()
            }
            setPositiveButton(getString(R.string.anon_meter_confirm_reason_picker_positive_button)) {
                // Key and value are read from the same index, so the stored reason matches the
                // text shown.
                reasonViewModel.onImplausibleReasonSelected(Reason(key = data[selectedReasonIndex].key, value = data[selectedReasonIndex].value))
                viewModel.reasonDropdownText.value = data[selectedReasonIndex].value
                refreshButtonAvailability()
            }
        }
    }

    private fun datePickerDialog(): OneDatePickerDialog? =
        context?.let {
            // Rebuilt from the stored date each time the dialog opens, so it starts at the last
            // confirmed date rather than at an unconfirmed pick.
            calendar = Calendar.getInstance().apply {
                timeInMillis = viewModel.getChosenDate() ?: System.currentTimeMillis()
            }

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Defaults to 0 days, which makes the allowed range start and end on the current day.
            val maxDays = widgetConfigValues?.manualEntering?.manualEnteringMaxDaysInput ?: 0

            OneDatePickerDialog(
                context = it,
                year = year,
                month = month,
                dayOfMonth = day,
                dateRegex = getDateRegex(maxDays)
            ).apply {
                setNegativeButton(it.getString(R.string.anon_meter_confirm_date_picker_negative_button)) {
                    this.dismiss()
                }
                // Only year, month and day are replaced, so the time of day stays as it was taken
                // from the stored date or the current time. The month is zero-based, as from
                // Calendar.get.
                setPositiveButton(it.getString(android.R.string.ok)) { year, month, day ->
                    this@ImplausibleFragment.calendar.let { chosen ->
                        chosen[Calendar.YEAR] = year
                        chosen[Calendar.MONTH] = month
                        chosen[Calendar.DAY_OF_MONTH] = day
                        // Notifies the view model, then stores the millis and the formatted text
                        // that the date dropdown shows.
                        viewModel.onDateChosen(chosen.timeInMillis)
                        viewModel.setChosenDate(chosen.timeInMillis)
                        viewModel.dateText.value =
                            ManualEnteringFragment.CONFIRM_DATE_FORMAT.formatToday(Date(chosen.timeInMillis))
                    }
                    this.dismiss()
                }
            }
        }

    /**
     * The range runs from maxDays days before now up to now. For example, 7 allows the last week
     * through today.
     */
    private fun getDateRegex(maxDays: Int): String {
        val startCalendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -maxDays)
        }
        val endCalendar = Calendar.getInstance()
        return OneDatePickerRegexGenerator.getDatePickerRegexRange(startCalendar, endCalendar)
    }

    // Requests focus on the input at adapterPosition once its view holder is available
    inner class MeterInputOnScrollListener(
        private val adapterPosition: Int,
    ) : RecyclerView.OnScrollListener() {
        /**
         * Set by setupRecyclerView to remove this listener after focus has been requested.
         */
        var focusRequestedListener: (() -> Unit)? = null
        /**
         * RecyclerView also calls this after a layout pass, so it runs after scrollToPosition even
         * when no user scroll happens.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val viewHolder =
                binding.fragmentAnonMeterImplausibleRecyclerView.findViewHolderForAdapterPosition(
                    adapterPosition
                )
            // The holder is null until the position has been laid out; the listener then stays
            // attached and tries again on the next callback.
            if (viewHolder != null) {
                (viewHolder.itemView as? MeterNumberInputView)?.inputValueEditText?.requestFocus()
                focusRequestedListener?.invoke()
            }
        }
    }
}
