/*
 * Runs the whole BaseUseCase.invoke inside Dispatchers.IO. The try/catch around run therefore
 * still turns exceptions into errors there.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.core

import de.galsator.endiosone.foundation.network.result.DomainResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseDispatcherIoUseCase<Params, Type : Any> : BaseUseCase<Params, Type>() {
  // Runs the use case on the IO dispatcher.
  override suspend fun invoke(params: Params): DomainResult<Type> = withContext(Dispatchers.IO) {
    super.invoke(params)
  }
}
