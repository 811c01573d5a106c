/*
 * Handles a deeplink aimed at this widget by opening MainActivity for the linked widget id.
 * processDeeplink accepts only Widget navigation data, logs the widget id and bundle, and then
 * starts the activity in a new task.
 */
package de.galsator.endiosone.oneWidgetSmartParking.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetSmartParking.screens.MainActivity

class SmartParkingDeeplinking : OneDeeplinkingBase {

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = SmartParkingDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        // Any other NavigationData subtype makes error() throw IllegalStateException, so the link
        // is never handled.
        val widgetNavigationData = navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
            ?: error(NOT_WIDGET_TYPE_ERROR)

        logger.d(logTag, "processDeeplink - widgetId = ${widgetNavigationData.tileData.widgetId}")
        // The bundle is only logged and is not put into the intent.
        logger.d(logTag, "processDeeplink - bundle = ${widgetNavigationData.bundle}")
        val intent = MainActivity.callingIntent(context, widgetNavigationData.tileData.widgetId)
        // NEW_TASK is needed because the Context may not be an Activity, and starting an activity
        // from a non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private const val NOT_WIDGET_TYPE_ERROR = "NavigationData should be of Widget type."
    }
}
