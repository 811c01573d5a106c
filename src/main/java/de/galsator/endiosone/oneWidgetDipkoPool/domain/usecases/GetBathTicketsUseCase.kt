/*
 * Fetches the ticket options for one bath id from the repository and wraps them in Success.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.DomainResult.Success
import de.galsator.endiosone.oneWidgetDipkoPool.domain.BathRepository
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.core.BaseDispatcherIoUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketSelectedModel

class GetBathTicketsUseCase(
    private val repository: BathRepository,
) : BaseDispatcherIoUseCase<GetBathTicketsUseCase.Params, List<TicketSelectedModel>>() {

    data class Params(
        val bathId: Int,
    )


    /**
     * Any list is returned as Success, including an empty one, unlike GetBathListUseCase, which
     * reports Empty; a repository exception is not caught in this method.
     */
    override suspend fun run(params: Params): DomainResult<List<TicketSelectedModel>> {
        val result = repository.getBathTickets(params.bathId)
        return Success(data = result)
    }
}
