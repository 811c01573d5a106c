/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager, taking count and pages straight from
 * that list. Only the current page is resumed, while the others stay at most started. Pages have
 * no titles.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ConsumptionTariffViewPagerAdapter(
    fm: FragmentManager,
    private val tariffFragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = tariffFragments.size

    override fun getItem(position: Int) = tariffFragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }
}
