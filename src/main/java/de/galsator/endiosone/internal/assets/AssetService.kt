/*
 * Supplies the notification icon resource through OneAssetService, using the icon the context
 * defines when that context is a FoundationContext.
 */
package de.galsator.endiosone.internal.assets

import android.content.Context

import de.galsator.endiosone.R
import de.galsator.endiosone.foundation.core.context.FoundationContext

/**
 * Service for accessing assets
 *
 * @param context The context for accessing resources and shared classes
 */
class AssetService(
    private val context: Context
) : OneAssetService {

    /**
     * Any other context falls back to the bundled drawable.
     */
    override fun getNotificationIcon() =
        if (context is FoundationContext) context.notificationIcon else R.drawable.ic_notification
}
