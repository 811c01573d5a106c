/*
 * Shows and edits one widget's public-transport options: route type, excluded trip types and
 * walking speed. Each value is read from preferences when the view is created, shown in its
 * control, and written back on every change. The preferences are injected with args.widgetId as a
 * parameter, so each widget has its own settings. Trip-type rows are built at runtime, and
 * onSwitchClicked rebuilds the whole excluded list from all of them.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFragmentSettingsBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.TripTypeHelper
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.views.SettingsTypeView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SettingsFragment : Fragment(R.layout.one_widget_public_transport_fragment_settings), SettingsTypeView.SwitchListener {

    private val binding by viewBinding(OneWidgetPublicTransportFragmentSettingsBinding::bind)
    private val args: SettingsFragmentArgs by navArgs()
    /**
     * Resolved lazily, so navArgs is first read in onViewCreated.
     */
    private val preferences: OnePreferences by inject { parametersOf(args.widgetId) }

    /**
     * Filled in onViewCreated, and read by onSwitchClicked to collect the switched-off types.
     */
    private val tripTypeViews = mutableListOf<SettingsTypeView>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colors = ThemeComponent.commonColors
        binding.oneWidgetPublicTransportSettingsContainer.setBackgroundColor(colors.tertiary)

        val pref = preferences.getString("route_type", "fastest")

        // Holds the currently selected route type, starting with the stored one
        var route = pref

        // A stored value outside these three leaves no button checked.
        when (pref) {
            "fastest" -> binding.optionsRadioGroup.check(R.id.bestRouteButton)
            "minChanges" -> binding.optionsRadioGroup.check(R.id.minimalSwitchesButton)
            "leastWalking" -> binding.optionsRadioGroup.check(R.id.shortestWalkingButton)
        }

        // Attached after the initial check, so restoring the stored value does not write it back.
        binding.optionsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.bestRouteButton -> route = "fastest"
                R.id.minimalSwitchesButton -> route = "minChanges"
                R.id.shortestWalkingButton -> route = "leastWalking"
            }
            // route is nullable because the stored value may be null, and in that case let skips
            // the write.
            route?.let { preferences.setString("route_type", it) }
        }

        // Holds the comma-joined list written by onSwitchClicked. A type's switch starts off when
        // its name occurs in this string.
        val exludedOrNull = preferences.getString("excluded", "")

        tripTypeViews.clear()
        for (type in TripTypeHelper.getAllTripTypes()) {
            val view = SettingsTypeView(requireContext())
            view.setType(type)
            view.setIcon(TripTypeHelper.getIcon(type))
            if(exludedOrNull != null)
                view.setHasType(!exludedOrNull.contains(type))
            view.setSwitchListener(this)
            tripTypeViews.add(view)
            binding.tripTypeLayout.addView(view)
        }

        val progress = preferences.getInt("walkigSpeed", DEFAULT_PREFERENCES_VALUE)
        // The animated setProgress overload needs API 24 (N), so older devices set progress
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.walkingSpeedSeekBar.setProgress(progress, true)
        } else {
            binding.walkingSpeedSeekBar.progress = progress
        }

        binding.walkingSpeedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Attached after the initial progress is set, so only later changes are saved. A
                // drag writes once per step, under the same "walkigSpeed" key that is read above.
                preferences.setInt("walkigSpeed", progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

    }

    override fun onSwitchClicked() {
        val excluded = mutableListOf<String>()
        for (view in tripTypeViews) {
            if (!view.hasType()) {
                excluded.add(view.tripType)
            }
        }
        // For example, excluded types "a" and "b" are saved as "a,b", and with nothing excluded an
        // empty string is saved.
        val excludedString = excluded.joinToString(separator = ",")
        preferences.setString("excluded", excludedString)
    }

    companion object {

        const val DEFAULT_PREFERENCES_VALUE = 100
    }
}
