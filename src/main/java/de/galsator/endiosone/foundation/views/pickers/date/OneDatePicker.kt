/*
 * A LinearLayout that inflates its own layout and keeps two dates: the chosen date (year, month,
 * dayOfMonth), shown in the header, and a browsed month (tempYear, tempMonth), shown in the grid
 * and paged with the arrows. Taps on a day arrive through DateClickListener and taps on a year
 * arrive through YearClickListener. Both paths go through setDates, which resets the browsed month
 * to the chosen one and redraws the header. The showYearPicker flag swaps between the year list
 * and the month grid. Callers are expected to call updateDate to set the start date and limits.
 */
package de.galsator.endiosone.foundation.views.pickers.date

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.pickers.databinding.OnePickerDateBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.koin.core.context.GlobalContext

/**
 * A view widget for selecting a date. The header shows the selected year and date,
 * below it a month view can be paged with arrows, and clicking the year opens
 * a list of years to choose from.
 */
class OneDatePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), DateClickListener, YearClickListener {

    /**
     * Month constants are zero-based, as Calendar.MONTH is, so 11 is December.
     */
    companion object {
        private const val INITIAL_MONTH: Int = 0
        private const val LAST_MONTH_IN_YEAR: Int = 11
        private const val INITIAL_DAY_OF_MONTH: Int = 1
        const val DAYS_PER_WEEK: Int = 7
    }

    private val logTag: String = OneDatePicker::class.java.simpleName

    /**
     * A shared instance that setDate rewrites each time it formats the header.
     */
    private val calendar: Calendar = Calendar.getInstance()


    /**
     * These start at January 1 of the current year until updateDate or a tap changes them.
     * Assigning them directly does not refresh any view.
     */
    var year: Int = calendar.get(Calendar.YEAR)
    var month: Int = INITIAL_MONTH
    var dayOfMonth: Int = INITIAL_DAY_OF_MONTH
    /**
     * The month shown in the grid, which the arrows move without touching the chosen date.
     */
    private var tempYear: Int = year
    private var tempMonth: Int = month


    /**
     * Gives header text such as "Mon, 05. Feb" in an English locale.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("EE, dd. MMM", Locale.getDefault())
    private val monthDateFormat: SimpleDateFormat =
        SimpleDateFormat("MMMM yyyy", Locale.getDefault())


    /**
     * year is declared above, so it is already set when the adapter is built. This picker receives
     * the adapter's yearClicked calls.
     */
    private val yearAdapter: OneDatePickerYearAdapter = OneDatePickerYearAdapter(year, this)


