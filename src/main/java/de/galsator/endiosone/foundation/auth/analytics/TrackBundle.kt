/*
 * Builds a fresh TrackBundle tagged with the login context detail for each caller.
 */
package de.galsator.endiosone.foundation.auth.analytics

import de.galsator.endiosone.foundation.analytics.models.TrackBundle

fun getTrackBundle(): TrackBundle {
    return TrackBundle().apply {
        contextDetails = ANALYTICS_CONTEXT_DETAIL_LOGIN
    }
}
