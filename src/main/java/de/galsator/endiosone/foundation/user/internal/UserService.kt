/*
 * Keeps the user's login state and id in preferences and forwards login and registration screens
 * to the action controller. setLoggedIn writes a JSON session holding the current JWS token and
 * state. The login checks read that session back through currentSession, so they reflect the last
 * persisted call rather than the in-memory field.
 */
package de.galsator.endiosone.foundation.user.internal

import android.content.Context
import com.google.gson.Gson
import de.galsator.endiosone.foundation.network.token.ErpTokenStore
import de.galsator.endiosone.foundation.network.token.JWSTokenStore
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.user.model.PersistentUserSession
import de.galsator.endiosone.foundation.user.model.UserState

class UserService(
  private val prefs: OnePreferences,
  private val jwsTokenStore: JWSTokenStore,
  private val erpTokenStore: ErpTokenStore,
  private val gson: Gson,
  private val userActionController: UserActionController,
) : OneUserService {

  /**
   * @return the stored user id or null if no user id is stored.
   */
  override fun getUserId(): Int? =
    prefs.getInt(KEY_USER_ID, DEFAULT_USER_ID).takeIf { it != DEFAULT_USER_ID }

  override fun setUserId(value: Int?) {
      // -1 is the sentinel for no stored id, which the getter maps to null; assigning null writes
      // nothing, so the previous id stays.
      value?.let { prefs.setInt(KEY_USER_ID, value) }
    }

  private var currentUserState: UserState? = UserState.UNAUTHENTICATED

  override fun setLoggedIn(loggedIn: Boolean) {
    currentUserState =
      if (loggedIn) {
        // A stored ERP token upgrades a login to AUTHENTICATED_WITH_ERP; without one it is plain
        // AUTHENTICATED.
        if (erpTokenStore.readToken() == true) UserState.AUTHENTICATED_WITH_ERP
        else UserState.AUTHENTICATED
      } else {
        UserState.UNAUTHENTICATED
      }

    val user =
      PersistentUserSession(jwsTokenStore.readToken(), currentUserState ?: UserState.UNAUTHENTICATED)
    prefs.setString(KEY_USER_SESSION, gson.toJson(user))
  }

  override fun isLoggedIn(): Boolean {
    // Both login checks return false when no session, state or status is stored, or when the
    // status string parses to any other state.
    return currentSession?.userState
      ?.status
      ?.let { UserState.fromString(it) }
      ?.let { it == UserState.AUTHENTICATED || it == UserState.AUTHENTICATED_WITH_ERP }
      ?: false
  }

  override fun isLoggedInWithErp(): Boolean {
    return currentSession?.userState
      ?.status
      ?.let { UserState.fromString(it) }
      ?.let { it == UserState.AUTHENTICATED_WITH_ERP }
      ?: false
  }

  override fun showLoginOrRegister(context: Context) {
    userActionController.showLoginOrRegister(context)
  }

  override fun showErpLogin(context: Context) {
    userActionController.showErpLogin(context)
  }

  override fun showRegister(context: Context, prefilledCredentials: HashMap<String, String>?) {
    userActionController.showRegister(context, prefilledCredentials)
  }

  override fun getCurrentSession(): PersistentUserSession? {
      val value = prefs.getString(KEY_USER_SESSION, "") ?: ""
      return gson.fromJson(value, PersistentUserSession::class.java)
    }
}
