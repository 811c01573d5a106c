/*
 * Wraps the points lookup as a SuspendFunc for one widget. The repository is injected lazily
 * through Koin, with the widget id as its parameter, when invoke first needs it. Each call then
 * returns the repository's getCustomerPoints result unchanged.
 */
package de.galsator.endiosone.oneWidgetSimplyX.data.network.points

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import de.galsator.endiosone.oneWidgetSimplyX.data.models.points.SimplyXCustomerPointsResponse
import de.galsator.endiosone.oneWidgetSimplyX.data.repository.points.SimplyXPointsRepository

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class SimplyXTotalPointRequest(
    widgetId: Long
) : SuspendFunc<SimplyXCustomerPointsResponse> {
    private val pointsRepository: SimplyXPointsRepository by KoinJavaComponent.inject(
        SimplyXPointsRepository::class.java
    ) { parametersOf(widgetId) }

    override suspend fun invoke(): DomainResult<SimplyXCustomerPointsResponse> {
        return pointsRepository.getCustomerPoints()
    }
}
