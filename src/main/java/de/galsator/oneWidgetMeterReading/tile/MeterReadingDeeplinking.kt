/*
 * Opens the meter-reading main screen when a deeplink targets this widget. processDeeplink accepts
 * only widget-type navigation data, logs its widget id and bundle, builds the activity intent from
 * that widget id, and starts the activity in a new task.
 */
package de.galsator.oneWidgetMeterReading.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.oneWidgetMeterReading.screens.MainMeterReadingActivity

import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class MeterReadingDeeplinking : OneDeeplinkingBase {
    /**
     * The logger is injected lazily from Koin's root scope, so Koin must already be started when
     * the first log call runs.
     */
    private val logger: OneLogger by GlobalContext.get().scopeRegistry.rootScope.inject(mode = KoinPlatformTools.defaultLazyMode())
    private val logTag: String = MeterReadingDeeplinking::class.java.simpleName
    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        val navigationData = navigationParams.navigationData
        // For any other navigation data type, check throws IllegalStateException. Otherwise the
        // smart cast lets tileData and bundle be read below.
        check(navigationData is OneWidgetLinkService.NavigationData.Widget) { "NavigationData should be of Widget type." }
        logger.d(logTag, "processDeeplink - widgetId = ${navigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${navigationData.bundle}")
        val intent = MainMeterReadingActivity.newInstance(context, navigationData.tileData.widgetId)
        // The deeplink context is not necessarily an activity, so a new task is required
        val taskFlag =  Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(taskFlag)
        context.startActivity(intent)
    }
}
