/*
 * Converts an incident detail response into the generic OneDetailModel shown by the shared detail
 * screen. mapDetailResponseToDetailModel builds the header, map, description, gallery, status and
 * date detail, and history sections in turn. It takes its localized labels from the Application
 * resources. It relies on the private helpers to convert URLs into media sources, shorten the
 * title and format the date. The German date formatter is created once per mapper and reused for
 * every call.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.activities.incidentDetail

import android.app.Application

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDetailItem
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailGalleryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHistoryItem
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHistoryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentDetail.HistoryModel
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentDetail.IncidentDetailResponse

import java.text.SimpleDateFormat
import java.util.Locale

class IncidentDetailMapper(private val application: Application) {

    fun mapDetailResponseToDetailModel(detailResponse: IncidentDetailResponse, defaultImageUrl: String?): OneDetailModel {

        // header
        val header = OneDetailHeaderModel(
            getTitle(detailResponse),
            detailResponse.category,
            detailResponse.attachments.firstOrNull()?.url?.toMediaSource() ?: defaultImageUrl?.toMediaSource()
        )
        // map
        val mapModel = OneDetailMapModel(detailResponse.lat, detailResponse.lon, detailResponse.address)
        // description
        val descriptionModel = OneDetailDescriptionModel(detailResponse.description).also { it.title = application.getString(R.string.incident_report_inquiry) }
        // image gallery
        val galleryModel = OneDetailGalleryModel(detailResponse.attachments.map { it.url.toMediaSource() })
        // detail
        val statusDetailItem = OneDetailDetailItem(application.getString(R.string.incident_report_status), detailResponse.statusText, R.drawable.ic_incident_report_label)
        // In the German locale, some abbreviated month names end in a dot, which then meets the
        // separator dot in the pattern. The replace collapses that doubled dot into one.
        val timestampDetailItem = OneDetailDetailItem(application.getString(R.string.incident_report_date), dateFormat.format(detailResponse.reportedOn).replace("..", "."), R.drawable.ic_incident_report_events_calendar)

        val oneDetailModel = OneDetailModel(header, mapModel = mapModel, descriptionModel = descriptionModel, galleryModel = galleryModel)
        oneDetailModel.detailModel = OneDetailDetailModel(listOf(statusDetailItem, timestampDetailItem))

        // history
        val historyModel = OneDetailHistoryModel(detailResponse.history.map { it.toDetailHistoryItem() })
        oneDetailModel.historyModel = historyModel

        return oneDetailModel
    }

    private fun String.toMediaSource() = MediaSource(mediaType = MediaSource.MediaType.IMAGE, url = this)

    private fun HistoryModel.toDetailHistoryItem() = OneDetailHistoryItem(this.reporter, this.date, this.text)

    private val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.GERMAN)

    /**
     * A description longer than 75 characters is cut with the inclusive range 0..75, which keeps
     * 76 characters, and then "..." is appended. For example, a 100-character text becomes 79
     * characters, while a text of 75 characters or fewer passes unchanged.
     */
    private fun getTitle(response: IncidentDetailResponse): String {
        val description = response.description
        return if (description.length > TITLE_CHAR_MAX_LENGTH) {
            description.substring(0..TITLE_CHAR_MAX_LENGTH) + "..."
        } else {
            description
        }
    }

    private companion object {
        const val DATE_PATTERN = "dd.MMM.yyyy"

        const val TITLE_CHAR_MAX_LENGTH = 75
    }
}
