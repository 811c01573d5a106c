/*
 * Declares calls that open login, registration or ERP login flows and build an authentication
 * Intent.
 */
package de.galsator.endiosone.foundation.user

import android.content.Context
import android.content.Intent
import java.util.HashMap

public interface UserActionController {

    public fun showLoginOrRegister(context: Context)

    public fun showRegister(context: Context, prefilledCredentials: HashMap<String, String>? = null)

    public fun showErpLogin(context: Context)

    /**
     * erpRequired defaults to false.
     */
    public fun getAuthIntent(context: Context, erpRequired: Boolean = false): Intent

}
