/*
 * Holds what the detail bottom sheet needs: a default image plus an optional media source and
 * detail model, both null unless given.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens.views.bottomSheet

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel

data class DetailBottomSheetState(
    val defaultImage: String,
    val mediaSource: MediaSource? = null,
    val detailModel: OneDetailModel? = null
)
