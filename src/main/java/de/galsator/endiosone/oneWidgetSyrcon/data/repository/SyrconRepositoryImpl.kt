package de.galsator.endiosone.oneWidgetSyrcon.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetSyrcon.domain.api.SyrconAPI
import kotlinx.coroutines.withContext

class SyrconRepositoryImpl(
    private val client: SyrconAPI,
    private val coroutineContextProvider: CoroutineContextProvider
) : SyrconRepository {

    override suspend fun getBalance(qrCode: String, birthDate: String, zipCode: String) =
        withContext(coroutineContextProvider.io()) {
            // executeSafe produces the DomainResult that the interface declares, so the return
            // type is inferred here.
            executeSafe {
                // The fixed client id goes first, then the user's strings, in the order SyrconAPI
                // takes them.
                client.getBalance("CLIENT_ID_PLACEHOLDER", qrCode, birthDate, zipCode)
            }
        }

    override suspend fun getTransactions(qrCode: String, birthDate: String, zipCode: String) =
        withContext(coroutineContextProvider.io()) {
            // Wrapped the same way as getBalance, on the same io context.
            executeSafe {
                client.getTransactions("CLIENT_ID_PLACEHOLDER", qrCode, birthDate, zipCode)
            }
        }
}
