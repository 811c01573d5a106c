/*
 * Wraps an events query as a suspend function that fetches all matching events through the
 * repository each time it is invoked.
 */
package de.galsator.endiosone.oneWidgetEvents.domain.models

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import de.galsator.endiosone.oneWidgetEvents.domain.repository.EventsRepository
import org.koin.core.context.GlobalContext

class EventRequest(private val query: EventQueryBody) : SuspendFunc<EventContentModel> {
    /**
     * GlobalContext.get() runs at construction, so Koin must be started before an EventRequest is
     * created; the repository itself resolves lazily.
     */
    private val eventsRepository: EventsRepository by GlobalContext.get().inject()

    override suspend fun invoke(): DomainResult<EventContentModel> {
        return eventsRepository.getAllEvents(query)
    }
}
