/*
 * Lists parking categories with on/off switches and keeps the user's category choice in the shared
 * OneWidgetSmartParkingSettings holder. The categories come from OneWidgetSmartParkingViewModel,
 * and stored widget settings come from OneWidgetSettingsViewModel, which marks the chosen
 * switches. Each switch toggle changes the holder and saves it right away. The save result comes
 * back through savedSettings as a toast.
 */
package de.galsator.endiosone.oneWidgetSmartParking.screens.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneWidgetSmartParking.R
import de.galsator.endiosone.oneWidgetSmartParking.adapters.CategorySwitchChangedListener
import de.galsator.endiosone.oneWidgetSmartParking.adapters.OneWidgetSmartParkingCategoryAdapter
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingFragmentFilterBinding
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSettings
import de.galsator.one.contenthublibrary.Category

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterFragment : Fragment(R.layout.one_widget_smart_parking_fragment_filter), CategorySwitchChangedListener {

    private val binding: OneWidgetSmartParkingFragmentFilterBinding by viewBinding(OneWidgetSmartParkingFragmentFilterBinding::bind)
    private val viewModel: OneWidgetSmartParkingViewModel by activityViewModel()
    private val widgetSettingsViewModel: OneWidgetSettingsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing this as listener routes every switch toggle back to checkedChanged.
        val categoryAdapter = OneWidgetSmartParkingCategoryAdapter(this)

        with(binding.categoriesRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = categoryAdapter
        }
        // This list only supplies the rows; which switches are on is set separately through
        // setChosenCategories.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            categoryAdapter.submitList(it)
        }
        // Null settings and settings of other types are ignored, so the holder keeps its current
        // values in those cases.
        widgetSettingsViewModel.settings.observe(viewLifecycleOwner) {
            if(it == null) return@observe
            Log.d("FilterFragment","settingsViewModel: $it")
            if(it is OneWidgetSmartParkingSettings){
                OneWidgetSmartParkingSettings.filterFreeSpots = it.filterFreeSpots
                OneWidgetSmartParkingSettings.chosenCategories = it.chosenCategories
                categoryAdapter.chosenCategories = OneWidgetSmartParkingSettings.chosenCategories
                // A full refresh is needed because the chosen set changed while the submitted list
                // did not, so the list diffing would not redraw the switches.
                categoryAdapter.notifyDataSetChanged()
            }

            Log.d("FilterFragment","settingsModel: $OneWidgetSmartParkingSettings")
        }
        widgetSettingsViewModel.savedSettings.observe(viewLifecycleOwner) {
            val msg = if(it){
                getString(R.string.one_widget_smart_parking_settings_saved_success)
            } else {
                getString(R.string.one_widget_smart_parking_settings_saved_error)
            }
            // No toast is shown when the fragment is no longer attached to a context.
            context?.let { context1 ->
                Toast.makeText(context1,msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun checkedChanged(category: Category, isChecked: Boolean) {
        if (isChecked) {
            OneWidgetSmartParkingSettings.chosenCategories.add(category)
        } else {
            OneWidgetSmartParkingSettings.chosenCategories.remove(category)
        }
        // Removes duplicate categories, so toggling an already chosen category on again leaves a
        // single entry, for example [A, A] becomes [A].
        OneWidgetSmartParkingSettings.chosenCategories = OneWidgetSmartParkingSettings.chosenCategories.distinct().toMutableList()
        // Each toggle saves the whole settings object at once, and the outcome arrives through the
        // savedSettings observer.
        widgetSettingsViewModel.saveSettings(OneWidgetSmartParkingSettings)
    }

}
