/*
 * Builds the charging-station detail screen in Jetpack Compose from a shared OneDetailModel.
 * EChargingDetailBoxes stacks the common header, info, navigation, description, contact and
 * gallery boxes in a fixed order. It adds a charging-specific details box only when the model's
 * custom part is an EChargingDetailModel. That box puts a headline and a flat card inside
 * DetailBox and hands the card's content to DetailDetailBoxCardContent. DetailRow draws one
 * property line with an icon, a title and a subtitle.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.DetailHeadline
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailContactBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailDescriptionBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailHeader
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailInfoBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailNavigationBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.GalleryBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.ui.models.details.EChargingDetailModel
import de.galsator.endiosone.oneWidgetEChanging.ui.models.details.EChargingEquipmentDetailModel
import de.galsator.endiosone.oneWidgetEChanging.ui.models.details.EChargingPropertyDetailModel

/**
 * hasDivider lets a caller draw a separator above a row, so the first row of a list can go without
 * one.
 */
@Composable
fun DetailRow(
    property: EChargingPropertyDetailModel,
    hasDivider: Boolean
) {
    if (hasDivider)
        // The eight-grid-unit start inset matches the icon's width: two units of outer padding,
        // four units of circle and two more units of padding come to eight. The line therefore
        // starts under the text column, not under the icon.
        Divider(modifier = Modifier.padding(start = OneDimen.eightGridUnits))
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier order matters here: the outer padding comes before the background, so the
        // margin stays uncoloured. The circle is then sized to four grid units, and the 6.dp inner
        // padding shrinks the glyph so that it sits inside the circle.
        Icon(
            painter = painterResource(property.icon),
            contentDescription = stringResource(R.string.e_charging_content_description_charging_station_property),
            modifier = Modifier
                .padding(OneDimen.twoGridUnits)
                .background(MaterialTheme.colors.secondary, CircleShape)
                .size(OneDimen.fourGridUnits)
                .padding(6.dp),
            tint = MaterialTheme.colors.onSecondary,
        )
        // A half-grid-unit gap separates the title from its caption-styled subtitle.
        Column(
            verticalArrangement = Arrangement.spacedBy(OneDimen.halfGridUnits),
        ) {
            Text(
                text = property.title,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1,
            )
            Text(
                text = property.subtitle,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

@Composable
fun DetailDetailBox(
    equipmentDetail: EChargingEquipmentDetailModel
) = DetailBox(
    content = {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            DetailHeadline(
                text = "Details",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(OneDimen.twoGridUnits)
            )

            // With zero elevation, the card stands apart from the box only by its surface colour
            // and medium shape, with no shadow.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.onSurface,
                elevation = 0.dp
            ) {
                DetailDetailBoxCardContent(equipmentDetail = equipmentDetail)
            }
        }
    }
)

/**
 * The order of the calls below is the order of the boxes on screen. The column itself does not
 * scroll, so any scrolling has to come from the caller's modifier or parent.
 */
@Composable
fun EChargingDetailBoxes(
    modifier: Modifier,
    detailModel: OneDetailModel
) = Column(modifier = modifier) {
    DetailHeader(model = detailModel.headerModel)
    DetailInfoBox(model = detailModel.infoModel)
    DetailNavigationBox(
        model = detailModel.mapModel,
        infoModel = detailModel.infoModel
    )
    (detailModel.customModel as? EChargingDetailModel)?.run {
        // This runs only when customModel is an EChargingDetailModel; a null or other custom model
        // skips the details box entirely.
        DetailDetailBox(equipmentDetail = equipmentDetailModel)
    }
    DetailDescriptionBox(model = detailModel.descriptionModel)
    // The title comes from the shared details module's resources, and contacts stays null when
    // contactModel is null.
    DetailContactBox(
        title = stringResource(id = de.galsator.endiosone.details.R.string.one_detail_title_contact),
        contacts = detailModel.contactModel?.contacts
    )
    // The gallery is left out when the gallery model or its media list is null, or when the list
    // is empty, so no empty gallery box is drawn.
    detailModel.galleryModel?.mediaSources
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            GalleryBox(
                images = it
            )
        }
}

@Preview(showBackground = true)
@Composable
fun DetailComposablePreview() {
    // The preview wraps the boxes in a vertically scrolling column so the whole stack can be
    // viewed at once.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        EChargingDetailBoxes(modifier = previewDetailBoxesModifier, detailModel = eChargingPreviewDetailModel)
    }
}
