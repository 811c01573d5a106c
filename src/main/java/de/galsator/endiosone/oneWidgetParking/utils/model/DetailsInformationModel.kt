/*
 * Pairs a section title with its parking entries, defaulting to no entries.
 */
package de.galsator.endiosone.oneWidgetParking.utils.model

import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingGeneral

data class DetailsInformationModel(
    val title: String,
    val items: List<OneWidgetParkingGeneral> = emptyList(),
)
