/*
 * Fills a lazy list with one incident row per item, each followed by a spacer. Tapping a row asks
 * the fragment's main view model to load that incident's details.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.incident.IncidentItemView
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorType

class IncidentLazyColumnContent(
    private val items: List<IncidentResponse>,
    private val fragment: IncidentListMainFragment
) : Function1<LazyListScope, Unit>{
    override fun invoke(lazyColumn: LazyListScope) {
        // Each row's key is the incident id as a string, so a row keeps its state when the list
        // reorders. Two incidents with the same id would make Compose throw on the duplicate key.
        // The content type is null for every row.
        lazyColumn.items(
            items.count(),
            { items[it].id.toString() },
            { null }
        ) { index ->

            IncidentItemView(items[index]) {
                // The tapped incident's id is passed along with a navigation direction to the
                // error fragment tagged INCIDENT_DETAIL, so the view model gets the destination
                // instead of the fragment navigating here.
                fragment.mainViewModel.getIncidentDetailById(
                    it.id,
                    IncidentListMainFragmentDirections.navToErrorFragment(
                        ErrorType.INCIDENT_DETAIL
                    )
                )
            }
            // The spacer is inside each item, so a two-grid-unit gap also follows the last row.
            Spacer(
                Modifier.height(
                    OneDimen.twoGridUnits
                )
            )
        }
    }


}
