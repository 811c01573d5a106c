/*
 * Declares the contract for loading help content, where a HelpQuery returns a HelpModel and HTTP
 * failures surface as HttpException.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.domain.repository

import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.help.HelpQuery
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.HelpModel
import retrofit2.HttpException

interface ContentHubRepository {

    @Throws(HttpException::class)
    suspend fun getHelp(query: HelpQuery): HelpModel?
}
