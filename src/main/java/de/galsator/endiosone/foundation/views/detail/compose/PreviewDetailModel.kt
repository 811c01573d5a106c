/*
 * Assembles one complete OneDetailModel from fixed sample values, so the detail screen can be
 * rendered and inspected without any backend data. Most sections go in through constructor
 * arguments. Properties outside the constructors, such as badge fields, titles, detail items and
 * history, are assigned afterwards in apply blocks on the freshly built instances. Gallery entries
 * come from a URL list, and each entry's media type is chosen by its file suffix. The only
 * behaviour here is the info button's click lambda, which shows a Toast.
 */
package de.galsator.endiosone.foundation.views.detail.compose

import android.graphics.Color
import android.widget.Toast
import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContact
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContactModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDetailItem
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDocumentsModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailGalleryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHistoryItem
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHistoryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoButtonModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoTextLineModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailOpeningHoursModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailSocialModel

/**
 * Shared prefix for every gallery URL below; changing it moves all six entries at once, while the
 * header image and the SVG icon keep their own full URLs.
 */
private const val IMAGE_HUB_BASE_URL = "https://imagehub-test.example/ExampleCompany"
/**
 * The order here becomes the gallery order, since map keeps it, and the mix of video, PDF and
 * image files makes each media type appear in the preview.
 */
private val galleryMediaUrlsList = listOf(
    "${IMAGE_HUB_BASE_URL}/1/media/12159_Radio_Sample.mp4",
    "${IMAGE_HUB_BASE_URL}/1/media/12159_200810_SelfServices.pdf",
    "${IMAGE_HUB_BASE_URL}/1/media/12159_Platzhalter_cityservice.jpeg",
    "${IMAGE_HUB_BASE_URL}/1/media/12159_Snow_Falling_Down.mp4",
    "${IMAGE_HUB_BASE_URL}/1/pdf/FunduS_Auskunft_WhitePaper.pdf",
    "${IMAGE_HUB_BASE_URL}/1/media/12159_Bildschirmfoto_2021_03_03_um_16.06.23.png"
)

/**
 * As a top-level val, this is built once, when this file's class is first initialized. Every
 * caller in the module gets that same instance, so a change made through one of its settable
 * properties is seen by all others.
 */
