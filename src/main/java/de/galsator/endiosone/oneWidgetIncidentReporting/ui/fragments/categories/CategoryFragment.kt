/*
 * Lets the user pick an incident category, then hands the choice on to the next screen. The choice
 * starts as the category already stored in mainViewModel.newIncidentModel and is kept in local
 * remembered state. The button copies that choice into the shared model and navigates: to a
 * sub-category screen when the category has sub-categories, otherwise to the form. Tapping a
 * category that has no sub-categories starts a duplicate check on mainViewModel when a location is
 * known. The result is collected from incidentDuplicatesState and shown above the list as a panel.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.categories

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category.CategoryItem
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category.CategoryModel
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.OneButton
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.getCategoryIconBackgroundColor
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.safeNavigate
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.incidentDuplicates.views.IncidentDuplicatesPanel

/**
 * Owns no state itself: everything is read from and written to mainViewModel, except the pending
 * selection held inside ScreenContent.
 */
class CategoryFragment : BaseFragment() {

    override fun getNavBarTitle(): String? {
        // Yields null whenever tileWidgetConfig is missing.
        return mainViewModel.tileWidgetConfig?.categoryScreenNavTitle
    }

    /**
     * The list reports CategoryModel values while the state holds CategoryItem, so the selection
     * is cast in both directions between the two.
     */
    @Composable
    override fun ScreenContent(savedInstanceState: Bundle?) {
        // Duplicates state
        val incidentDuplicatesState = mainViewModel.incidentDuplicatesState.collectAsStateWithLifecycle()

        // State
        val selectedCategory = remember { mutableStateOf<CategoryItem?>(mainViewModel.newIncidentModel.category) }

        // Content
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = OneDimen.twoGridUnits, vertical = OneDimen.threeGridUnits),
            verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
            horizontalAlignment = Alignment.Start
        ) {
            // 1. Headline
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = mainViewModel.tileWidgetConfig?.categoryHeadline.orEmpty(),
                style = MaterialTheme.typography.h2,
                textAlign = TextAlign.Center
            )
            // 2. Incident Duplicates Panel
            HandleIncidentDuplicatesResult(incidentDuplicatesState.value)
            // 3. LazyColumn
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // An empty list is shown when mainViewModel.filter or its category list is null.
                CategoryLazyColumn(
                    iconBackgroundColor = mainViewModel.getCategoryIconBackgroundColor,
                    categories = mainViewModel.filter?.category.orEmpty(),
                    selectedCategory = selectedCategory.value as CategoryModel?,
                    onClicked = { categoryModel ->
                        // 1. Save selected category on state
                        selectedCategory.value = categoryModel as CategoryItem
                        mainViewModel.clearIncidentDuplicates()
                        // 2. If no sub category is selected the incident now contains a category with a valid category id which we can use to check for duplicates
                        if (selectedCategory.value!!.subCategory.isEmpty()) {
                            // A null location skips the check silently. Choosing a category with
                            // sub-categories starts no check; the earlier incidentDuplicatesState
                            // was cleared above, so no panel of a previous choice stays visible.
                            mainViewModel.newIncidentModel.location?.let { location ->
                                mainViewModel.checkForIncidentDuplicates(location.latitude, location.longitude, selectedCategory.value!!.id)
                            }
                        }
                    }
                )
            }
            // 4. Button
            OneButton(
                text = mainViewModel.tileWidgetConfig?.categoryCTA.orEmpty(),
                onClick =  {
                    selectedCategory.value?.let { category ->
                        // 1. Save selected category on global object
                        mainViewModel.updateNewIncidentModel(mainViewModel.newIncidentModel.copy(category = category))
                        // 2. Navigate on
                        if (category.subCategory.isNotEmpty()) {
                            // Only the category is stored at this point. The sub-category screen
                            // takes over from the updated newIncidentModel.
                            safeNavigate(CategoryFragmentDirections.navToSubCategoryFragment())
                        } else {
                            // A category with no sub-categories is complete, so the flow skips
                            // straight to the form. With no selection the button click does
                            // nothing at all.
                            safeNavigate(CategoryFragmentDirections.navToFormFragment())
                        }
                    }
                }
            )
        }
    }

    /**
     * Draws nothing for any state other than Success, so loading and error states leave no trace
     * on this screen.
     */
    @Composable
    private fun HandleIncidentDuplicatesResult(state: StatefulViewModel.VmState<List<IncidentResponse>>) {
        if (state is StatefulViewModel.VmState.Success) {
            // For example, a Success holding an empty list behaves exactly like no check having
            // run.
            if (state.data.isEmpty()) return // No Duplicates were found, do nothing.

            // Needs tileWidgetConfig because both the panel title and the panel description come
            // from it.
            val tileWidgetConfig = mainViewModel.tileWidgetConfig ?: return // Without a config the Duplicates panel can't be shown.

            // Its navigation calls findNavController().navigate with a destination id, not the
            // safeNavigate helper used for the button.
            IncidentDuplicatesPanel(
                title = tileWidgetConfig.incidentDuplicatesListScreenNavTitle,
                description = tileWidgetConfig.incidentDuplicatesPanelDescription,
                onClick = { findNavController().navigate(R.id.incidentDuplicatesListFragment) }
            )
        }
    }

}
