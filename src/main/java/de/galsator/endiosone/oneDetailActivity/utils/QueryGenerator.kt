/*
 * Builds a search string from a detail model's address: the non-null street, zip and city are
 * trimmed and joined with single spaces, in that order.
 */
package de.galsator.endiosone.oneDetailActivity.utils

import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel

fun OneDetailInfoModel.toQuery(): String {
    return listOfNotNull(placeStreet?.trim(), placeZip?.trim(), placeCity?.trim())
        .joinToString(" ")
}

fun OneDetailMapModel.toQuery(): String {
    return listOfNotNull(street?.trim(), zip?.trim(), city?.trim())
        .joinToString(" ")
}
