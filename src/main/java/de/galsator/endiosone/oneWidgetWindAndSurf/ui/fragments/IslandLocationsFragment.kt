/*
 * Shows an island image, a numbered list of selectable regions and tide times, all backed by the
 * activity-scoped WindAndSurfMainViewModel. When the view is created, it sets the default region,
 * titles the screen with it and builds the region rows. It then shows a progress view, registers a
 * state observer and only then calls loadTideData. A successful state is passed through
 * findCurrentTideList and drawn as tide rows; other states go to handleNonSuccessState. Tapping a
 * region stores it as the current region and navigates to the details screen.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.applyBackgroundColor
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetWindAndSurf.R
import de.galsator.endiosone.oneWidgetWindAndSurf.databinding.FragmentIslandLocationsBinding
import de.galsator.endiosone.oneWidgetWindAndSurf.databinding.ItemRegionBinding
import de.galsator.endiosone.oneWidgetWindAndSurf.databinding.ItemTideBinding
import de.galsator.endiosone.oneWidgetWindAndSurf.domain.model.Region
import de.galsator.endiosone.oneWidgetWindAndSurf.domain.model.TideModel
import de.galsator.endiosone.oneWidgetWindAndSurf.ui.viewmodel.WindAndSurfMainViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

class IslandLocationsFragment : Fragment(R.layout.fragment_island_locations) {
    // Resolved from the global Koin root scope
    private val common: Colors.Common by GlobalContext.get().inject()
    /**
     * These are plain initializers, so Colors.Common is resolved when the fragment is constructed,
     * not on first use.
     */
    private val primaryColor = common.primary
    private val secondaryColor = common.secondary
    /**
     * Scoped to the host activity, so the currentRegion written in regionClickListener outlives
     * this fragment.
     */
    internal val viewModelWindAndSurf by activityViewModel<WindAndSurfMainViewModel>()
    /**
     * Formats hours in 24-hour form with minutes, so 2:05 PM shows as "14:05".
     */
    private val dateFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val styles: OneStyles by GlobalContext.get().inject()

    private val binding by viewBinding(FragmentIslandLocationsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Must run before currentRegion is read for the title below.
        viewModelWindAndSurf.setDefaultRegion()
        styles.view.groupBackgroundStyle.attributes.colorsBackground?.let {
            view.applyBackgroundColor(it.gradient)
        }
        binding.title.apply {
            setTextColor(Color.WHITE)
            setText(viewModelWindAndSurf.currentRegion.resourceName())
        }

        createRegions(viewModelWindAndSurf.getAvailableRegions())

        binding.apply {
            islandView.load(viewModelWindAndSurf.configValues?.locationImage)
            progressView.visible()
        }

        viewModelWindAndSurf.state().observe(
            viewLifecycleOwner
        ) { state ->
            binding.progressView.gone()
            when (state) {
                is StatefulViewModel.State.Success -> updateTides(viewModelWindAndSurf.findCurrentTideList(state.data))
                else -> handleNonSuccessState(state) {}
            }
        }

        viewModelWindAndSurf.loadTideData()
    }

    private fun createRegions(listItems: List<Region>) {
        // Clearing first keeps a rebuilt view from stacking duplicate rows.
        binding.locationsContainer.removeAllViews()
        listItems.forEachIndexed { index, region ->
            val viewBinding = ItemRegionBinding.inflate(LayoutInflater.from(context), null, false)
            viewBinding.title.setText(region.resourceName())
            // Only the last row hides its separator: with three regions, indices 0 and 1 show one
            // and index 2 does not.
            viewBinding.separator.visibility =
                if (index != listItems.lastIndex) View.VISIBLE else View.GONE
            viewBinding.number.apply {
                // Numbering is one-based, so index 0 shows "1".
                text = "${index + 1}"
                setTextColor(Color.WHITE)
            }
            viewBinding.markerBackground.setColorFilter(primaryColor)
            viewBinding.arrowRight.setColorFilter(secondaryColor)
            // Each listener captures its own region from this iteration.
            viewBinding.root.setOnClickListener {
                regionClickListener(region)
            }
            binding.locationsContainer.addView(
                viewBinding.root
            )
        }
    }

    internal fun updateTides(tides: List<TideModel>) {
        // Replaces rather than appends; an empty list leaves the container empty.
        binding.tideContainer.removeAllViews()
        tides.map {
            binding.tideContainer.addView(
                createTideItem(it.time, it.isHighTide())
            )
        }
    }

    private fun createTideItem(date: Date, isHighTide: Boolean): View {
        // Inflated without a parent; updateTides attaches the returned root.
        val viewBinding = ItemTideBinding.inflate(LayoutInflater.from(context), null, false)
        viewBinding.time.apply {
            text = dateFormatter.format(date)
            setTextColor(Color.WHITE)
        }

        viewBinding.icon.setImageResource(
            if (isHighTide) R.drawable.ic_high_tide
            else R.drawable.ic_low_tide
        )
        return viewBinding.root
    }

    private fun regionClickListener(region: Region) {
        // The region is stored on the shared view model before navigating away.
        viewModelWindAndSurf.currentRegion = region
        findNavController().navigate(IslandLocationsFragmentDirections.actionLocationsToDetails())
    }
}
