/*
 * Verifies a purchase by its id through the repository. A verified purchase returns the id and a
 * failed one returns -1. Exceptions become domain errors in BaseUseCase.invoke.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetDipkoPool.domain.BathRepository
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.core.BaseDispatcherIoUseCase

class VerifyPurchaseUseCase(
  private val repository: BathRepository,
) : BaseDispatcherIoUseCase<Int, Int>() {
  override suspend fun run(params: Int): DomainResult<Int> {
    val result = repository.verifyPurchase(params)

    return DomainResult.Success(
      data = if(!result) -1 else params
    )
  }
}
