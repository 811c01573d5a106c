/*
 * Builds one constant OneDetailModel from fixed literal values: a header with a title, subtitle
 * and image MediaSource, a map section at latitude 50.0 and longitude 10.0 with an address, and a
 * DetailsCustomModel wrapping a CityGuideStation, with every other positional slot left null.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.activity.compose

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.detail.DetailsCustomModel

val cityGuidePreviewDetailModel = OneDetailModel(
    OneDetailHeaderModel(
        name = "Test name",
        subTitle = "Subtitle",
        mediaSource = MediaSource(
            id = 0,
            mediaType = MediaSource.MediaType.IMAGE,
            url = "https://media.example/uploads/office.jpg"
        )
    ),
    null,
    null,
    null,
    OneDetailMapModel(
        50.0,
        10.0,
        "Musterweg 1",
        "12345",
        "Musterstadt"
    ).apply {
        // The title is set through apply after construction because the constructor call here does
        // not take it.
        title = "Route"
    },
    null,
    null,
    null,
    null,
    null,
    DetailsCustomModel(
        CityGuideStation(
            1,
            "Description",
            1,
            1,
            "Subtitle",
            "Test name",
            null,
            null,
            null,
            null
        ),
        "Test",
        false
    )
)
