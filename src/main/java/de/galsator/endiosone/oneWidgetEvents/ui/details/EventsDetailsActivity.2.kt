/*
 * Renders an event's detail page as a vertical stack of boxes, all filled from one OneDetailModel,
 * plus a preview that puts the main image above that stack. EventsDetailBoxes always draws the
 * header, info and description boxes. It draws the navigation box only when showAddress is true,
 * then two contact boxes, and a gallery only for a non-empty media list. User actions in the
 * navigation and contact boxes reach the optional eventListener as a pair of strings, and they are
 * dropped when no listener is passed.
 */
package de.galsator.endiosone.oneWidgetEvents.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.views.detail.compose.DetailMainImage
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailContactBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailDescriptionBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailHeader
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailInfoBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailNavigationBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.GalleryBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel

@Composable
fun EventsDetailBoxes(
    modifier: Modifier,
    detailModel: OneDetailModel,
    showAddress: Boolean,
    eventListener: ((String, String) -> Unit)? = null
) =
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DetailHeader(model = detailModel.headerModel)
        DetailInfoBox(model = detailModel.infoModel)
        DetailDescriptionBox(model = detailModel.descriptionModel)
        // The navigation callback sends the header name, or an empty string when the header or its
        // name is null, together with a fixed label.
        if (showAddress)
            DetailNavigationBox(
                mapModel = detailModel.mapModel,
                infoModel = detailModel.infoModel,
            ) { eventListener?.invoke(detailModel.headerModel?.name.orEmpty(), "Navigation gestartet") }
        // The contact box's onError callback forwards the type string it receives, paired with a
        // label that differs from the social media box's label.
        DetailContactBox(
            title = stringResource(id = R.string.one_detail_title_contact),
            contacts = detailModel.contactModel?.contacts,
            onError = { type ->
                eventListener?.invoke(type, "Anbieter kontaktiert")
            }
        )
        // No GalleryBox is drawn when galleryModel or mediaSources is null or the list is empty,
        // so an empty list adds nothing to the column.
        detailModel.galleryModel?.mediaSources?.takeIf { it.isNotEmpty() }?.let { mediaSources ->
            GalleryBox(mediaSources = mediaSources)
        }
        // The same DetailContactBox is reused for the social model's contacts, and only its title
        // and the listener's second string tell the two boxes apart.
        DetailContactBox(
            title = stringResource(id = R.string.one_detail_title_social_media),
            contacts = detailModel.socialModel?.contacts,
            onError = { type ->
                eventListener?.invoke(type, "Social Media aufgerufen")
            }
        )
    }

@Preview(showBackground = true)
@Composable
fun DetailActivityPreview() = Column(
    modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .background(Color.Yellow),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The !! throws if the preview model has no header or media source; with showAddress false and
    // no listener, the navigation box stays hidden.
    DetailMainImage(mediaSource = previewDetailModel.headerModel?.mediaSource!!, height = 400)
    EventsDetailBoxes(
        modifier = previewDetailBoxesModifier,
        detailModel = previewDetailModel,
        showAddress = false
    )
}
