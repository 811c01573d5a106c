/*
 * Gives access to app-provided assets, such as the small icon used for push notifications.
 */
package de.galsator.endiosone.internal.assets

import androidx.annotation.DrawableRes

interface OneAssetService {
    @DrawableRes
    fun getNotificationIcon(): Int
}
