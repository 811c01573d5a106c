/*
 * Forwards analytics settings and events to Firebase Analytics, whose instance is created lazily
 * from the injected context on first use.
 */
package de.galsator.endiosone.foundation.analytics.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle

internal class AnalyticsServiceImpl(private val context: Context) : OneAnalyticsService {

    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun setAnalyticsCollectionEnabled(isEnabled: Boolean?) {
        // A null argument falls back to the disabled default, so collection is only turned on by
        // an explicit true.
        firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled ?: IS_ANALYTICS_ENABLED_BY_DEFAULT)
    }

    override fun trackEvent(params: Map<EventType, TrackBundle>) {

        // Logging is posted to the main looper and runs ANALYTICS_DELAY milliseconds later,
        // whatever thread calls this. Each type is logged under its lowercased name, for example
        // SCREEN_VIEW becomes "screen_view".
        Handler(Looper.getMainLooper()).postDelayed({
            params.forEach { (key, value) ->
                firebaseAnalytics.logEvent(key.name.lowercase(), value.toBundle())
            }
        }, ANALYTICS_DELAY)
    }

    companion object {
        private const val ANALYTICS_DELAY = 5L

        private const val IS_ANALYTICS_ENABLED_BY_DEFAULT = false
    }
}
