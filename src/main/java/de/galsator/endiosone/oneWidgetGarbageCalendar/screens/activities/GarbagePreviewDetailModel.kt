/*
 * Defines one fixed OneDetailModel with a header, two descriptions and a one-image gallery. Its
 * arguments are positional, so each null fills a section slot, and adding or removing one shifts
 * every later model into a different slot.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailGalleryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel

/**
 * A top-level val is created once and shared by every caller, so changing one of its models, such
 * as a title, is seen everywhere.
 */
val garbagePreviewDetailModel =
    OneDetailModel(
        OneDetailHeaderModel(
            "Test name",
            "Subtitle",
            MediaSource(
                0,
                MediaSource.MediaType.IMAGE,
                "https://images.example/uploads/sample.jpg"
            )
        ),
        null,
        OneDetailDescriptionModel("Lorem ipsum dolor sit amet, consectetur adipiscing elit. Proin rutrum fermentum tellus, et auctor ex malesuada iaculis. In sagittis tortor nisi, eget sollicitudin ligula aliquam ullamcorper. Curabitur lobortis odio velit, non cursus arcu luctus non. Nunc vestibulum placerat quam non suscipit. Nam commodo quam velit, aliquet faucibus lectus vulputate id. Curabitur rutrum tortor nec erat fermentum, vitae tincidunt nibh egestas. Morbi eget ornare nunc, sollicitudin suscipit justo. Vestibulum efficitur a mi in placerat. Sed maximus tristique mauris, vel fermentum justo tempus nec. Nullam quis finibus purus. Suspendisse commodo, risus eu eleifend convallis, urna dolor consectetur orci, id finibus lectus purus ut nunc. Duis magna est, porta eu laoreet non, ornare ac felis. Sed et eleifend arcu.")
            .apply { title = "Description" },
        OneDetailGalleryModel(
            listOf(
                MediaSource(
                    mediaType = MediaSource.MediaType.IMAGE,
                    url = "https://images.example/uploads/sample.jpg"
                )
            )
        ),
        null,
        null,
        null,
        null,
        null,
        null,
        OneDetailDescriptionModel("Lorem ipsum short descriptum.").apply {
            // This is the last positional argument and comes after six null slots.
            title = "Custom Description"
        }
    )
