/*
 * Supplies the two pages of a ViewPager2 movie detail screen, and FragmentStateAdapter creates and
 * restores the page fragments on demand.
 */
package de.galsator.endiosone.oneWidgetCinema.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailCinemasFragment
import de.galsator.endiosone.oneWidgetCinema.feature.detail.MovieDetailDescriptionFragment

class MovieDetailPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    companion object {
        private const val PAGE_COUNT = 2
    }

    /**
     * Any position other than 0 yields the description page, so PAGE_COUNT must match this branch.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) MovieDetailCinemasFragment() else MovieDetailDescriptionFragment()

    override fun getItemCount(): Int = PAGE_COUNT
}
