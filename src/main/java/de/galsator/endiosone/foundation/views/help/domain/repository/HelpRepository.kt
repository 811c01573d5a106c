/*
 * Declares the contract for fetching help content: one suspending call turns a HelpQuery into a
 * DomainResult wrapping a HelpResponse.
 */
package de.galsator.endiosone.foundation.views.help.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.views.help.data.network.model.query.HelpQuery
import de.galsator.endiosone.foundation.views.help.data.network.model.response.HelpResponse

internal interface HelpRepository {

    suspend fun getHelp(query: HelpQuery): DomainResult<HelpResponse>
}
