/*
 * Builds the user's ticket list for a widget: tickets come from the repository and are mapped with
 * the widget's user configuration, found by widget id in the TileDataContainer. When the
 * repository returns nothing, a single empty-state entry is returned instead.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.DomainResult.Success
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetDipkoPool.config.DipkoPoolConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.config.UserConfigsValues
import de.galsator.endiosone.oneWidgetDipkoPool.domain.BathRepository
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.core.BaseDispatcherIoUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.core.BaseUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketEmptyModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.model.TicketModel

class GetTicketsListUseCase(
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val repository: BathRepository,
) : BaseDispatcherIoUseCase<BaseUseCase.None, List<TicketModel>>() {

    /**
     * Resolved lazily on first access and cached afterwards; it is null when no tile data exists
     * for widgetId.
     */
    private val userConfigsValues: UserConfigsValues? by lazy {
        tileDataContainer.findTileData(widgetId)
            ?.let { DipkoPoolConfigValues(it).userConfigs }
    }

    override suspend fun run(params: BaseUseCase.None): DomainResult<List<TicketModel>> {
        val data = repository.getUserTickets()

        // An empty ticket list yields a single placeholder entry with the configured message
        if (data.isEmpty()) return Success(mutableListOf<TicketModel>(
            TicketEmptyModel(
                textEmpty = userConfigsValues?.empty ?: ""
            )
        ))
        // Each ticket entity is mapped with the config; when the config is null every entry is
        // dropped, so a non-empty repository list can still yield an empty Success.
        val list = data.mapNotNull {
            userConfigsValues?.let { config -> it.mapToTicketModel(config) }
        }
        return Success(data = list)
    }
}
