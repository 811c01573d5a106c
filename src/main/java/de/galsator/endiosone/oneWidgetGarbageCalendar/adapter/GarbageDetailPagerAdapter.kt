/*
 * Feeds a view pager with detail pages. Position 0 is the list fragment and every other position
 * is the calendar fragment, while the page count and tab titles both come from the titles array.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.detail.GarbageDetailCalendarFragment
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.detail.GarbageDetailListFragment

class GarbageDetailPagerAdapter(
    fragmentManager: FragmentManager,
    private var titles: Array<String>
) : FragmentStatePagerAdapter(
    fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun getItem(position: Int): Fragment {
        // A new fragment is created each time the pager asks. A third title or more would also get
        // calendar pages.
        if (position == 0) return GarbageDetailListFragment()
        return GarbageDetailCalendarFragment()
    }

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }
}
