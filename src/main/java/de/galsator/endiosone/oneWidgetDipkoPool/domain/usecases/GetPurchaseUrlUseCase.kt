/*
 * Asks the repository for the purchase ticket URL for a PurchaseModel and returns that String as
 * Success.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.DomainResult.Success
import de.galsator.endiosone.oneWidgetDipkoPool.domain.BathRepository
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.core.BaseDispatcherIoUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.PurchaseModel

class GetPurchaseUrlUseCase(
    private val repository: BathRepository,
) : BaseDispatcherIoUseCase<PurchaseModel, String>() {

    /**
     * The PurchaseModel itself is the parameter type, so no separate Params class exists; the URL
     * is passed on unchanged and is not checked for emptiness.
     */
    override suspend fun run(params: PurchaseModel): DomainResult<String> {
        val url = repository.getPurchaseTicketUrl(params)
        return Success(data = url)
    }
}
