/*
 * Aggregates the optional, mutable section models of a detail view, with customModel accepting any
 * type; only the constructor properties take part in the generated data-class members.
 */
package de.galsator.endiosone.oneDetailActivity.models

data class OneDetailModel(
        var headerModel: OneDetailHeaderModel? = null,
        var infoModel: OneDetailInfoModel? = null,
        var descriptionModel: OneDetailDescriptionModel? = null,
        var galleryModel: OneDetailGalleryModel? = null,
        var mapModel: OneDetailMapModel? = null,
        var openingHoursModel: OneDetailOpeningHoursModel? = null,
        var openingHoursText: String? = null,
        var documentsModel: OneDetailDocumentsModel? = null,
        var contactModel: OneDetailContactModel? = null,
        var socialModel: OneDetailSocialModel? = null,
        var customModel: Any? = null
) {

    // Not part of equals/hashCode/copy
    var detailModel: OneDetailDetailModel? = null
    /**
     * Also declared in the body, so a copy starts with this left null.
     */
    var historyModel: OneDetailHistoryModel? = null
}
