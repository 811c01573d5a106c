/*
 * Subclasses implement run, and callers call the instance like a function. invoke wraps run, so
 * any thrown Exception comes back as a DomainResult error.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.core

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asDomainError

abstract class BaseUseCase<Params, Type : Any> {
  object None

  abstract suspend fun run(params: Params): DomainResult<Type>

  open suspend operator fun invoke(params: Params): DomainResult<Type> = try {
    run(params)
  } catch (exception: Exception) {
    exception.asDomainError()
  }
}
