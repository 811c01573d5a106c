/*
 * Turns a widget deeplink into a start of the incident reporting main activity for that widget's
 * id, and ignores every other kind of navigation data. The logger and tag are fixed when the
 * instance is created and serve only for debug lines.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.activities.IncidentReportingMainActivity

class IncidentReportingDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = javaClass.simpleName

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        val navigationData = navigationParams.navigationData
        // The smart cast in this when gives access to tileData and bundle only in the Widget
        // branch. Any other kind of navigation data falls to the empty else branch and nothing
        // opens.
        when (navigationData) {
            is OneWidgetLinkService.NavigationData.Widget -> {
                logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
                logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")

                val overviewClass =
                    IncidentReportingMainActivity.newInstance(
                        context,
                        navigationData.tileData.widgetId
                    )

                // The flag is required because context may not be an Activity. Starting an
                // activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws.
                overviewClass.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(overviewClass)
            }

            else -> {}
        }
    }

}