internal val previewDetailModel = OneDetailModel(
    headerModel = OneDetailHeaderModel(
        name = "Test name",
        subTitle = "Subtitle",
        mediaSource = MediaSource(
            0,
            mediaType = MediaSource.MediaType.IMAGE,
            url = "https://www.company.example/wp-content/uploads/2021/06/Office_Karriere-24b.jpg",
        )
    ),
    infoModel = OneDetailInfoModel(
        startDate = 1561542644L,
        endDate = 1561552644L,
        name = "Test name",
        description = "Description",
        email = "a@b.com",
        placeName = "Example Company",
        placeStreet = "Musterstraße 1",
        placeZip = "12345",
        placeCity = "Musterstadt"
    ).apply {
        featureBadgeText = "Jetzt zuschnappen!"
        // This is the Int color from android.graphics.Color, not a Compose Color, so whatever
        // reads featureBadgeColor receives an ARGB integer.
        featureBadgeColor = Color.RED
        // A single extra line with a drawable icon, so the custom-line slot of the info section is
        // filled in the preview.
        additionalLines = listOf(
            OneDetailInfoTextLineModel(
                text = "Some custom line",
                icon = R.drawable.ic_youtube
            )
        )
        buttons = listOf(
            OneDetailInfoButtonModel(text = "Einlösen ", icon = R.drawable.ic_date) {
                // getContext() runs only when the button is clicked, not while the model is built,
                // so the Toast uses whatever context that helper returns at click time.
                Toast.makeText(getContext(), "Info button clicked!", Toast.LENGTH_SHORT).show()
            }
        )
    },
    descriptionModel = OneDetailDescriptionModel(
        description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Proin rutrum " +
                "fermentum tellus, et auctor ex malesuada iaculis. In sagittis tortor nisi, eget " +
                "sollicitudin ligula aliquam ullamcorper. Curabitur lobortis odio velit, " +
                "non cursus arcu luctus non. Nunc vestibulum placerat quam non suscipit. Nam " +
                "commodo quam velit, aliquet faucibus lectus vulputate id. Curabitur rutrum " +
                "tortor nec erat fermentum, vitae tincidunt nibh egestas. " +
                "Morbi eget ornare nunc, sollicitudin suscipit justo. Vestibulum efficitur a mi " +
                "in placerat. Sed maximus tristique mauris, vel fermentum justo tempus nec. " +
                "Nullam quis finibus purus. Suspendisse commodo, risus eu eleifend convallis, " +
                "urna dolor consectetur orci, id finibus lectus purus ut nunc. Duis magna est, " +
                "porta eu laoreet non, ornare ac felis. Sed et eleifend arcu."
    ).apply { title = "Description" },
    galleryModel = OneDetailGalleryModel(
        mediaSources =
        galleryMediaUrlsList.map {
            // Each URL becomes one MediaSource with the URL unchanged; only the type is derived
            // from it.
            MediaSource(
                mediaType =
                when {
                    // The checks compare the raw URL suffix, case-sensitively and without a dot,
                    // with PDF tested first. For the list above this yields two PDFs and two
                    // videos, while the .jpeg and .png entries fall through to IMAGE.
                    it.endsWith("pdf") -> MediaSource.MediaType.PDF
                    it.endsWith("mp4") -> MediaSource.MediaType.VIDEO
                    else -> MediaSource.MediaType.IMAGE
                },
                url = it
            )
        }
    ),
    mapModel = OneDetailMapModel(
        latitude = 50.0,
        longitude = 10.0,
        street = "Musterstraße 1",
        zip = "12345",
        city = "Musterstadt"
    ).apply {
        // The title is set after construction because it is not passed to the OneDetailMapModel
        // constructor here.
        title = "Route"
    },
    openingHoursText = "Mo-Sa: 07:00-21:00 Uhr So: geschlossen\n" +
            "Aktuell: Änderung der Öffnungszeiten\n" +
            "Mo.-Fr.: 07:00 - 19:00 Uhr\n" +
            "Sa.: 07:00 - 15:00 Uhr\n" +
            "So.: geschlossen",
    openingHoursModel = OneDetailOpeningHoursModel(
        weekdays = listOf(
            "Montag: 10:00–14:00 Uhr,16:00–20:00 Uhr",
            "Dienstag: 10:00–14:00 Uhr,16:00–20:00 Uhr",
            "Mittwoch: Geschlossen",
            "Donnerstag: 10:00–14:00 Uhr,16:00–20:00 Uhr",
            "Freitag: 10:00–14:00 Uhr",
        )
    ),
    documentsModel = OneDetailDocumentsModel(
        documents = listOf(
            OneDetailDocumentsModel.OneDetailDocumentModel(
                null,
                imageUrl = "https://www.docdroid.net/file/view/BLkW4Ej/dummy-resume.jpg",
                documentUrl = "http://www.africau.edu/mediaSources/default/sample.html",
                orientation = 1
            )
        )
    ),
    contactModel = OneDetailContactModel(
        contacts = listOf(
            OneDetailContact(
                title = "Phone",
                url = "0123433",
                type = "PHONE_NUMBER"
            ),
            OneDetailContact(
                title = "Email",
                url = "a@b.com",
                type = "EMAIL"
            ),
            OneDetailContact(
                title = "Test Email",
                url = "test@test.com",
                type = "EMAIL"
            ),
            OneDetailContact(
                title = "Website",
                url = "http://www.company.example",
                type = "WEBSITE_URL"
            ),
        )
    ),
    socialModel = OneDetailSocialModel(
        contacts = listOf(
            OneDetailContact(
                title = "Facebook",
                url = "http://www.facebook.com",
                type = "FACEBOOK"
            ),
            OneDetailContact(
                title = "Twitter",
                url = "http://www.twitter.com",
                type = "TWITTER"
            ),
            OneDetailContact(
                title = "Youtube",
                url = "http://www.youtube.com",
                type = "YOUTUBE"
            ),
            OneDetailContact(
                title = "Instagram",
                url = "http://www.instagram.com",
                type = "INSTAGRAM"
            ),
        )
    )
).apply {
    // detailModel and historyModel are assigned on the finished OneDetailModel rather than passed
    // to its constructor. The two items differ only in icon source: one uses a local drawable
    // through iconRes and one a remote SVG through iconUrl, so both icon paths are exercised.
    detailModel = OneDetailDetailModel(
        listOf(
            OneDetailDetailItem(
                title = "Test title",
                subtitle = "Test subtitle",
                iconRes = R.drawable.ic_date,
            ),
            OneDetailDetailItem(
                title = "Test title",
                subtitle = "Test subtitle",
                iconUrl = "https://imagehub-test.example/2/526/assets/ANDROID/724d1422_f234_79e5_065d_f5a27a38887e.svg",
            ),
        )
    )
    // Both entries reuse the info section's startTimestamp value, so they carry an identical time
    // and any ordering by timestamp cannot separate them.
    historyModel = OneDetailHistoryModel(
        items = listOf(
            OneDetailHistoryItem(
                title = "Moderation",
                timestamp = 1561542644L,
                body = "Die Meldung wurde freigegeben und zur Bearbeitung an “Beispielstadt” weitergeleitet."
            ),
            OneDetailHistoryItem(
                title = "unbekannter Teilnehmer",
                timestamp = 1561542644L,
                body = "Deine Meldung wurde zur Freigabe an “Moderation” weitergeleitet."
            ),
        )
    )
}
