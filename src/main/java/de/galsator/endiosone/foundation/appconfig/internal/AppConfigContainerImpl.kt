/*
 * Holds the current app config in LiveData. Observers read it through the read-only appConfig
 * property, while reload replaces the value and logs the old and new configs. The value is null
 * until the first reload.
 */
package de.galsator.endiosone.foundation.appconfig.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.appconfig.OneAppConfigModel

internal class AppConfigContainerImpl(
    private val logger: OneLogger
): AppConfigContainer {
    private val tag = "AppConfigContainerImpl"
    private val appConfigData = MutableLiveData<OneAppConfigModel>()
    override val appConfig: LiveData<OneAppConfigModel>
        get() = appConfigData

    fun reload(appConfig: OneAppConfigModel) {
        updateAppConfig(appConfig)
    }

    private fun updateAppConfig(newConfig: OneAppConfigModel?) {
        // The old value is read before the write so the log can show what was replaced.
        val oldConfig = appConfig.value
        // Assigning value rather than using postValue notifies observers at once, and LiveData
        // throws unless this runs on the main thread.
        appConfigData.value = newConfig
        logger.d(tag, "Reload appConfig: \noldConfig = $oldConfig, \nnewConfig = $newConfig}")
    }
}
