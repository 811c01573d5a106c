/*
 * Fetches a widget's events and event categories for a query body, each wrapped in a DomainResult.
 */
package de.galsator.endiosone.oneWidgetEvents.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetEvents.domain.models.CategoryContentModel
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventContentModel
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventQueryBody

interface EventsRepository {
    suspend fun getAllEvents(query: EventQueryBody): DomainResult<EventContentModel>
    suspend fun getAllCategories(query: EventQueryBody): DomainResult<CategoryContentModel>
}
