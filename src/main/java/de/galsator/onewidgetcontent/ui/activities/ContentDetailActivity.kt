/*
 * Shows a content item's detail screen through the shared detail activity and reports taps on its
 * events to analytics, tagged with the widget id from the launch intent. The companion's intent
 * builder puts that id in the intent.
 */
package de.galsator.onewidgetcontent.ui.activities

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

internal class ContentDetailActivity : OneDetailActivity(), DetailEventClickListener {
    /**
     * Falls back to -1 when the extra is missing; lazy so the intent is read only on first use.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }

    /**
     * The widget id is passed to the injected analytics helper as a parameter, so it is read when
     * the helper is first used.
     */
    private val analyticsHelper: AnalyticsHelper by inject { parametersOf(widgetId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventClickListener = this
    }

    override fun onEventClicked(
        type: String,
        contextName: String,
    ) {
        val name =
            when (type == "NAVIGATION") {
                true -> OneDetailService.detailModel.infoModel?.name
                else -> "$type - ${OneDetailService.detailModel.infoModel?.name}"
            }

        analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, contextName, name)
    }

    companion object {
        private const val EXTRA_WIDGET_ID = "widgetId"

        fun intent(
            context: Context,
            widgetId: Long,
        ): Intent = Intent(context, ContentDetailActivity::class.java).apply { putExtra(EXTRA_WIDGET_ID, widgetId) }
    }
}
