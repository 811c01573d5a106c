/*
 * Shows a screen where the user picks a subcategory of the category already stored in the shared
 * new-incident model held by mainViewModel. A tap keeps the choice only in local Compose state. If
 * the model has a location, the tap also asks the view model to check for duplicate incidents at
 * that spot for that subcategory. The resulting state, collected from the view model, decides
 * whether a panel linking to the duplicates list appears. The confirm button writes the choice
 * into the model and moves on to the form, while the outlined button only navigates up, so the
 * model changes only on confirm.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.categories

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category.SubCategoryItem
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.OneButton
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.OneOutlinedButton
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.getCategoryIconBackgroundColor
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.safeNavigate
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.incidentDuplicates.views.IncidentDuplicatesPanel

class SubCategoryFragment : BaseFragment() {

    /**
     * The title comes from the tile widget config, so a missing config gives a null title.
     */
    override fun getNavBarTitle(): String? {
        return mainViewModel.tileWidgetConfig?.subCategoryScreenNavTitle
    }

    @Composable
    override fun ScreenContent(savedInstanceState: Bundle?) {
        // Collected with lifecycle awareness, so the panel below recomposes each time
        // checkForIncidentDuplicates publishes a new state.
        val incidentDuplicatesState by mainViewModel.incidentDuplicatesState.collectAsStateWithLifecycle()
        // Preselect the stored subcategory only if it belongs to the currently selected category
        var selectedSubCategory: SubCategoryItem? by remember {
            // Membership is tested with the list's contains, so it relies on SubCategoryItem
            // equality. With no category the list is empty and nothing is preselected. For
            // example, a subcategory kept from an earlier, different category gives null here.
            mutableStateOf(mainViewModel.newIncidentModel.let { model ->
                model.subCategory?.takeIf {
                    (model.category?.subCategory ?: listOf()).contains(it)
                }
            })
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = OneDimen.twoGridUnits, vertical = OneDimen.threeGridUnits),
            verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = mainViewModel.tileWidgetConfig?.subCategoryHeadline.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )

            HandleIncidentDuplicatesResult(incidentDuplicatesState)

            // weight(1f) gives the list whatever height is left after the headline, the optional
            // panel and the button row, which keeps the buttons pinned to the bottom.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                // The subcategories are read from the model again on every recomposition. The
                // callback casts the chosen item to SubCategoryItem, so the list must hand back
                // items of that type.
                CategoryLazyColumn(
                    iconBackgroundColor = mainViewModel.getCategoryIconBackgroundColor,
                    categories = mainViewModel.newIncidentModel.category?.subCategory ?: listOf(),
                    selectedCategory = selectedSubCategory,
                    onClicked = { newSubCategory ->
                        selectedSubCategory = newSubCategory as SubCategoryItem

                        mainViewModel.newIncidentModel.location?.apply {
                            // This runs only when the model holds a location; otherwise no check
                            // is made and the previous duplicates state stays on screen. It reads
                            // selectedSubCategory right after assigning it, so the id sent is that
                            // of the item just tapped.
                            mainViewModel.checkForIncidentDuplicates(
                                latitude = latitude,
                                longitude = longitude,
                                categoryId = selectedSubCategory?.id
                            )
                        }
                    }
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
                verticalAlignment = Alignment.Top,
            ) {
                // The model is left untouched, so a selection made on this screen is dropped when
                // going back.
                OneOutlinedButton(
                    modifier = Modifier.weight(1f),
                    text = mainViewModel.tileWidgetConfig?.subCategorySecondCTA.orEmpty(),
                    onClick = {
                        findNavController().navigateUp()
                    }
                )

                OneButton(
                    modifier = Modifier.weight(1f),
                    text = mainViewModel.tileWidgetConfig?.subCategoryCTA.orEmpty(),
                    onClick = {
                        selectedSubCategory?.also {
                            // copy replaces only subCategory and keeps the rest of the model. With
                            // nothing selected the whole click does nothing, so the user cannot
                            // move on without choosing.
                            mainViewModel.updateNewIncidentModel(
                                mainViewModel.newIncidentModel.copy(
                                    subCategory = it
                                )
                            )
                            safeNavigate(SubCategoryFragmentDirections.navToFormFragment())
                        }
                    }
                )
            }
        }
    }

    @Composable
    private fun HandleIncidentDuplicatesResult(
        incidentDuplicatesState: StatefulViewModel.VmState<List<IncidentResponse>>,
    ) {
        // The panel shows only for a Success state with at least one incident. Loading, error or
        // empty results show nothing, and so does a null config.
        if (incidentDuplicatesState is StatefulViewModel.VmState.Success &&
            incidentDuplicatesState.data.isNotEmpty()
        ) {
            mainViewModel.tileWidgetConfig?.apply {
                // Tapping the panel navigates by destination id straight to the duplicates list.
                IncidentDuplicatesPanel(
                    title = incidentDuplicatesListScreenNavTitle,
                    description = incidentDuplicatesPanelDescription,
                    onClick = {
                        findNavController().navigate(R.id.incidentDuplicatesListFragment)
                    }
                )
            }
        }
    }
}
