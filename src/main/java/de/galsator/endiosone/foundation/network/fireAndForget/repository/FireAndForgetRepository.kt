/*
 * Contract for handing a request off to be sent later, reporting only whether it was accepted.
 */
package de.galsator.endiosone.foundation.network.fireAndForget.repository

import de.galsator.endiosone.foundation.network.fireAndForget.model.FireAndForgetRequest
import de.galsator.endiosone.foundation.network.result.DomainResult

interface FireAndForgetRepository {
    fun fireAndForget(request: FireAndForgetRequest): DomainResult<Unit>
}
