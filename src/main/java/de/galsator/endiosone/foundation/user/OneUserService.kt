/*
 * Describes the current user's session, id and login state, and the calls that open login,
 * registration or ERP login screens.
 */
package de.galsator.endiosone.foundation.user

import android.content.Context
import de.galsator.endiosone.foundation.user.model.PersistentUserSession
import java.util.HashMap

public interface OneUserService {

    public val currentSession: PersistentUserSession

    public var userId: Int?

    public var isLoggedIn: Boolean

    public val isLoggedInWithErp: Boolean

    public fun showLoginOrRegister(context: Context?)

    /**
     * prefilledCredentials defaults to null, so callers may omit it.
     */
    public fun showRegister(context: Context?, prefilledCredentials: HashMap<String, String>? = null)

    public fun showErpLogin(context: Context?)

}
