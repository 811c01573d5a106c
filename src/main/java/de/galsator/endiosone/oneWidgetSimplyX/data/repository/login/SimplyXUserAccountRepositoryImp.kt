/*
 * Logs a user in through the Connect API on the IO context and saves the returned customer number
 * in preferences as the session marker. Logout deletes that entry, and the logged-in check only
 * tests whether the entry exists, so both rely on a successful loginUser having stored it.
 */
package de.galsator.endiosone.oneWidgetSimplyX.data.repository.login

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetSimplyX.data.models.login.SimplyXLoginBody
import de.galsator.endiosone.oneWidgetSimplyX.data.models.login.SimplyXLoginResponse
import de.galsator.endiosone.oneWidgetSimplyX.data.network.SimplyXConnectApi
import kotlinx.coroutines.withContext

/**
 * Implementation of the SimplyXUserAccountRepository interface.
 * Handles user authentication and session management using the Connect API and OnePreferences.
 *
 * @property connectApi The API interface for network operations
 * @property contextProvider Provider for coroutine contexts
 * @property preferences Used for storing the customer number of the logged-in user
 */
class SimplyXUserAccountRepositoryImp(
    internal val connectApi: SimplyXConnectApi,
    private val contextProvider: CoroutineContextProvider,
    private val preferences: OnePreferences,
) : SimplyXUserAccountRepository {

    override suspend fun loginUser(body: SimplyXLoginBody): DomainResult<SimplyXLoginResponse> =
        withContext(contextProvider.io()) {
            // executeSafe yields the DomainResult that is returned unchanged whatever its outcome;
            // only the preference write below depends on it.
            val apiResponse = executeSafe {
                connectApi.loginUser(body)
            }

            // Storing needs both a Success result and a true success flag in the body, so a
            // Success with success false leaves the session unchanged.
            if (apiResponse is DomainResult.Success && apiResponse.data.success) {
                with(preferences) {
                    setString(CUSTOMER_NUMBER_KEY, apiResponse.data.customerNumber)
                }
            }

            return@withContext apiResponse
        }

    override fun logoutUser() {
        with(preferences) {
            remove(CUSTOMER_NUMBER_KEY)
        }
    }

    /**
     * Only the key's presence counts; the stored value is never read here.
     */
    override fun isUserLoggedIn(): Boolean {
        return preferences.contains(CUSTOMER_NUMBER_KEY)
    }
}
