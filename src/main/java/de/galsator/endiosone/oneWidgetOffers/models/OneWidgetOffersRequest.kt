/*
 * Fetches every offer that matches the query from a repository taken from Koin's root scope, then
 * reorders the offers list in place and returns the same result object. Offers are ordered by the
 * end time of their first validity period, and then by featured in descending order. Because that
 * second sort is stable, offers with equal featured values keep their end-time order. Results that
 * are not a success pass through unchanged.
 */
package de.galsator.endiosone.oneWidgetOffers.models

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import de.galsator.endiosone.oneWidgetOffers.models.overview.OneWidgetOffersOverviewResponse
import de.galsator.endiosone.oneWidgetOffers.network.OneWidgetOffersRepository

import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class OneWidgetOffersRequest(
    private val query: OneWidgetOffersQueryBody
) : SuspendFunc<OneWidgetOffersOverviewResponse> {

    /**
     * Koin must already be started when this object is constructed, because GlobalContext.get() is
     * called here.
     */
    private val rootScope = GlobalContext.get().scopeRegistry.rootScope

    private val repository: OneWidgetOffersRepository by lazy(KoinPlatformTools.defaultLazyMode()) {
        rootScope.get<OneWidgetOffersRepository>()
    }

    /**
     * Executes offers request.
     */
    override suspend fun invoke(): DomainResult<OneWidgetOffersOverviewResponse> {
        val result = repository.getAllOffers(query)

        if (result is DomainResult.Success) {
            with(result.data) {
                data?.offersContainer?.offers?.apply {
                    sortBy {
                        // Offers with no validity period give a null end time, and sortBy places
                        // nulls first.
                        it.validityPeriod.firstOrNull()?.endTime
                    }
                    if (size > 1) sortByDescending { it.featured }
                }
            }
        }

        return result
    }
}
