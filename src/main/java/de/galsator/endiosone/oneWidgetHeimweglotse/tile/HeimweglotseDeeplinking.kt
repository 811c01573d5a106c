/*
 * Opens the Heimweglotse main screen for a deeplink, after requiring widget navigation data and
 * logging its widget id and bundle.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.tile

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationData
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService.NavigationParams
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetHeimweglotse.ui.activities.HeimweglotseMainActivity
import org.koin.core.context.GlobalContext

class HeimweglotseDeeplinking : OneDeeplinkingBase {
    /**
     * The logger is injected lazily from the global Koin context, so Koin must be started before
     * the first deeplink is handled.
     */
    private val logger: OneLogger by GlobalContext.get().inject()
    private val logTag = HeimweglotseDeeplinking::class.java.simpleName

    override fun processDeeplink(context: Context, navigationParams: NavigationParams) {
        val moduleSpecificData = navigationParams.navigationData
        // Any other NavigationData kind makes check throw IllegalStateException, so nothing is
        // logged or started.
        check(moduleSpecificData is NavigationData.Widget) {
            "NavigationData should be of Widget type."
        }

        logger.d(logTag,"processDeeplink - widgetId = ${moduleSpecificData.tileData.widgetId}")
        logger.d(logTag,"processDeeplink - bundle = ${moduleSpecificData.bundle}")

        val intent = HeimweglotseMainActivity.newInstance(context, moduleSpecificData.tileData.widgetId)
        // The context need not be an Activity, and starting an activity from a non-Activity
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
