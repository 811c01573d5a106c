/*
 * Loads help content from the content hub and reduces it to its list of sections. Null or empty
 * sections are reported as DomainResult.Empty, and an HttpException becomes a domain error.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.domain.usecases

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asDomainError
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.help.HelpQuery
import de.galsator.endiosone.oneWidgetConsumption.css.domain.repository.ContentHubRepository
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.HelpModel
import retrofit2.HttpException

class GetHelpUseCase(
    private val contentHubRepository: ContentHubRepository
) {

    suspend fun run(query: HelpQuery): DomainResult<List<HelpModel.Section>> {
        val response = try {
            contentHubRepository.getHelp(query)
        } catch (error: HttpException) {
            // Only HttpException is caught here; any other exception propagates to the caller.
            return error.asDomainError()
        }

        return try {
            // takeIf rejects both a null list and an empty list, so either case falls through to
            // Empty.
            response?.sections.takeIf { !it.isNullOrEmpty() }
                ?.let { DomainResult.Success(it) }
                ?: DomainResult.Empty(emptyList())
        } catch (e: HttpException) {
            e.asDomainError()
        }
    }
}
