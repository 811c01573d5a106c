/*
 * Supplies one TimeSlotListFragment per date to a ViewPager2. It keeps a date list that both page
 * titles and fragment creation index by position. updateData swaps in a new list and refreshes
 * every page, and each new fragment receives the shared slot-selection callback.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.TimeSlotListFragment
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.DateSlotModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.TimeSlotModel

import java.text.SimpleDateFormat
import java.util.Locale

class ViewPagerAdapter(
    fm: Fragment,
    private val timeSlotSelectListener: (TimeSlotModel) -> Unit,
) : FragmentStateAdapter(fm) {

    private var datesSlotsList: List<DateSlotModel> = mutableListOf()

    companion object {
        private const val DATE_FORMAT = "EEE, dd.MM.yyyy"

        // One formatter in the companion object, shared by every adapter instance, renders the
        // abbreviated weekday, then day, month and year, with German names.
        val sdf = SimpleDateFormat(DATE_FORMAT, Locale.GERMAN)
    }

    fun getPageTitle(position: Int): CharSequence {
        // Throws for a position outside the current list.
        return sdf.format(datesSlotsList[position].date)
    }

    fun updateData(data: List<DateSlotModel>) {
        // The given list is stored as passed; later changes to it show up in item count and
        // paging.
        datesSlotsList = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = datesSlotsList.size

    override fun getItemId(position: Int): Long = datesSlotsList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        datesSlotsList.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): TimeSlotListFragment {
        return TimeSlotListFragment.newInstance(
            datesSlotsList[position],
        ).apply {
            // Each fragment gets the same callback, so a slot chosen on any date page reaches the
            // adapter's owner.
            timeSlotCLickListener = timeSlotSelectListener
        }
    }
}
