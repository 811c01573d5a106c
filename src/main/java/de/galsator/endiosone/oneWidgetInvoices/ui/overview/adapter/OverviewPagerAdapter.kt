/*
 * Feeds a ViewPager one OverviewPageFragment per InvoiceViewState. The list starts empty, so there
 * are no pages until setupContracts supplies data and tells the pager to read the count again.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.overview.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.galsator.endiosone.oneWidgetInvoices.ui.overview.fragments.OverviewPageFragment
import de.galsator.endiosone.oneWidgetInvoices.ui.viewstate.InvoiceViewState

/**
 * Only the visible page is resumed, and off-screen pages stay started.
 */
class OverviewPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var contracts: List<InvoiceViewState> = emptyList()
    
    override fun getItem(position: Int): Fragment {
        return OverviewPageFragment(position)
    }

    override fun getCount(): Int = contracts.count()

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    fun setupContracts(data: List<InvoiceViewState>) {
        contracts = data
        notifyDataSetChanged()
    }
}
