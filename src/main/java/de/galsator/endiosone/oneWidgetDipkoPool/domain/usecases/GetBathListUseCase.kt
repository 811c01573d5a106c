/*
 * Loads the bath list from the repository and marks at most one entry as checked before returning
 * it.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.DomainResult.Empty
import de.galsator.endiosone.foundation.network.result.DomainResult.Success
import de.galsator.endiosone.oneWidgetDipkoPool.domain.BathRepository
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.core.BaseDispatcherIoUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel

class GetBathListUseCase(private val bathRepository: BathRepository) :
    BaseDispatcherIoUseCase<GetBathListUseCase.Params, List<BathModel>>() {

    data class Params(val selectedId: Int?)

    override suspend fun run(params: Params): DomainResult<List<BathModel>> {
        val list = bathRepository.getBathList()
        /**
         * An empty list returns Empty(null) instead of a Success holding an empty list.
         */
        if (list.isEmpty()) {
            return Empty(null)
        }
        // Without an explicit selection the first bath is marked as checked
        val id = if (params.selectedId == null) list.firstOrNull()?.id else params.selectedId
        /**
         * Mutates the returned model in place. For ids [3, 5], a null selection checks 3, a
         * selection of 5 checks 5, and a selection of 7 checks nothing; earlier checked flags are
         * not cleared here.
         */
        list.find { it.id == id }?.isChecked = true
        return Success(data = list)
    }
}
