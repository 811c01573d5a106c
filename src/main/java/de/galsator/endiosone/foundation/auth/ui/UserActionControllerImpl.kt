/*
 * Builds and starts the intents for the login, ERP login and registration screens. getAuthIntent
 * reads the login credential group from the app config and chooses between ExternalLoginActivity
 * and AuthActivity; the show methods start what it returns. Every intent built through toIntent
 * carries the erp_required extra.
 */
package de.galsator.endiosone.foundation.auth.ui

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.auth.external.ExternalLoginActivity
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialFieldGroupModel
import de.galsator.endiosone.foundation.user.UserActionController

import java.util.HashMap

class UserActionControllerImpl (
    private val appConfigContainer: AppConfigContainer
) : UserActionController
{
    // appConfig() is called on every request; this class keeps no copy of the config.
    override fun getAuthIntent(context: Context, erpRequired: Boolean): Intent =
        appConfigContainer.appConfig().credentials.login.toAuthIntent(context,erpRequired)

    override fun showLoginOrRegister(context: Context) =
        context.startActivity(getAuthIntent(context))

    override fun showErpLogin(context: Context) =
        context.startActivity(getAuthIntent(context,true))

    // Unlike the login paths, this ignores the configured credential type and always opens
    // AuthActivity, with erp_required false from toIntent's default.
    override fun showRegister(context: Context, prefilledCredentials: HashMap<String, String>?) {
        context.startActivity(
            AuthActivity::class.java.toIntent(context).apply {
                putExtra("show_register", true)
                // prefilledCredentials may be null and is still put under its key.
                putExtra("prefilled_credentials", prefilledCredentials)
            }
        )
    }

    private fun CredentialFieldGroupModel.toAuthIntent(context: Context, erpRequired: Boolean = false): Intent {
        // Both checks must pass: EXTERNAL with subType WEB_PKCE opens ExternalLoginActivity, while
        // EXTERNAL with any other subType, or any other type with SAP_CDC, opens AuthActivity.
        if (type == "EXTERNAL" && isWebViewSubtype(this)) {
            return ExternalLoginActivity::class.java.toIntent(context,erpRequired)
        } else {
            return AuthActivity::class.java.toIntent(context,erpRequired)
        }
    }

    private fun isWebViewSubtype(credentials: CredentialFieldGroupModel): Boolean =
        credentials.subType == "SAP_CDC" || credentials.subType == "WEB_PKCE"

    private fun Class<out AppCompatActivity>.toIntent (
        context: Context,
        erpRequired: Boolean = false
    ): Intent {
        return Intent(context, this).apply {
            putExtra("erp_required",erpRequired)
        }
    }

}
