/*
 * Turns an incoming widget deeplink into an activity launch. processDeeplink takes the widget id
 * from Widget navigation data and reads an optional "action" string from the bundle. It uses that
 * string to choose the change-password, add-contract or main profile activity. The whole bundle is
 * then attached under "extraBundle", and the activity is started in a new task.
 */
package de.galsator.endiosone.oneWidgetCssProfile.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.deeplink.OneDeeplinkingBase
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.oneWidgetCssProfile.addContract.ui.AddContractActivity
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.ui.ChangePasswordActivity
import de.galsator.endiosone.oneWidgetCssProfile.ui.CssProfileActivity

class CssProfileDeeplinking : OneDeeplinkingBase {

    private val logger = UtilsComponent.logger
    private val logTag = CssProfileDeeplinking::class.java.simpleName


    override fun processDeeplink(context: Context, navigationParams: OneWidgetLinkService.NavigationParams) {
        logger.d(logTag, "processDeeplink navigationParams: $navigationParams")

        // If the navigation data is not of type Widget, or has no tileData, the method returns
        // without launching anything.
        val widgetId = (navigationParams.navigationData as? OneWidgetLinkService.NavigationData.Widget)?.tileData?.widgetId ?: return
        val action = navigationParams.navigationData?.bundle?.getString("action")
        action?.let {
            logger.d(logTag, "Redirect action: $it")
        }
        
        // A null or unrecognised action, for example "Foo", falls through to the main profile
        // screen.
        val intent = when (action) {
            ACTION_CHANGE_PASSWORD -> ChangePasswordActivity.callingIntent(context, widgetId, navigationParams.navigationData?.bundle?.getString(KEY_OLD_PASSWORD) ?: "")

            ACTION_ADD_CONTRACT -> AddContractActivity.callingIntent(context, widgetId)

            else -> CssProfileActivity.callingIntent(context, widgetId)
        }
        intent.putExtra("extraBundle", navigationParams.navigationData?.bundle)
        // This flag lets startActivity succeed when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private companion object {
        @Deprecated("Not needed yet, keep it anyway ?")
        const val ACTION_CHANGE_PASSWORD = "PasswordReset"
        @Deprecated("Not needed yet, keep it anyway ?")
        const val KEY_OLD_PASSWORD = "oldCredential"
        @Deprecated("Not needed yet, keep it anyway ?")
        const val ACTION_ADD_CONTRACT = "AddContract"
    }
}
