/*
 * Backs the widget screens: it resolves the widget's tile configuration from widgetId, forwards
 * analytics events and opens the data policy. readAgreement is the entry point. It picks a web URL
 * or a PDF from the configured policy type. Both openers read the same lazily cached config.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.context
import de.galsator.endiosone.oneWidgetBadersuite.config.BadersuiteConfigValues
import de.galsator.endiosone.oneWidgetBadersuite.config.page.PersonalDataView

import kotlinx.coroutines.launch

@Suppress("unused") // injected with Koin
class BadersuiteViewModel(
    application: Application,
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
    private val widgetLinkService: OneWidgetLinkService,
    private val analyticsHelper: AnalyticsHelper,
) : StatefulViewModel<Nothing>(application) {

    /**
     * Looked up on first access only, then cached. It is null when the container has no tile data
     * for widgetId, and the activity then finishes.
     */
    val tileWidgetConfig by lazy {
        tileDataContainer.findTileData(widgetId)
            ?.let(::BadersuiteConfigValues)
    }

    /**
     * name and detail default to null, so callers can pass only the type. The helper takes the
     * type first.
     */
    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        analyticsHelper.trackEvent(type, name, detail)
    }

    fun readAgreement() {
        viewModelScope.launch {
            // A null config, view or policy type falls to the empty branch, so nothing opens.
            when (tileWidgetConfig?.personalDataView?.personalDataViewDataPolicyType) {
                PersonalDataView.PolicyType.URL -> navigateToPolicy()
                PersonalDataView.PolicyType.PDF -> openPdf()
                else -> {}
            }
        }
    }

    private fun navigateToPolicy() {
        val url = tileWidgetConfig?.personalDataView?.personalDataViewDataPolicyURL
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.WebUrl(url.toString()),
            )
        )
    }

    private fun openPdf() {
        // The configured PDF location is wrapped as-is into PdfPageInfo and handed to the shared
        // PDF utility.
        val pdfUrl = tileWidgetConfig?.personalDataView?.personalDataViewDataPolicyPDF
        val intentParams: IntentParams<PdfPageInfo> = IntentParams(
            data = PdfPageInfo(url = pdfUrl),
        )
        OneMediaPdfUtility.openPdf(context, intentParams)
    }
}
