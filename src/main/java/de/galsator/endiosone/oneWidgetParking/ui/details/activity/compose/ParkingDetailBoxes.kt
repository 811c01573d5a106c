/*
 * Renders the body of a parking detail screen as a vertical stack of Compose boxes.
 * ParkingDetailBoxes takes a general detail model and draws the shared header, navigation and
 * opening-hours boxes. It casts the model's custom part to the parking model and places occupancy,
 * information, offers, services, tariffs, tariff free text and declarations boxes around those
 * shared boxes. OccupancyBox builds its figures from OccupancyPlaceItem, and
 * DetailComposablePreview wraps the stack in a scrolling column filled with preview data. The
 * on-screen order is exactly the order of calls in ParkingDetailBoxes.
 */
package de.galsator.endiosone.oneWidgetParking.ui.details.activity.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.DetailHeadline
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailHeader
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailNavigationBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailOpeningHoursBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingOccupancyInfo
import de.galsator.endiosone.oneWidgetParking.utils.model.FreeTextModel
import de.galsator.endiosone.oneWidgetParking.utils.model.ParkingDetailsModel
import de.galsator.endiosone.oneWidgetParking.R

/**
 * Shows one occupancy figure in h1 style. The icon is drawn before the text only when a drawable
 * resource id is passed; with null, only the text appears.
 */
@Composable
fun OccupancyPlaceItem(
    text :String,
    icon:Int? = null
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        icon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = stringResource(R.string.parking_content_description_occupancy_item),
                modifier = Modifier.padding(end = OneDimen.halfGridUnits)
            )
        }
        Text(
            text = text,
            modifier = Modifier,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h1
        )
    }
}

/**
 * Shows free places under a headline, either as one overall figure or as one figure per detail
 * category.
 */
@Composable
fun OccupancyBox(occupancyInfo: OneWidgetParkingOccupancyInfo) {

    DetailBox {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DetailHeadline(
                text = stringResource(R.string.free_places),
                modifier = Modifier.padding(bottom = OneDimen.twoGridUnits)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // With no detail entries, one figure is shown: the currently available count when
                // hasActualData is true, otherwise the no-live-data string. For example,
                // hasActualData true and currentlyAvailable 12 give "12".
                if (occupancyInfo.detail.isEmpty()) {
                    val placeText = if (occupancyInfo.hasActualData) {
                        occupancyInfo.currentlyAvailable.toString()
                    } else {
                        stringResource(R.string.parking_no_live_data)
                    }
                    OccupancyPlaceItem(placeText)
                } else {
                    // One item per detail entry, spread across the row by SpaceBetween. Type
                    // matching is exact and case-sensitive: "handicaped" gets the wheelchair icon,
                    // "charging" gets the charging icon, and any other type gets no icon. For
                    // example, a "charging" entry with free 3 shows the charging icon next to "3".
                    occupancyInfo.detail.forEach { occupancyDetail ->
                        val iconRes = when (occupancyDetail.type) {
                            "handicaped" ->
                                R.drawable.one_widget_parking_wheelchair
                            "charging" ->
                                R.drawable.one_widget_parking_electric_charging
                            else -> null
                        }
                        OccupancyPlaceItem(occupancyDetail.free.toString(), iconRes)
                    }
                }
            }

        }
    }
}

/**
 * Shows a title in h3 style above a description in subtitle1 style, inside a padded full-width
 * box.
 */
@Composable
fun FreeTextBox(freeTextModel: FreeTextModel) {
    DetailBox {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                freeTextModel.title,
                modifier = Modifier,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h3
            )
            Text(
                freeTextModel.description,
                modifier = Modifier,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}

/**
 * Lays out every box of the detail body in a fixed order, using the caller's modifier for the
 * outer column.
 */
@Composable
fun ParkingDetailBoxes(modifier: Modifier, detailModel: OneDetailModel) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        DetailHeader(model = detailModel.headerModel)

        DetailNavigationBox(
            model = detailModel.mapModel,
            infoModel = detailModel.infoModel
        )
        // The safe cast yields null when the custom model is not a ParkingDetailsModel. In that
        // case every parking-specific box is skipped, and only the header, navigation and opening
        // hours appear.
        val parkingModel = detailModel.customModel as? ParkingDetailsModel
        // The occupancy box appears only when both freeParking and its occupancyInfo are non-null.
        // The information box appears only when it has items.
        parkingModel?.let { model ->
            model.freeParking?.occupancyInfo?.let { occupancy ->
                OccupancyBox(occupancyInfo = occupancy)
            }
            model.information.let { info ->
                if (info.items.isNotEmpty())
                    ParkingBox(info.title, info.items)
            }
        }
        // Opening hours sit between the information box and the offers box, which is why the
        // parking model is unwrapped in two separate blocks.
        DetailOpeningHoursBox(detailModel.openingHoursModel)
        parkingModel?.let { model ->
            model.offers.let { offers ->
                if (offers.items.isNotEmpty())
                    ParkingBox(offers.title, offers.items)
            }
            model.services.let { services ->
                if (services.items.isNotEmpty())
                    ParkingBox(services.title, services.items)
            }
            // Every tariff gets its own box, in list order, whether or not it has items. An empty
            // tariff list draws nothing.
            model.tariffs.forEach { tariff ->
                ParkingBox(tariff.title, tariff.items)
            }
            // The free-text box is shown only when its description is non-empty; a title alone
            // does not make it appear.
            model.tariffsFreeText.let { freeText ->
                if (freeText.description.isNotEmpty())
                    FreeTextBox(freeText)
            }
            model.declarations.let { declarations ->
                if (declarations.items.isNotEmpty())
                    ParkingBox(declarations.title, declarations.items)
            }
        }


    }
}

/**
 * The vertical scroll lets the full stack be scrolled through when it is taller than the preview
 * area.
 */
@Composable
fun DetailComposablePreview() {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ParkingDetailBoxes(
            modifier = previewDetailBoxesModifier,
            detailModel = parkingPreviewDetailModel
        )
    }
}
