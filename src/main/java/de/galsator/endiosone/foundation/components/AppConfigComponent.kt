/*
 * Resolves the app config container from Koin's root scope and reads the current config model
 * through it.
 */
package de.galsator.endiosone.foundation.components

import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.model.appconfig.OneAppConfigModel
import org.koin.core.context.GlobalContext

object AppConfigComponent {

    private val koin get() = GlobalContext.get()

    fun getAppConfigContainer(): AppConfigContainer {
        return koin.scopeRegistry.rootScope.get()
    }

    /**
     * Looks the container up anew on each call and returns whatever its appConfig() gives.
     */
    fun getAppConfig(): OneAppConfigModel {
        return getAppConfigContainer().appConfig()
    }

    // Property forms of the getters above, as the callers read them.
    val appConfig: OneAppConfigModel
        @JvmName("appConfigProperty") get() = getAppConfig()
}
