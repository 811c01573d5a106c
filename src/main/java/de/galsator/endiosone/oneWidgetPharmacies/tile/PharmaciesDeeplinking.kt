/*
 * Handles a widget deep link: it requires widget navigation data, logs the widget id and bundle,
 * then starts the pharmacies map activity for that widget id. The logger is resolved lazily from
 * the root scope of the global Koin container, so Koin must be started before the first deep link
 * is processed.
 */
package de.galsator.endiosone.oneWidgetPharmacies.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetPharmacies.screens.activities.PharmaciesMapActivity

import org.koin.core.context.GlobalContext

class PharmaciesDeeplinking : OneDeeplinkingBase {
    private val logger: OneLogger by GlobalContext.get().scopeRegistry.rootScope.inject()
    private val logTag = PharmaciesDeeplinking::class.java.simpleName

    override fun processDeeplink(
        context: Context,
        navigationParams: OneWidgetLinkService.NavigationParams
    ) {
        // Any other kind of navigation data throws instead of being ignored.
        val widgetNavigationData =
            navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget
                ?: throw IllegalStateException("NavigationData should be of Widget type.")
        logger.d(logTag, "processDeeplink - widgetId = ${widgetNavigationData.tileData.widgetId}")
        logger.d(logTag, "processDeeplink - bundle = ${widgetNavigationData.bundle}")

        context.startActivity(
            PharmaciesMapActivity.callingIntent(
                context,
                widgetNavigationData.tileData.widgetId
            ).apply {
                // The given context need not be an activity, and starting an activity from a
                // non-activity context requires a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }
}
