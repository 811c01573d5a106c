/*
 * Fetches a widget's donation code data from the donation-platform API on the IO context,
 * returning each outcome as a DomainResult built by executeSafe. Both methods share one lazily
 * created client.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetDonationPlatform.data.network.api.DonationPlatformAPI
import de.galsator.endiosone.oneWidgetDonationPlatform.data.network.model.DonationCodeResponse
import de.galsator.endiosone.oneWidgetDonationPlatform.domain.repository.DonationPlatformRepository
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The donation platform is one of the galsator API's services, so its client is the shared galsator one.
 */
fun createDonationPlatformAPI(): DonationPlatformAPI =
    GlobalContext.get().get<OneIOService>().galsatorClient(DonationPlatformAPI::class.java)

class DonationPlatformRepositoryImpl(
    private val coroutineContextProvider: CoroutineContextProvider,
) : DonationPlatformRepository {

    /**
     * Kotlin's default synchronized lazy builds the client once, on the first call, and reuses it
     * afterward.
     */
    private val client: DonationPlatformAPI by lazy {
        createDonationPlatformAPI()
    }

    /**
     * The call moves onto coroutineContextProvider.io(), so it never runs on the caller's context.
     */
    override suspend fun checkCodeAvailability(widgetId: Long): DomainResult<DonationCodeResponse> =
        withContext(coroutineContextProvider.io()) {
            executeSafe { client.checkCodeAvailability(widgetId) }
        }

    override suspend fun getCode(widgetId: Long): DomainResult<DonationCodeResponse> =
        withContext(coroutineContextProvider.io()) {
            executeSafe { client.getCode(widgetId) }
        }

}
