/*
 * Abstracts analytics consent, current-screen naming and event logging so that callers depend on
 * this contract rather than on the Firebase SDK.
 */
package de.galsator.endiosone.foundation.firebase

import android.app.Activity
import android.os.Bundle

@Deprecated(message = "Use OneAnalyticsService instead")
interface OneFirebaseAnalyticsService {
    fun setAnalyticsCollectionEnabled(isEnabled: Boolean?)
    fun setCurrentScreenName(activity: Activity, screenName: String?)
    fun trackEvent(eventName: String, params: Bundle)
}
