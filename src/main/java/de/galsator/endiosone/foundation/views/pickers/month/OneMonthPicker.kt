/*
 * Month-and-year picker view: a colored header shows the title, month and year above either a
 * month grid or a scrolling year list, and tapping the header month or year switches between them.
 * Every selection passes through setDates, which stores the year and month, writes them into the
 * shared Calendar and pushes them to the header texts and the month grid. setYearPicker then
 * refreshes which list is visible, dims the inactive header entry and updates the year adapter. An
 * optional date regex limits which years the adapter offers and which months the grid allows, and
 * a year tap falls back to the first allowed month.
 */
package de.galsator.endiosone.foundation.views.pickers.month

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.pickers.databinding.OnePickerMonthBinding
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerRegexGenerator
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerYearAdapter
import de.galsator.endiosone.foundation.views.pickers.date.YearClickListener
import de.galsator.endiosone.foundation.views.utils.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class OneMonthPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), OneMonthPickerMonthsView.MonthClickListener,
    YearClickListener {
    private lateinit var binding: OnePickerMonthBinding
    /**
     * Shared scratch Calendar that setDate writes the year and month into, so the header formats
     * and the regex check in yearClicked both read the current selection.
     */
    private val calendar = Calendar.getInstance()
    public var year = calendar.get(Calendar.YEAR)
    /**
     * Zero-based as in Calendar.MONTH, because setDate writes it straight into the Calendar.
     */
    public var month = calendar.get(Calendar.MONTH)
        set(value) {
            field = value
        }
    /**
     * Setting this only reconfigures the month grid and the year range; it does not re-check the
     * current year and month against the new pattern.
     */
    public var dateRegex: String? = null
        set(value) {
            field = value
            binding.monthsView.dateRegex = field
            if (field != null) {
                val years = OneDatePickerRegexGenerator.getYearsFromRegex(field!!)
                // The year bounds come from the first and last years the regex yields; if none are
                // found, the range falls back to 1900 through 1900 + 201 = 2101.
                yearAdapter.firstSelectableYear = years.firstOrNull()?.toInt() ?: 1900
                yearAdapter.lastSelectableYear = years.lastOrNull()?.toInt() ?: yearAdapter.firstSelectableYear + 201
            }

        }

    private var tempYear = year
    private var tempMonth = month
    private var isYearPickerView = false
    private val logTag = OneMonthPicker::class.java.simpleName
    private val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
    private val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
    /**
     * Created with the initial year and this view as its YearClickListener, so year taps arrive in
     * yearClicked.
     */
    private val yearAdapter = OneDatePickerYearAdapter(year, this)
    public var title: String = ""
        set(value) {
            field = value
            binding.titleView.text = field
        }

    init {
        binding = OnePickerMonthBinding.inflate(LayoutInflater.from(context), this, true)
        // In edit mode the header color comes from resources; otherwise Colors.Common is looked up
        // lazily in the Koin root scope and resolved when secondary is read below.
        val color =
            if (isInEditMode) ContextCompat.getColor(context,
                R.color.colorSecondary) else {
                val rootScope = GlobalContext.get().scopeRegistry.rootScope
                val colors: Colors.Common by lazy(KoinPlatformTools.defaultLazyMode()) {
                    rootScope.get<Colors.Common>()
                }
                colors.secondary
            }
        binding.headerLayout.setBackgroundColor(color)
        // The header texts get a color that contrasts with this background so they stay readable.
        listOf(binding.titleView, binding.monthView, binding.yearView).forEach {
            it.setTextColor(
                getContrastingColor(color))
        }
        binding.yearRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = yearAdapter
        }
        binding.monthsView.listener = this
        binding.monthView.setOnClickListener {
            isYearPickerView = false
            setYearPicker()
        }
        binding.yearView.setOnClickListener {
            isYearPickerView = true
            setYearPicker()
        }
        // Starts on the month grid, since isYearPickerView begins as false.
        setYearPicker()
    }

    // Shows either the year list or the month grid and dims the inactive header entry.
    private fun setYearPicker() {
        binding.yearRecyclerView.visibility = if (isYearPickerView) VISIBLE else INVISIBLE
        binding.monthsView.visibility = if (isYearPickerView) INVISIBLE else VISIBLE
        // Scrolls to the year's position, counted from the first selectable year, every time the
        // view switches or the selection changes.
        binding.yearRecyclerView.scrollToPosition(year - yearAdapter.firstSelectableYear)
        binding.monthView.alpha = if (isYearPickerView) IDLE_ALPHA else 1f
        binding.yearView.alpha = if (isYearPickerView) 1f else IDLE_ALPHA
        yearAdapter.selectedYear = year
        // Rebinds every row so the change from setSelectedYear is drawn.
        yearAdapter.notifyDataSetChanged()
    }

    fun updateDate(year: Int, month: Int) {
        setDates(year = year, month = month)
    }

    private fun setDate() {
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        binding.monthsView.set(month)
        binding.monthsView.selectedYear = year
        binding.monthView.text = monthFormat.format(calendar.time)
        binding.yearView.text = yearFormat.format(calendar.time)
    }

    /**
     * Single path for every selection change: it updates the fields first, because setDate reads
     * them into the Calendar and the views.
     */
    private fun setDates(year: Int, month: Int) {
        this.year = year
        this.month = month
        tempYear = this.year
        tempMonth = this.month
        setDate()
    }

    override fun yearClicked(year: Int) {
        // Keeps the current month and only swaps the year, so calendar now holds the combination
        // that is checked below.
        setDates(year = year, month = month)

        val regexString = OneDatePickerRegexGenerator.DATE_PICKER_REGEX_DATE_FORMAT.format(
            calendar.time)
        // If the new date is not allowed by the regex, fall back to the first allowed month of that year.
        val regex = dateRegex?.takeUnless { Regex(it).matches(regexString) }

        // regex is non-null only when a pattern exists and it rejects the new date. For example,
        // if March is not allowed in the tapped year, the first month the pattern allows for that
        // year is selected instead; if there is none, the rejected date stays selected and is only
        // logged.
        if (regex != null) {
            val firstMonth = OneDatePickerRegexGenerator.getMonthsForYear(regex,
                year).firstOrNull()
            if (firstMonth != null) {
                setDates(year = year, month = firstMonth)
            } else {
                Log.e(logTag, "No months found for year $year in date regex")
            }
        }

        // The year list stays visible; only the selection display is refreshed.
        setYearPicker()
    }

    override fun monthClicked(month: Int) {
        setDates(year = year, month = month)
        // After a month is picked, the view switches over to the year list.
        isYearPickerView = true
        setYearPicker()
    }

    companion object {
        private const val IDLE_ALPHA = 0.5f
    }

}
