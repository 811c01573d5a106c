/*
 * Declares the single suspending call that loads a UserModel, wrapped in a DomainResult.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetSmartWebView.domain.models.UserModel

interface SmartWebViewRepository {

    suspend fun getUser(): DomainResult<UserModel>
}
