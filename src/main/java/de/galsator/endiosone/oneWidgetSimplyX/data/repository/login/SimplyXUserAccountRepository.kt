package de.galsator.endiosone.oneWidgetSimplyX.data.repository.login

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetSimplyX.data.models.login.SimplyXLoginBody
import de.galsator.endiosone.oneWidgetSimplyX.data.models.login.SimplyXLoginResponse

/**
 * Repository interface for managing user account operations in SimplyX.
 * This interface defines the contract for authentication and user session management.
 */
interface SimplyXUserAccountRepository {
    /**
     * Attempts to log in a user with the provided credentials.
     * @param body The login credentials and required information
     * @return DomainResult containing either the login response or an error
     */
    suspend fun loginUser(body: SimplyXLoginBody): DomainResult<SimplyXLoginResponse>

    /**
     * Logs out the current user by removing the stored customer number.
     */
    fun logoutUser()

    /**
     * Checks if a user is currently logged in.
     * @return true if a user is logged in, false otherwise
     */
    fun isUserLoggedIn(): Boolean
}
