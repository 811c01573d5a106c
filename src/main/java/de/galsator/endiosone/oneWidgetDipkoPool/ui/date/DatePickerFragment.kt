/*
 * Shows a date-selection step inside an info view. A tappable row opens a date picker limited to a
 * window that starts today, and the chosen date goes to DatePickerViewModel, whose Success state
 * redraws the row. The primary button navigates to the time-slot screen with the configured title
 * and the held date in milliseconds. The activity-scoped SessionViewModel supplies the headline,
 * the title and the day limit. initView must run before the state is observed, because the
 * observer writes into the row that initView creates.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.date

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentDatePickerBinding
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerRegexGenerator
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainView
import de.galsator.endiosone.oneWidgetDipkoPool.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.applyBackgroundColor
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.applyHeaderStyle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class DatePickerFragment : Fragment(R.layout.fragment_date_picker) {

    /**
     * Lazy because requireView only works once the view exists; the first use is inside the
     * button's click listener.
     */
    private val navController by lazy { Navigation.findNavController(requireView()) }
    private lateinit var mainView: DipkoPoolMainView
    private val binding by viewBinding(FragmentDatePickerBinding::bind)

    private val viewModel by viewModel<DatePickerViewModel>()
    private val sessionViewModel by activityViewModel<SessionViewModel>()
    /**
     * Read once on first access; a missing session config or headline yields an empty string.
     */
    private val datePickerHeadline by lazy {
        sessionViewModel.widgetConfigValues?.datePickerConfigValues?.headline.orEmpty()
    }
    private val timeSlotsTitle by lazy {
        sessionViewModel.widgetConfigValues?.timeSlotsConfigsValues?.title.orEmpty()
    }
    private val oneStyles: OneStyles by inject()
    private val oneAttributes: OneAttributes by inject()

    /**
     * Assigned in initView; the state observer in onViewCreated depends on it being set first.
     */
    private lateinit var placeholder: OneItemInfoRowView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // the hosting activity must implement DipkoPoolMainView
        mainView = context as DipkoPoolMainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView.showProgressIndicator(false)

        initView()

        // Only Success states update the row, so loading or error states leave its last content in
        // place; binding to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.state().observe(viewLifecycleOwner) {
            if (it is StatefulViewModel.State.Success) {
                placeholder.setup(it.data)
            }
        }
    }

    private fun initView() {

        placeholder = OneItemInfoRowView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        oneStyles.view.groupBackgroundStyle.applyTo(placeholder)

        // Tapping the row is the only way to open the picker.
        placeholder.setOnClickListener { showDatePickerDialogue() }

        binding.infoView.setup(
            OneInfoViewState(
                headerState = OneHeaderViewState(datePickerHeadline),
                contentState = OneInfoContentViewState(),
                buttonText = requireContext().getString(R.string.proceed),
            )
        )

        binding.infoView.headerView.applyHeaderStyle()
        oneAttributes.app.applyBackgroundColor(
            binding.infoView.findViewById(de.galsator.endiosone.foundation.views.info.R.id.one_view_info_container)
        )

        // The row goes into the info view's top slot, which is then made visible explicitly so
        // that it shows.
        binding.infoView.placeholderTop.apply {
            addView(placeholder)
        }
        binding.infoView.placeholderTop.isVisible = true

        // Sends whatever date the view model currently holds, so proceeding without picking uses
        // the view model's initial value.
        binding.infoView.button.setOnClickListener {
            navController.navigate(
                DatePickerFragmentDirections.actionDatePickerFragmentToTimeSlotFragment(
                    timeSlotsTitle,
                    viewModel.selectedDate.timeInMillis
                )
            )
        }
    }

    private fun showDatePickerDialogue() {
        val startDate = Calendar.getInstance()
        // Cloned so that moving the end date does not also move startDate.
        val maxEndDate = startDate.clone() as Calendar
        // With a preSalesDayLimit of 3 on the 10th, the end is the 13th; a null bath model or
        // limit falls back to one day.
        maxEndDate.add(Calendar.DAY_OF_MONTH, sessionViewModel.bathModel?.preSalesDayLimit ?: 1)
        // The regex built from this range is handed to the dialog as its date constraint.
        val regex = OneDatePickerRegexGenerator.getDatePickerRegexRange(startDate, maxEndDate)
        val datePickerDialog = OneDatePickerDialog(
            context = requireContext(),
            year = startDate.get(Calendar.YEAR),
            month = startDate.get(Calendar.MONTH),
            dayOfMonth = startDate.get(Calendar.DAY_OF_MONTH),
            dateRegex = regex
        )
        datePickerDialog.setNegativeButton(getString(R.string.cancel)) {
            datePickerDialog.dismiss()
        }
        datePickerDialog.setPositiveButton(getString(android.R.string.ok)) { year, monthOfYear, dayOfMonth ->
            val selectedDate: Calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, monthOfYear)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }
            viewModel.update(requireContext(), selectedDate)
            datePickerDialog.dismiss()
        }

        // The background is applied to the picker's parent view so that it matches the screen's
        // app colour.
        oneAttributes.app.applyBackgroundColor(datePickerDialog.datePicker.parent as View)

        datePickerDialog.show()

    }

}
