/*
 * Builds the garbage calendar detail screen as swipeable tabs: once the view exists it attaches a
 * pager adapter to the view pager, sets the activity title from the activity-shared view model,
 * and links the tab layout to the pager.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.adapter.GarbageDetailPagerAdapter
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.FragmentGarbageDetailBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GarbageDetailFragment : Fragment(R.layout.fragment_garbage_detail) {
    private val binding by viewBinding(FragmentGarbageDetailBinding::bind)
    /**
     * Scoped to the activity, so this fragment reads the same view model instance, and its
     * configValues, as the activity's other fragments.
     */
    private val viewModelMain by activityViewModel<GarbageCalendarViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The child fragment manager keeps the pager's pages nested inside this fragment's
            // lifecycle.
            val adapter = GarbageDetailPagerAdapter(
                childFragmentManager,
                resources.getStringArray(R.array.garbage_detail_pager_titles)
            )

            binding.viewPager.adapter = adapter

            // A null anywhere in the config chain yields an empty title.
            this@GarbageDetailFragment.activity?.title = viewModelMain.configValues?.tileData?.title.orEmpty()

            with(tabLayout) {
                // Falls back to the one-grid-unit dimension when the theme's subline2 style
                // defines no font size.
                setTextSize(
                    ThemeComponent.styles.text.subline2.attributes.font?.textSizeSP
                        ?: resources.getDimension(R.dimen.text_one_grid_unit)
                )
                // Runs after the adapter is attached, so the tabs are built from the pager's
                // pages.
                setupWithViewPager(viewPager)
            }
        }
    }
}
