/*
 * Loads help content for a query and widget from the content hub API and maps it to a title-sorted
 * HelpModel.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.repository

import de.galsator.endiosone.oneWidgetConsumption.css.data.network.api.ContentHubApi
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.help.HelpQuery
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.help.mapToModel
import de.galsator.endiosone.oneWidgetConsumption.css.domain.repository.ContentHubRepository
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.HelpModel
import retrofit2.HttpException

class ContentHubRepositoryImpl(
    private val contentHubApi: ContentHubApi
) : ContentHubRepository {

    override suspend fun getHelp(query: HelpQuery): HelpModel? {
        val response = contentHubApi.getHelp(query)

        // Any non-2xx status throws retrofit's HttpException, so callers must catch it rather than
        // test for null.
        if (response.isSuccessful.not()) {
            throw HttpException(response)
        }

        // Null is returned only for a successful response that has no body.
        return response.body()?.mapToModel()
    }
}
