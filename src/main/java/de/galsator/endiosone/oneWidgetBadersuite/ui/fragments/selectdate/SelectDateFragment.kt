/*
 * Shows a screen for picking a visit date. The fragment fills its info view from the widget
 * config, observes its view model, and on a successful ticket list adds a tappable row that shows
 * a date and opens a date picker. The picker starts at the first ticket's date and lists every
 * ticket date in its sub-header. Confirming a date in the picker writes the day into selectedDate
 * and relabels the row. The call-to-action button then hands selectedDate's millis to
 * viewModel.selectTicket.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectdate

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteTicket
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.SHORT_GERMAN_DATE_FORMAT
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.BadersuiteFragment
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class SelectDateFragment : BadersuiteFragment<List<BadersuiteTicket>>() {

    /**
     * The widget config from mainViewModel is passed as a Koin parameter when the view model is
     * built.
     */
    override val viewModel: SelectDateViewModel by viewModel { parametersOf(mainViewModel.tileWidgetConfig) }

    private val marginTop by lazy {
        resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.three_grid_unit)
    }

    private val colors: Colors.Common by GlobalContext.get().inject()
    private val styles: OneStyles by GlobalContext.get().inject()

    /**
     * Captured once when the fragment is created. isToday compares against it, so "today" stays
     * the creation day even if the screen is left open past midnight.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Starts at the creation time. Only year, month and day are overwritten when a date is
     * confirmed, so its time of day stays the creation time. When the ticket row is added, its day
     * is set to the first ticket's date.
     */
    private val selectedDate = Calendar.getInstance()

    private val headerState by lazy {
        OneHeaderViewState(header = getString(R.string.badersuite_fragment_select_date_item_row_view_header))
    }
    /**
     * Base state for the date row. Every setup call copies it and replaces only the header
     * subtitle.
     */
    private val itemInfoRowState by lazy {
        OneItemInfoRowViewState(
            headerState = headerState,
            iconViewState = OneItemInfoIconViewState(
                iconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.badersuite_ic_date)
            )
        )
    }

    /**
     * The German locale makes month and weekday names come out in German. The second pattern adds
     * the full weekday name before the date.
     */
    private val germanDateFormat = SimpleDateFormat("dd.MMMM yyyy", Locale.GERMAN)
    private val germanWeekdayDateFormat = SimpleDateFormat("EEEE, dd.MMMM yyyy", Locale.GERMAN)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.trackEvent("Auswahl Datum", type = EventType.SCREEN_VIEW)

        // If the config or its selectDateView is null, the title, headline and button listener are
        // never set up.
        mainViewModel.tileWidgetConfig?.selectDateView?.apply {
            activity?.title = selectDateViewNav
            binding.oneWidgetBadersuiteFragmentInfoViewInfoView.apply {
                setup(
                    OneInfoViewState(
                        headerState = OneHeaderViewState(header = selectDateViewHeadline),
                        buttonText = selectDateViewCTA
                    )
                )
                button.setOnClickListener {
                    viewModel.selectTicket(selectedDate.timeInMillis)
                }
            }
        }

        viewModel.state().observe(viewLifecycleOwner) { currentState ->
            if (currentState is StatefulViewModel.State.Success)
                // Only Success states are handled. Each Success emission calls addView again, so
                // every emission appends another row.
                binding.oneWidgetBadersuiteFragmentInfoViewInfoView.addInfoItemRow(currentState.data)
        }

        viewModel.setState()
    }

    private fun OneInfoView.addInfoItemRow(tickets: List<BadersuiteTicket>) {
        val rightIcon = ImageView(requireContext()).apply {
            setImageResource(R.drawable.badersuite_chevron_right)
            imageTintList = ColorStateList.valueOf(colors.secondary)
        }

        // tickets.first() throws on an empty list, so this path needs at least one ticket.
        val ticketDate = Calendar.getInstance().apply { timeInMillis = tickets.first().date }
        selectedDate.set(ticketDate[Calendar.YEAR], ticketDate[Calendar.MONTH], ticketDate[Calendar.DAY_OF_MONTH])

        val itemInfoViewRow = OneItemInfoRowView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            styles.view.groupBackgroundStyle.applyTo(this)
            setup(itemInfoRowState.copy(headerState = headerState.copy(subHeader = ticketDate.getDateString())))
            placeholderRight.apply {
                visible()
                addView(rightIcon)
            }
        }

        // Calendar.MONTH is zero-based and is passed through unchanged. The confirm callback's
        // month is written back with the same field, so both sides use the same numbering. With
        // two tickets the sub-header reads "dateA|dateB", each date formatted with
        // SHORT_GERMAN_DATE_FORMAT.
        val datePickerDialog = OneDatePickerDialog(
            context = requireContext(),
            year = ticketDate.get(Calendar.YEAR),
            month = ticketDate.get(Calendar.MONTH),
            dayOfMonth = ticketDate.get(Calendar.DAY_OF_MONTH),
            dateRegex = tickets.joinToString("|") {
                SHORT_GERMAN_DATE_FORMAT.format(it.date)
            }
        )
        datePickerDialog.setPositiveButton(getString(R.string.badersuite_dialog_positive_button)) { year, month, day ->
            selectedDate.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }
            itemInfoViewRow.setup(
                itemInfoRowState.copy(headerState = headerState.copy(subHeader = selectedDate.getDateString()))
            )
        }
        // Cancelling does nothing, so selectedDate and the row's subtitle keep their previous
        // values.
        datePickerDialog.setNegativeButton(getString(R.string.badersuite_dialog_negative_button)) {
        }

        // Each tap reuses the single dialog built for this row instead of building a new one.
        itemInfoViewRow.setOnClickListener {
            mainViewModel.trackEvent("Kalender: Datumswahl", type = EventType.POP_UP_VIEW)

            datePickerDialog.show()
        }

        placeholderBottom.apply {
            // Three grid units of top padding separate the row from the content above it.
            setPadding(0, marginTop, 0, 0)
            visible()
            addView(itemInfoViewRow)
        }
    }

    /**
     * If this calendar falls on the creation day, the "today" string resource wraps the "dd.MMMM
     * yyyy" text. Any other day is shown as "EEEE, dd.MMMM yyyy".
     */
    private fun Calendar.getDateString(): String {
        return if (isToday()) getString(
            R.string.badersuite_fragment_select_date_item_row_view_today_subheader, germanDateFormat.format(this.time)
        )
        else germanWeekdayDateFormat.format(this.time)
    }

    /**
     * Compares only year, month and day, so two times on the same calendar day count as today
     * regardless of the hour.
     */
    private fun Calendar.isToday(): Boolean = this[Calendar.YEAR] == calendar[Calendar.YEAR] &&
            this[Calendar.MONTH] == calendar[Calendar.MONTH] &&
            this[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH]

}
