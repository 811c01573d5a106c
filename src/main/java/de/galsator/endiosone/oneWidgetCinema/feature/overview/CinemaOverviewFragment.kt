/*
 * Runs the cinema overview screen. It has a header with the city name and a settings/map button, a
 * nested navigation host linked to a bottom navigation bar, and a filter panel that can be shown
 * or hidden. The settings button toggles the filter panel on the movies destination and opens the
 * map from any other destination. Its icon is replaced by an animated vector chosen from the
 * current destination, the previous one and the panel state. onViewCreated creates the drawables
 * and assigns navController before anything calls setSettingsButton, which reads both. Applying
 * the filter sends the checked genres and the FSK value to the view model shared with the
 * activity.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.overview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.CheckBox
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.views.utils.R as designR
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaFragmentOverviewBinding
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaMainActivity
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaViewModel
import de.galsator.endiosone.oneWidgetCinema.utils.getViewItemsBackground
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class CinemaOverviewFragment : Fragment(R.layout.one_widget_cinema_fragment_overview) {
    private val binding by viewBinding(OneWidgetCinemaFragmentOverviewBinding::bind)
    private val oneColors: Colors.Common by inject()
    private val oneAttributes: OneAttributes by inject()
    /**
     * Scoped to the hosting activity, so the filter and the city name are shared with other
     * screens of that activity.
     */
    private val viewModel by activityViewModel<CinemaViewModel>()

    private lateinit var navController: NavController
    /**
     * Destination id seen at the last setSettingsButton call, or 0 before any call or when there
     * was no destination. It decides which icon animation plays next.
     */
    private var previousItem: Int = 0

    /**
     * All five stay null until setupAnimatedDrawables runs. Each start call uses a null-safe call,
     * so a drawable that failed to load is not started.
     */
    private var settingsToArrow: AnimatedVectorDrawableCompat? = null
    private var settingsToMap: AnimatedVectorDrawableCompat? = null
    private var arrowToSettings: AnimatedVectorDrawableCompat? = null
    private var arrowToMap: AnimatedVectorDrawableCompat? = null
    private var mapToSettings: AnimatedVectorDrawableCompat? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTitle()
        setupHeader()
        setupDataListeners()
        setupAnimatedDrawables(view.context)
        navController = (childFragmentManager.findFragmentById(R.id.cinema_overview_nav_host_fragment) as NavHostFragment).navController
        // Leaving the movies destination always closes the filter panel, and every destination
        // change refreshes the button icon.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            setSettingsButton()

            if (destination.id != R.id.navigation_movies) {
                hideSettings()
            }
        }
        setupSetting()

        // Falls back to white when the theme has no solid background colour for view items.
        binding.headerLayout.setBackgroundColor(oneAttributes.viewItem.colorsBackground?.solid ?: Color.WHITE)
        binding.bottomNavigationView.setupWithNavController(navController)
        binding.settingsButton.setOnClickListener {
            // On the movies destination the button toggles the panel. Elsewhere it navigates the
            // activity's main graph to the map, passing true only when the favourites destination
            // is current.
            navController.currentDestination?.let {
                if (it.id == R.id.navigation_movies) {
                    if (binding.settingsButton.isSelected) {
                        hideSettings()
                    } else {
                        showSettings()
                    }
                } else {
                    (activity as? CinemaMainActivity)?.mainActivityNavController?.navigate(
                        CinemaOverviewFragmentDirections.overviewToMap(it.id == R.id.navigation_favorites, null),
                    )
                }
            }
            // The destination has not changed, so this picks the arrow or settings animation from
            // the new selection state.
            setSettingsButton()
        }
        binding.settingsLayout.applySettingsButton.setOnClickListener {
            // Genres and FSK are read from the checkboxes and seek bar at click time, so the
            // filter is only sent by this button.
            viewModel.updateSearchFilter(genreString, fsk)
            hideSettings()
            setSettingsButton()
        }

        binding.cityName.setOnClickListener {
            (requireActivity() as CinemaMainActivity).startAutocompleteActivity()
        }
        setSettingsButton()
    }

    /**
     * Each call builds a new StateListDrawable, so checkboxes do not share drawable state. Both
     * states use the same radius and stroke width, and only the stroke colour changes, so the
     * outline appears without shifting the layout.
     */
    private fun createCheckBoxDrawable(): StateListDrawable {
        val strokeWidth = resources.getDimensionPixelSize(designR.dimen.eighth_grid_unit)

        // Ausgewählter Zustand (Hintergrund und Stroke)
        val selectedDrawable =
            GradientDrawable().apply {
                setColor(0)
                cornerRadius = resources.getDimensionPixelSize(designR.dimen.three_grid_unit).toFloat()
                setStroke(strokeWidth, oneColors.secondary)
            }

        // Nicht ausgewählter Zustand (nur Stroke)
        val unselectedDrawable =
            GradientDrawable().apply {
                setColor(0)
                cornerRadius = resources.getDimensionPixelSize(designR.dimen.three_grid_unit).toFloat()
                setStroke(strokeWidth, Color.TRANSPARENT)
            }

        // StateListDrawable, um beide Zustände zu verwalten
        return StateListDrawable().apply {
            // StateListDrawable uses the first matching entry, and these two entries cover both
            // checked and unchecked.
            addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)
            addState(intArrayOf(-android.R.attr.state_checked), unselectedDrawable)
        }
    }

    private fun setupSetting() {
        // SRC_ATOP paints the secondary colour only where the thumb and track are already drawn.
        val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(oneColors.secondary, BlendModeCompat.SRC_ATOP)
        val settings = binding.settingsLayout.clOneWidgetCinemaSettings
        settings.setBackgroundColor(oneAttributes.getViewItemsBackground())

        // Only direct CheckBox children of the panel are styled; checkboxes nested deeper keep
        // their default look.
        settings.children.filterIsInstance<CheckBox>().forEach {
            it.setTextColor(oneColors.secondary)
            it.background = createCheckBoxDrawable()
        }
        // The panel starts hidden, which matches the button's initial unselected state.
        settings.gone()
        binding.settingsLayout.fskSeekBar.apply {
            thumb.colorFilter = colorFilter
            progressDrawable.colorFilter = colorFilter
        }
    }

    private fun setupTitle() {
        if (activity != null) {
            // The title is empty when the config values or the tile data are missing.
            this.activity?.title = viewModel.configValues?.tileData?.title ?: ""
        }
    }

    private fun setupHeader() {
        binding.pinImage.imageTintList = ColorStateList.valueOf(oneColors.secondary)
        binding.settingsButton.imageTintList = ColorStateList.valueOf(oneColors.secondary)
    }

    private fun setupAnimatedDrawables(context: Context) {
        settingsToArrow = AnimatedVectorDrawableCompat.create(context, R.drawable.one_widget_cinema_anim_settings_to_arrow)
        settingsToMap = AnimatedVectorDrawableCompat.create(context, R.drawable.one_widget_cinema_anim_settings_to_map)
        arrowToSettings = AnimatedVectorDrawableCompat.create(context, R.drawable.one_widget_cinema_anim_arrow_to_settings)
        arrowToMap = AnimatedVectorDrawableCompat.create(context, R.drawable.one_widget_cinema_anim_arrow_to_map)
        mapToSettings = AnimatedVectorDrawableCompat.create(context, R.drawable.one_widget_cinema_anim_map_to_settings)
    }

    private fun setupDataListeners() {
        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed.
        viewModel.cityName.observe(viewLifecycleOwner) {
            binding.cityName.text = Editable.Factory.getInstance().newEditable(it)
        }
    }

    private fun showSettings() {
        binding.settingsButton.isSelected = true
        binding.settingsLayout.clOneWidgetCinemaSettings.also { it.visible() }
    }

    private fun hideSettings() {
        binding.settingsButton.isSelected = false
        binding.settingsLayout.clOneWidgetCinemaSettings.also { it.gone() }
    }

    /**
     * Joins the checked genre tokens in a fixed order. For example, comedy and drama checked gives
     * "Komoedie,Drama", and nothing checked gives an empty string.
     */
    private val genreString: String
        get() {
            val settings = binding.settingsLayout
            return listOfNotNull(
                "Komoedie".takeIf { settings.comedyCheckBox.isChecked },
                "Action".takeIf { settings.actionCheckBox.isChecked },
                "KinderAbenteuer".takeIf { settings.kidsCheckBox.isChecked },
                "Fantasy".takeIf { settings.fantasyCheckBox.isChecked },
                "Drama".takeIf { settings.dramaCheckBox.isChecked },
                "HorrorThriller".takeIf { settings.horrorCheckBox.isChecked },
            ).joinToString(",")
        }

    // Maps the seek bar step to the FSK age rating
    private val fsk: Int
        get() =
            when (binding.settingsLayout.fskSeekBar.progress) {
                // For example, progress 2 sends 12. Progress 0, or any value not listed, sends 0.
                1 -> 6
                2 -> 12
                3 -> 16
                4 -> 18
                else -> 0
            }

    /**
     * Chooses the icon transition from previousItem, the current destination and the panel state,
     * then records the current destination for the next call.
     */
    private fun setSettingsButton() {
        val currentDestination = navController.currentDestination
        if (currentDestination != null && currentDestination.id == R.id.navigation_movies) {
            // Any other recorded destination than movies means the icon was showing the map, so
            // it morphs back to settings.
            if (previousItem != 0 && previousItem != R.id.navigation_movies) {
                binding.settingsButton.setImageDrawable(mapToSettings)
                mapToSettings?.start()
            } else {
                // Staying on movies: an open panel shows the arrow, and a closed one returns to
                // the settings icon.
                if (binding.settingsButton.isSelected) {
                    binding.settingsButton.setImageDrawable(settingsToArrow)
                    settingsToArrow?.start()
                } else {
                    binding.settingsButton.setImageDrawable(arrowToSettings)
                    arrowToSettings?.start()
                }
            }
        } else {
            // Leaving movies: the animation starts from the arrow if the panel was open and from
            // the settings icon if not. Both end on the map icon, and the panel is closed.
            if (previousItem == R.id.navigation_movies) {
                if (binding.settingsButton.isSelected) {
                    binding.settingsButton.setImageDrawable(arrowToMap)
                    arrowToMap?.start()
                } else {
                    binding.settingsButton.setImageDrawable(settingsToMap)
                    settingsToMap?.start()
                }
                hideSettings()
            } else {
                // Also reached on the first call, when previousItem is 0 and the current
                // destination is not movies.
                binding.settingsButton.setImageDrawable(settingsToMap)
                settingsToMap?.start()
                hideSettings()
            }
        }
        // Stores 0 when there is no current destination, so the next call on movies falls through
        // to the arrow or settings branch.
        previousItem = navController.currentDestination?.id ?: 0
    }
}
