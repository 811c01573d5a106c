/*
 * Declares data access for the balance and the transaction history, both keyed by the same three
 * user strings and returning the response wrapped in DomainResult.
 */
package de.galsator.endiosone.oneWidgetSyrcon.data.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetSyrcon.data.network.GetBalanceResponse
import de.galsator.endiosone.oneWidgetSyrcon.data.network.GetHistoryResponse

interface SyrconRepository {
    /**
     * Suspending, so it must be called from a coroutine; the argument order matches
     * getTransactions.
     */
    suspend fun getBalance(
        qrCode: String,
        birthDate: String,
        zipCode: String
    ): DomainResult<GetBalanceResponse>

    suspend fun getTransactions(
        qrCode: String,
        birthDate: String,
        zipCode: String
    ): DomainResult<GetHistoryResponse>
}
