/*
 * Forwards the analytics contract to the Firebase Analytics SDK. The SDK instance is created from
 * the given context only when it is first used.
 */
package de.galsator.endiosone.foundation.firebase.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import de.galsator.endiosone.foundation.firebase.OneFirebaseAnalyticsService

@Suppress("DEPRECATION")
internal class FirebaseAnalyticsService(private val context: Context) : OneFirebaseAnalyticsService {

    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun setAnalyticsCollectionEnabled(isEnabled: Boolean?) {
        // A null argument falls back to the default, so collection stays disabled unless true is
        // passed explicitly.
        firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled ?: IS_ANALYTICS_ENABLED_BY_DEFAULT)
    }

    override fun setCurrentScreenName(activity: Activity, screenName: String?) {
        // The null third argument leaves the screen class override unset.
        firebaseAnalytics.setCurrentScreen(activity, screenName, null)
    }

    override fun trackEvent(eventName: String, params: Bundle) {
        firebaseAnalytics.logEvent(eventName, params)
    }

    companion object {
        private const val IS_ANALYTICS_ENABLED_BY_DEFAULT = false
    }
}
