/*
 * Declares the suspending contract for fetching help content: a CssProfileHelpRequest goes in, and
 * a HelpModel comes back wrapped in DomainResult.
 */
package de.galsator.endiosone.oneWidgetCssProfile.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.request.CssProfileHelpRequest
import de.galsator.endiosone.oneWidgetCssProfile.domain.model.HelpModel

interface CssProfileContentHubRepository {

    suspend fun getHelp(request: CssProfileHelpRequest): DomainResult<HelpModel>
}