    // colors
    private val secondaryColor: Int by lazy {
        // In the layout editor, the color comes from resources instead of the Koin-injected
        // Colors.Common.
        if (isInEditMode) {
            ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.colorSecondary)
        } else {
            val colorsCommon: Colors.Common by GlobalContext.get().inject()
            colorsCommon.secondary
        }
    }
    private val secondaryContrastColor: Int by lazy {
        getContrastingColor(secondaryColor)
    }
    private val backgroundContrastColor: Int by lazy {
        getContrastingColorForAppBackground()
    }


    /**
     * True shows the year list; false shows the month grid.
     */
    private var showYearPicker: Boolean = false


    private var binding: OnePickerDateBinding

    /**
     * The binding must be inflated before any view is touched. The lazy colors are resolved on
     * first use below.
     */
    init {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        binding = OnePickerDateBinding.inflate(layoutInflater, this, true)

        binding.headerLayout.setBackgroundColor(secondaryColor)



        // Wraps from January to December of the previous year. For example, month 0 of 2020
        // becomes month 11 of 2019.
        binding.arrowLeft.setOnClickListener {
            --tempMonth
            if (tempMonth < 0) {
                tempMonth = LAST_MONTH_IN_YEAR
                --tempYear
            }
            setMonthView()
        }

        // Wraps from December to January of the next year. For example, month 11 of 2020 becomes
        // month 0 of 2021.
        binding.arrowRight.setOnClickListener {
            ++tempMonth
            if (tempMonth > LAST_MONTH_IN_YEAR) {
                tempMonth = 0
                ++tempYear
            }
            setMonthView()
        }

        binding.yearRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.yearRecyclerView.adapter = yearAdapter

        binding.yearView.setOnClickListener {
            showYearPicker = !showYearPicker
            setYearPicker()
        }



        // Day taps in the grid arrive in dateClicked.
        binding.monthView.listener = this


        // make color mutations
        listOf(
            binding.yearView,
            binding.dateView,
        ).forEach { oneTextView ->
            oneTextView.setTextColor(secondaryContrastColor)
        }
        listOf(
            binding.arrowLeft,
            binding.arrowRight,
        ).forEach { imageView ->
            imageView.setColorFilter(secondaryColor)
        }
        binding.monthTextView.setTextColor(backgroundContrastColor)


        // Runs with showYearPicker false, so the widget opens on the month grid.
        setYearPicker()
        setDaysRow(context)
    }

    /**
     * Adds seven equal-width cells, each with width 0 and weight 1, as weekday headings above the
     * grid.
     */
    private fun setDaysRow(context: Context) {

        val lp: LayoutParams = LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT,
            1f
        )
        val calendar: Calendar = Calendar.getInstance()

        // Adding 2 makes the first column DAY_OF_WEEK 2, which is Monday.
        for (i in 0 until DAYS_PER_WEEK) {
            val it = i + 2
            calendar.set(Calendar.DAY_OF_WEEK, it)
            OneTextView(context).apply {
                layoutParams = lp
                // Always uses German short names, whatever the device locale, cut to their first
                // character.
                text = SimpleDateFormat("EE", Locale.GERMAN).format(calendar.time).subSequence(0, 1)
                gravity = Gravity.CENTER
                if (!isInEditMode) setTextStyle(6)
                // An alpha of 127 dims the headings to about half opacity.
                setTextColor(backgroundContrastColor.withAlpha(127))
            }.also { binding.daysRowView.addView(it) }
        }
    }

    /**
     * INVISIBLE, rather than GONE, keeps the hidden views' space, so switching modes does not
     * resize the widget.
     */
    private fun setYearPicker() {

        binding.yearRecyclerView.visibility = if (showYearPicker) View.VISIBLE else View.INVISIBLE
        binding.monthPicker.visibility = if (showYearPicker) View.INVISIBLE else View.VISIBLE
        binding.daysRowView.visibility = if (showYearPicker) View.INVISIBLE else View.VISIBLE



        binding.monthView.visibility = if (showYearPicker) View.INVISIBLE else View.VISIBLE

        // The list position is the year minus the first selectable year.
        binding.yearRecyclerView.scrollToPosition(year - yearAdapter.firstSelectableYear)

        // Rebinds every row so the highlight follows the chosen year.
        yearAdapter.apply {
            selectedYear = year
            notifyDataSetChanged()
        }
    }


    /**
     * Updates the current date.
     *
     * @param year       The year (e.g. 2010)
     * @param month      The month of the year (starting from zero)
     * @param dayOfMonth The day of the month (starting from one)
     */
    fun updateDate(
        year: Int, month: Int, dayOfMonth: Int,
        shouldBlockPreviousDates: Boolean, shouldBlockFutureDates: Boolean, dateRegex: String? = null
    ) {

        // setDates must run first so the browsed month matches the new date before the grid is
        // drawn.
        setDates(year, month, dayOfMonth)
        setMonthView()

        binding.monthView.setChosen(year, month, dayOfMonth, shouldBlockPreviousDates, shouldBlockFutureDates, dateRegex)
        // A blocking flag turns the given year into a bound of the year list, either the first or
        // the last selectable year.
        if (shouldBlockPreviousDates) yearAdapter.firstSelectableYear = year
        if (shouldBlockFutureDates) yearAdapter.lastSelectableYear = year

    }

    /**
     * Draws the browsed month in the grid and its "MMMM yyyy" title, for example "March 2021".
     */
    private fun setMonthView() {
        binding.monthView.set(tempYear, tempMonth)

        val calendar: Calendar = Calendar.getInstance()
        // first day of the month, so shorter months don't roll over into the next one
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, tempYear)
        calendar.set(Calendar.MONTH, tempMonth)
        binding.monthTextView.text = monthDateFormat.format(calendar.time)
    }

    /**
     * Header text comes from the chosen date. The browsed month is not used here.
     */
    private fun setDate() {
        binding.yearView.text = year.toString()
        calendar.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        binding.dateView.text = dateFormat.format(calendar.time)
    }

    /**
     * Resets the browsed month to the chosen one, so the arrows page from the new selection.
     */
    private fun setDates(year: Int, month: Int, dayOfMonth: Int) {
        this.year = year
        this.month = month
        this.tempYear = year
        this.tempMonth = month
        this.dayOfMonth = dayOfMonth

        setDate()
    }


    /**
     * Only the stored values and the header change here; the grid is not redrawn.
     */
    override fun dateClicked(year: Int, month: Int, dayOfMonth: Int) {
        Log.d(logTag, "dateClicked year: $year, month: $month, dayOfMonth: $dayOfMonth")
        setDates(year, month, dayOfMonth)
    }

    /**
     * Keeps the chosen month and day, redraws the grid for the new year and closes the year list.
     */
    override fun yearClicked(year: Int) {
        Log.d(logTag, "yearClicked year: $year")
        val maxDay: Int = Calendar.getInstance().apply { set(year, this@OneDatePicker.month, 1) }
            .getActualMaximum(Calendar.DAY_OF_MONTH)
        setDates(year, this.month, minOf(this.dayOfMonth, maxDay))

        setMonthView()
        showYearPicker = false
        setYearPicker()
    }

}
