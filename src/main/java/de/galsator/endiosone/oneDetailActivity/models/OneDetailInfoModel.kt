/*
 * Holds detail info: immutable dates, name, description, email and address parts in the
 * constructor, plus mutable extras set after construction.
 */
package de.galsator.endiosone.oneDetailActivity.models

data class OneDetailInfoModel(
    val startDate: Long? = null,
    val endDate: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val email: String? = null,
    val placeName: String? = null,
    val placeStreet: String? = null,
    val placeZip: String? = null,
    val placeCity: String? = null,
) {
    /**
     * Body properties are outside equals, hashCode, toString and copy, so copy() resets these to
     * their defaults.
     */
    var additionalLines: List<OneDetailInfoTextLineModel>? = null
    var buttons: List<OneDetailInfoButtonModel>? = null
    var featureBadgeText: String? = null
    var featureBadgeColor: Int? =null
    /**
     * Both frames show by default and must be turned off explicitly.
     */
    var showDateFrame: Boolean = true
    var showTimeFrame: Boolean = true
}
