package de.galsator.endiosone.foundation.main.ui.activity.adapter

import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.main.ui.fragment.MainPageFragment

/**
 * Backs a view pager whose pages are named by a list of strings, with one MainPageFragment per
 * name carrying its position and name as arguments. Setting pagesModel notifies the pager, and
 * POSITION_NONE makes it rebuild every page from the new list. The fragment currently in front is
 * tracked, and selectedPosition, set from outside, only feeds selectedTitle.
 */
class MainScreenPagerAdapter(fm: FragmentManager, logger: OneLogger) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val tag = "MainScreenPagerAdapter"
    var pagesModel: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var mainPageFragment: MainPageFragment? = null
    var selectedPosition: Int = 0
    init {
        // Runs during construction while pagesModel is still the empty default, so it always
        // reports 0 pages.
        logger.d(tag, "${pagesModel.size} Pages found")
    }

    val selectedTitle: String
        get() {
            // An out-of-range position, for example 3 with two pages, gives an empty title instead
            // of throwing.
            return pagesModel.getOrNull(selectedPosition) ?: ""
        }

    override fun getItem(position: Int): Fragment {
        val newFragment = MainPageFragment()
        newFragment.arguments = bundleOf(
            "ARGS_PAGE" to position,
            "page_name" to pagesModel[position]
        )
        return newFragment
    }

    override fun getCount(): Int {
        return pagesModel.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pagesModel[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // A primary item that is not a MainPageFragment resets the reference to null.
        if (mainPageFragment != obj) {
            mainPageFragment = obj as? MainPageFragment
        }
        super.setPrimaryItem(container, position, obj)
    }

    // Forces all pages to be recreated whenever the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
