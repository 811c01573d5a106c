/*
 * Shows the shared detail screen and reports each event click to analytics, tagged with a widget
 * id taken from the launching Intent. Launch it through the companion's intent factory so that the
 * id is set.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneDetailActivity.mvp.view.DetailEventClickListener
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PublicTransportDetailActivity : OneDetailActivity(), DetailEventClickListener {

    /**
     * Lazy, so the Intent is read only when first needed, after the activity has received it. An
     * Intent without the extra yields -1.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }
    /**
     * The helper is built with widgetId, so its first access also triggers reading the extra.
     */
    private val analyticsHelper: AnalyticsHelper by inject { parametersOf(widgetId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventClickListener = this
    }

    override fun onEventClicked(type: String, contextName: String) {
        // If infoModel is null, the string template renders the name as "null".
        val headerText = "$type - ${OneDetailService.detailModel.infoModel?.name}"
        analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, contextName, headerText)
    }

    companion object {
        private const val EXTRA_WIDGET_ID = "widgetId"
        /**
         * Writes the id under the same private key the activity reads, which keeps both ends in
         * step.
         */
        fun intent(context: Context, widgetId: Long) =
            Intent(context, PublicTransportDetailActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }
}
