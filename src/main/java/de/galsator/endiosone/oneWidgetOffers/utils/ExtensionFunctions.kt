/*
 * Records a screen-view event for the offer detail screen, with the given string as the event's
 * context detail.
 */
package de.galsator.endiosone.oneWidgetOffers.utils

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType

internal fun AnalyticsHelper.trackDetailViewOpen(contextDetail: String) {
    trackEvent(EventType.SCREEN_VIEW, AnalyticsConstants.OFFERS_DETAIL_SCREEN_NAME, contextDetail)
}
