/*
 * Shows a screen where the user types meter readings for the selected meter, may pick a reading
 * reason and a reading date, and sends the report. onViewCreated first runs initViews, which seeds
 * the view model's date and reason texts and wires the confirm button. It then collects two state
 * flows: the report state fills the meter number, the input list and the info list, and the reason
 * state decides whether the Compose reason dropdown appears. The reason and date dialogs write
 * their choices back into the view models. The confirm button is enabled only through
 * refreshButtonAvailability, which the input adapter and the reason dialog both call.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.manualentering

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerRegexGenerator
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.data.network.response.Reason
import de.galsator.oneWidgetAnonMeter.data.network.response.mapToMeterNumberInput
import de.galsator.oneWidgetAnonMeter.databinding.FragmentAnonMeterManualEnteringBinding
import de.galsator.oneWidgetAnonMeter.ui.config.page.manualentering.ManualEntering
import de.galsator.oneWidgetAnonMeter.ui.formatToday
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.adapter.MeterInfo
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.adapter.MeterInfoAdapter
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.adapter.MeterNumberInputAdapter
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.adapter.MeterNumberInputItemDecoration
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.AnonReadingReasonViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.models.ReasonViewState
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.views.ReasonDateDropdown
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.views.ReasonRoundedDropdown
import de.galsator.oneWidgetAnonMeter.ui.views.MeterNumberInputView
import de.galsator.oneWidgetAnonMeter.ui.viewstates.AnonMeterMeterReportState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment for manual meter entry, driven by ManualEnteringViewModel for the report and
 * AnonReadingReasonViewModel for reasons, both created by Koin with the widgetId as parameter.
 */
class ManualEnteringFragment : BaseFragment<AnonMeterMeterReportState>() {
    private val binding by viewBinding(FragmentAnonMeterManualEnteringBinding::bind)

    override val layoutId: Int = R.layout.fragment_anon_meter_manual_entering

    /**
     * Assigned only in setAdapter, which runs when a Success report state arrives; the confirm
     * click and the report collector check that it is assigned, and setupRecyclerView runs only
     * after that assignment.
     */
    lateinit var adapter: MeterNumberInputAdapter
    private val reasonViewModel: AnonReadingReasonViewModel by viewModel { parametersOf(widgetId) }

    override val viewModel: ManualEnteringViewModel by viewModel { parametersOf(widgetId) }

    /**
     * Evaluated once on first access; null when the widget config has no manualEntering block, in
     * which case button, headline and description texts are set to null.
     */
    private val manualEnteringConfigValues: ManualEntering? by lazy {
        widgetConfigValues?.manualEntering
    }

    /**
     * Shared between initViews, which reads the current time from it, and datePickerDialog, which
     * replaces it with a fresh instance each time the dialog opens.
     */
    private var calendar: Calendar = Calendar.getInstance()

    private val args: ManualEnteringFragmentArgs by navArgs()

    private var latestReasons: List<ReasonViewState>? = null

    /**
     * Falls back to an empty title when no config value is present.
     */
    override val navBarTitle: String
        get() = manualEnteringConfigValues?.manualEnteringNav ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        collectFlowLifeCycleAware(viewModel.state) { state ->
            if (state is StatefulViewModel.VmState.Success) {
                val meterReportState = state.data

                binding.fragmentAnonMeterManualEnteringMeterNumber.setText(state.data.selectedMeter?.meterNumber)
                setMeterNumberInputRecyclerView(meterReportState)
                setLatestMeterInfoRecyclerView(meterReportState)

                // The reason picker reads this flag, so it is evaluated again here with the latest
                // reasons as well as whenever a reason state arrives.
                viewModel.readingReasonRequired =
                    state.data.selectedMeter?.readingRestriction?.readingReasonRequired == true
                latestReasons?.let { showReasonPicker(it) }

                // Pushes the state's initialScanValue into the adapter that
                // setMeterNumberInputRecyclerView has just built for this state.
                if (::adapter.isInitialized) adapter.overrideInputValue(meterReportState.initialScanValue)
            }
        }

        collectFlowLifeCycleAware(reasonViewModel.state) { state ->
            if (state is StatefulViewModel.VmState.Success) {
                latestReasons = state.data
                showReasonPicker(state.data)
            }
        }

