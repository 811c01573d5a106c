/*
 * Builds the generic detail-screen model from a city guide station, filling each section from the
 * station's fields. Media go through toMediaSource, so media objects with a blank url fall back to
 * the default image.
 */
package de.galsator.endiosone.oneWidgetCityGuide.util

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailGalleryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.detail.DetailsCustomModel

internal object CityGuideHelper {

    /**
     * Maps [CityGuideStation] to [OneDetailModel].
     */
    fun CityGuideStation.toDetailModel(
        buttonText: String,
        isMuted: Boolean,
        defaultImageUrl: String
    ) = OneDetailModel().apply {
        infoModel = OneDetailInfoModel(name = title)
        // Passes the station itself, together with the button text and mute flag, into the custom
        // section.
        customModel = DetailsCustomModel(
            this@toDetailModel,
            buttonText,
            isMuted
        )
        // headerImage is null when the station has no main media, because the safe call skips
        // toMediaSource; the default-url fallback only covers media objects that exist but have a
        // blank url.
        headerModel = OneDetailHeaderModel(
            name = title,
            mediaSource = mainMedia?.toMediaSource(defaultImageUrl)
        )
        // Keeps only image entries, so other media types never reach the gallery. When
        // additionalMedia is null the gallery is left unset, and when nothing matches the gallery
        // gets an empty list.
        additionalMedia?.filter {
            it?.mediaType == MediaSource.MediaType.IMAGE.type
        }?.let {
            galleryModel = OneDetailGalleryModel(it.mapNotNull { additionalImages ->
                additionalImages?.toMediaSource(defaultImageUrl)
            })
        }
        descriptionModel = OneDetailDescriptionModel(description = description)
        // The map section is set only when the station has a place; a missing coordinate or
        // address part is passed on as null.
        place?.let {
            mapModel = OneDetailMapModel(
                latitude = it.coordinate?.latitude,
                longitude = it.coordinate?.longitude,
                street = it.address?.street,
                zip = it.address?.postalCode,
                city = it.address?.city
            )
        }
    }
}
