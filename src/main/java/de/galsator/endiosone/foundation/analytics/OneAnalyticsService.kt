/*
 * Analytics backend contract: trackEvent receives event-type-to-bundle maps, and collection is
 * switched by a nullable flag.
 */
package de.galsator.endiosone.foundation.analytics

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle

interface OneAnalyticsService {
    fun trackEvent(params: Map<EventType, TrackBundle>)
    fun setAnalyticsCollectionEnabled(isEnabled: Boolean?)
}