        binding.fragmentAnonMeterDatePicker.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
        )

        binding.fragmentAnonMeterDatePicker.setContent {
            OneTheme {
                ReasonDateDropdown(
                    label = getString(R.string.anon_meter_confirm_date_picker_item_title),
                    dateText = viewModel.dateText.value,
                    onClick = { datePickerDialog()?.show() },
                )
            }
        }

        viewModel.getReportState()
    }

    private fun showReasonPicker(reasons: List<ReasonViewState>) {
        if (reasons.isNotEmpty() && viewModel.readingReasonRequired) {
            binding.fragmentAnonMeterReasonPicker.visibility = View.VISIBLE
            // Ties disposal of the composition to the fragment's view lifecycle, so it
            // survives detach and reattach but ends when the view is destroyed.
            binding.fragmentAnonMeterReasonPicker.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            val selectedReason = reasonViewModel.getSelectedReason

            // Restores the text of a previously chosen reason; otherwise the initial
            // prompt set in initViews stays.
            if (selectedReason != null) {
                viewModel.reasonDropdownText.value = "${selectedReason.value}"
            }

            binding.fragmentAnonMeterReasonPicker.setContent {
                OneTheme {
                    ReasonRoundedDropdown(
                        value = viewModel.reasonDropdownText.value,
                        onClick = { reasonDialog(reasons)?.show() },
                    )
                }
            }
        } else {
            // Hidden when there are no reasons or the selected meter does not require one.
            binding.fragmentAnonMeterReasonPicker.gone()
        }
    }

    private fun initViews() = with(binding) {
        with(viewModel) {
            reasonDropdownText.value = getString(R.string.anon_meter_reason_initial_text)
            // The chosen date starts at the current time in milliseconds; datePickerDialog later
            // opens on this value.
            chosenDate = calendar.timeInMillis
            dateText.value = CONFIRM_DATE_FORMAT.formatToday(calendar.time)
        }

        fragmentAnonMeterManualEnteringMeterConfirm.text = manualEnteringConfigValues?.manualEnteringButton
        // usePrefilledValue from the navigation arguments picks the scan headline over the
        // manual-entry headline.
        fragmentAnonMeterManualEnteringTitle.text = if (args.usePrefilledValue) {
            manualEnteringConfigValues?.manualEnteringScanHeadline
        } else {
            manualEnteringConfigValues?.manualEnteringManualHeadline
        }
        fragmentAnonMeterManualEnteringMeterDescription.setTextColorForAppBackground()
        fragmentAnonMeterManualEnteringMeterDescription.text = manualEnteringConfigValues?.manualEnteringDescription
        fragmentAnonMeterLatestReadingsTitle.setTextColorForAppBackground()

        // Both lists get the same spacing, the pixel size of the two_grid_unit dimension.
        listOf(
            fragmentAnonMeterManualEnteringRecyclerView,
            fragmentAnonMeterInfoRecyclerView,
        ).forEach {
            it.addItemDecoration(
                MeterNumberInputItemDecoration(
                    resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit),
                ),
            )
        }

        // The adapter's current results are saved into the view model before sending, so the send
        // uses the values just entered; the first send never skips the plausibility check.
        fragmentAnonMeterManualEnteringMeterConfirm.setOnClickListener {
            if (!::adapter.isInitialized) return@setOnClickListener
            viewModel.saveReport(
                results = adapter.results,
            )
            viewModel.sendAnonMeterReport(skipPlausibilityCheck = false)
        }

        // The progress bar starts hidden; onProgressEvent shows it while a send runs.
        fragmentAnonMeterSendProgressBar.gone()
    }

    /**
     * Builds a one-item info list. Missing meter number or type become empty strings, and the
     * address joins only the non-null parts with spaces, e.g. street "Main St", number "5", zip
     * null, city "Springfield" gives "Main St 5 Springfield".
     */
    internal fun setLatestMeterInfoRecyclerView(state: AnonMeterMeterReportState) {
        binding.fragmentAnonMeterInfoRecyclerView.adapter = MeterInfoAdapter(
            listOf(
                MeterInfo(
                    meterNumber = state.selectedMeter?.meterNumber ?: "",
                    meterType = state.selectedMeter?.type ?: "",
                    deliveryAddress = listOfNotNull(
                        state.selectedAddress?.street,
                        state.selectedAddress?.number,
                        state.selectedAddress?.zipCode,
                        state.selectedAddress?.city,
                    )
                        .joinToString(" "),
                ),
            ),
        )
    }

    /**
     * Returns the binding through apply. Does nothing when the selected meter has no OBIS list.
     * Otherwise meterNumberInputs, when present, builds an adapter and sets up focus scrolling,
     * and a non-null result of mapToMeterNumberInput then builds another adapter that replaces it
     * on the list.
     */
    internal fun setMeterNumberInputRecyclerView(state: AnonMeterMeterReportState): FragmentAnonMeterManualEnteringBinding = binding.apply {
        Log.d(TAG, "setRecyclerView state.selectedMeter?.obisDataList: ${state.selectedMeter?.obisDataList}")

        state.selectedMeter?.obisDataList?.let { obisDataList ->
            val multiMeter = obisDataList.size > 1

            Log.d(TAG, "setRecyclerView state.meterNumberInputs: ${state.meterNumberInputs}")

            state.meterNumberInputs?.let {
                setAdapter(
                    meterNumberInputs = it,
                    isMultiMeter = multiMeter,
                )
                // The OBIS number from the navigation arguments, as a string, selects which input
                // row gets focus.
                setupRecyclerView(args.focusObisNumber.toString())
            }

            state.selectedMeter
                .mapToMeterNumberInput(state.selectedContract?.readingUnit)?.let {
                    setAdapter(
                        meterNumberInputs = it,
                        isMultiMeter = multiMeter,
                    )
                }
        }
    }

    /**
     * Returns null when the fragment is not attached, so callers use a safe call before show().
     */
    internal fun reasonDialog(reasons: List<ReasonViewState>): OneDialog? {
        if (context == null) return null

        return OneDialog(requireContext()).apply {
            // Starts at 0 to match the preselected index passed to setSingleChoiceItems, so
            // confirming without touching the list picks the first reason; the dropdown that opens
            // this dialog exists only when reasons is non-empty.
            var selectedChosenReason = 0
            setTitle(getString(R.string.anon_meter_reason_initial_text))

            setSingleChoiceItems(reasons.map { it.value }, 0) { position ->
                selectedChosenReason = position
            }
            setNegativeButton(getString(R.string.anon_meter_confirm_reason_picker_negative_button)) {
                dismiss()
            }
            // Hands the reason to the reason view model, mirrors its text in the dropdown and
            // re-evaluates the confirm button, since a required reason may now be filled.
            setPositiveButton(getString(R.string.anon_meter_confirm_reason_picker_positive_button)) {
                reasonViewModel.onReadingReasonSelected(
                    Reason(
                        key = reasons[selectedChosenReason].key,
                        value = reasons[selectedChosenReason].value,
                    ),
                )
                viewModel.reasonDropdownText.value = reasons[selectedChosenReason].value

                refreshButtonAvailability()
            }
        }
    }

    /**
     * Returns null when detached. The dialog opens on the date stored in viewModel.chosenDate,
     * limited by the range from getDateRegex.
     */
    internal fun datePickerDialog(): OneDatePickerDialog? {
        if (context == null) return null

        // A fresh calendar set to the chosen millis keeps that time of day; only the date fields
        // change later.
        calendar = Calendar.getInstance()
        calendar.timeInMillis = viewModel.chosenDate

        val chosenYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, and the positive callback writes its month back unchanged,
        // so the dialog is used with the same zero-based convention.
        val chosenMonth = calendar.get(Calendar.MONTH)
        val chosenDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        // With no config value, zero days are allowed back, so the range covers only today.
        val maxDaysInput = widgetConfigValues?.manualEntering?.manualEnteringMaxDaysInput ?: 0

        return OneDatePickerDialog(
            requireContext(),
            year = chosenYear,
            month = chosenMonth,
            dayOfMonth = chosenDayOfMonth,
            dateRegex = getDateRegex(maxDaysInput),
        ).apply {
            setNegativeButton(context.getString(R.string.anon_meter_confirm_date_picker_negative_button)) {
                dismiss()
            }

            // Replaces only year, month and day on the shared calendar, then stores the result in
            // the view model through onDateChosen, chosenDate and the formatted dateText.
            setPositiveButton(context.getString(android.R.string.ok)) { year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                viewModel.onDateChosen(calendar.timeInMillis)
                viewModel.chosenDate = calendar.timeInMillis
                viewModel.dateText.value = CONFIRM_DATE_FORMAT.formatToday(Date(calendar.timeInMillis))

                dismiss()
            }
        }
    }

    /**
     * Finds the adapter row whose OBIS number matches obisNumberToFocus, scrolls to it, and lets the
     * scroll listener focus that row once it is bound.
     */
    private fun setupRecyclerView(obisNumberToFocus: String) {
        val index = adapter.results.indexOfFirst { it.obisNumber == obisNumberToFocus }

        with(binding.fragmentAnonMeterManualEnteringRecyclerView) {
            val onScrollListener = MeterInputOnScrollListener(index)

            // Once focus is requested, the listener removes itself, so later scrolls do not move
            // focus again.
            onScrollListener.focusRequestedListener = {
                removeOnScrollListener(onScrollListener)
            }

            addOnScrollListener(onScrollListener)

            scrollToPosition(index)
        }
    }

    /**
     * Rebuilds the input adapter. Its callbacks report whether all inputs are filled, which
     * updates the confirm button, and pass every changed result list to the view model.
     */
    private fun setAdapter(
        meterNumberInputs: List<MeterNumberInput>,
        isMultiMeter: Boolean,
    ) = with(binding) {
        adapter = MeterNumberInputAdapter(
            meterNumberInputList = meterNumberInputs,
            isMultiMeter = isMultiMeter,
            completeListener = { filled ->
                viewModel.meterInputFilled = filled
                refreshButtonAvailability()
            },
            resultsUpdatedCallback = { results ->
                viewModel.updatedResults = results
            },
        )

        fragmentAnonMeterManualEnteringRecyclerView.adapter = adapter
    }

    /**
     * Example: inputs filled, reason required and no reason chosen gives false; inputs filled and
     * reason not required gives true.
     */
    private fun refreshButtonAvailability() {
        binding.fragmentAnonMeterManualEnteringMeterConfirm.isEnabled =
            viewModel.meterInputFilled &&
            (!viewModel.readingReasonRequired || reasonViewModel.isReadingReasonFilled())
    }

    /**
     * The bar is disabled while visible and enabled when hidden.
     */
    override fun onProgressEvent(showProgress: Boolean) {
        binding.fragmentAnonMeterSendProgressBar.apply {
            visibility = if (showProgress) View.VISIBLE else View.GONE
            isEnabled = !showProgress
        }
    }

    /**
     * Builds the allowed date range from today minus maxDaysInput days up to today; for example,
     * maxDaysInput 3 allows the three previous days and today.
     */
    private fun getDateRegex(maxDaysInput: Int): String {
        val regexGenerator = OneDatePickerRegexGenerator
        val minDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -maxDaysInput)
        }
        val maxDate = Calendar.getInstance()

        return regexGenerator.getDatePickerRegexRange(minDate, maxDate)
    }

    override val showMenu: Boolean
        get() = true

    /**
     * Inner class so it can reach the fragment's binding; it waits until the target row has a view
     * holder before focusing it.
     */
    inner class MeterInputOnScrollListener(
        private val adapterPosition: Int,
    ) : RecyclerView.OnScrollListener() {

        var focusRequestedListener: (() -> Unit)? = null

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Returns null until the row at this position is laid out, which is why the check
            // repeats on every scroll event.
            val viewHolder = binding.fragmentAnonMeterManualEnteringRecyclerView.findViewHolderForAdapterPosition(adapterPosition)

            if (viewHolder != null) {
                (viewHolder.itemView as? MeterNumberInputView)?.inputValueEditText?.requestFocus()

                // Invokes the callback set in setupRecyclerView, which unregisters this listener.
                focusRequestedListener?.invoke()
            }
        }
    }

    companion object {
        private val TAG = FragmentAnonMeterManualEnteringBinding::class.java.simpleName
        /**
         * Shared formatter for the date shown in the date dropdown, day.month.year with German
         * locale.
         */
        internal val CONFIRM_DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
    }
}
