package de.galsator.endiosone.foundation.main.ui.activity.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import de.galsator.endiosone.foundation.main.ui.fragment.MainLoadingFragment

/**
 * Gives a view pager exactly one page holding a new loading fragment. Only the visible fragment is
 * moved to the resumed state.
 */
class MainLoadingPagerAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return MainLoadingFragment()
    }

    override fun getCount(): Int {
        return 1
    }
}
