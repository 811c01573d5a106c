/*
 * Holds the state behind the code generator screen for one widget id. It looks up the tile's data
 * and config lazily and decides whether the campaign is running on a given date. It also sends web
 * links and analytics events through the injected services. Creating the view model records a
 * widget-opened event.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui

import android.app.Application

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetCodeGenerator.config.CodeGeneratorConfigValues
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.model.CampaignState

import java.util.Date

class CodeGeneratorViewModel(
    application: Application,
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
    private val widgetLinkService: OneWidgetLinkService,
    private val analyticsHelper: AnalyticsHelper,
) : StatefulViewModel<Unit>(application) {

    /**
     * Each lookup runs only once, on first access. If no tile data exists for the id, the config
     * is null as well, so every campaign check returns the generic error.
     */
    val tileData: TileData? by lazy {
        tileDataContainer.findTileData(widgetId)
    }

    val tileWidgetConfig: CodeGeneratorConfigValues? by lazy {
        tileData?.let { CodeGeneratorConfigValues(tileData = it) }
    }
    init {
        trackEvent(eventType = EventType.WIDGET_OPENED)
    }

    fun getGetCampaignState(currentDate: Date = Date()): CampaignState {

        val campaignStartDate = tileWidgetConfig?.campaignStartDate
        val campaignEndDate = tileWidgetConfig?.campaignEndDate

        if (campaignStartDate == null || campaignEndDate == null) {
            return CampaignState.Error("GENERIC")
        }

        if (currentDate.before(campaignStartDate)) {
            return CampaignState.Error("NOT_STARTED")
        } else if (currentDate.after(campaignEndDate)) {
            return CampaignState.Error("FINISHED")
        } else if (currentDate.after(campaignStartDate).and(currentDate.before(campaignEndDate))){
            return CampaignState.InBetween
        }

        return CampaignState.Error("GENERIC")
    }

    fun openWebUrl(url: String,analyticsContextName: String) {
        val destination: OneWidgetLinkService.Destination = OneWidgetLinkService.Destination.WebUrl(url)
        // The screen-view event is sent before navigation and is named by the caller's context
        // string.
        trackEvent(eventObject = analyticsContextName, eventType = EventType.SCREEN_VIEW)
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                OneWidgetLinkService.Source.Other,
                destination
            )
        )
    }

    fun trackEvent(eventObject: String? = null, detail: String? = null, eventType: EventType) {
        analyticsHelper.trackEvent(eventType = eventType, eventName = eventObject, eventDetail = detail)
    }
}
