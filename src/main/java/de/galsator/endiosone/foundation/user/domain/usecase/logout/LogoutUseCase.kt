/*
 * Logs the user out through the login repository and, when the backend returns a new token, clears
 * local credentials and records an analytics event. The repository result is always returned
 * unchanged, so callers inspect success or failure themselves.
 */
package de.galsator.endiosone.foundation.user.domain.usecase.logout

import android.webkit.CookieManager
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.user.domain.usecase.SaveJwsTokenUseCase
import de.galsator.endiosone.foundation.user.internal.biometrics.ActivateBiometricsUseCase
import de.galsator.endiosone.foundation.user.internal.domain.repository.LoginRepository

class LogoutUseCase(
  private val backendRepository: LoginRepository,
  private val saveJwsTokenUseCase: SaveJwsTokenUseCase,
  private val activateBiometricsUseCase: ActivateBiometricsUseCase,
  private val logger: OneLogger,
  private val analyticsService: OneAnalyticsService,
) {
  private val tag = LogoutUseCase::class.java.simpleName

  suspend fun execute(): DomainResult<JWSToken> {
    val userResponse = backendRepository.logout()

    logger.d(tag, "Logout - new token result: $userResponse")
    when (userResponse) {
      is DomainResult.Success ->
        userResponse.data?.let {
          // Biometric data and web cookies are cleared before the returned token replaces the
          // stored one.
          activateBiometricsUseCase.delete()
          // The completion callback is empty, so cookie removal is not awaited.
          CookieManager.getInstance().removeAllCookies {}
          saveJwsTokenUseCase.execute(it)
          analyticsService.trackEvent(
            mapOf(
              EventType.USER_DECISION to
                TrackBundle().apply {
                  contextName = ANALYTICS_CONTEXT_NAME
                  contextDetails = ANALYTICS_CONTEXT_DETAIL
                },
            ),
          )
        }
      else -> {
      }
    }

    // Failures are passed back as they are; nothing local is cleared for them.
    return userResponse
  }

  private companion object {
    const val ANALYTICS_CONTEXT_NAME = "Logout"
    const val ANALYTICS_CONTEXT_DETAIL = "Session Handling"
  }
}
