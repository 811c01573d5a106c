/*
 * Converts a MainContainerModel with toAppConfig and reloads the result into the app config
 * container.
 */
package de.galsator.endiosone.foundation.appconfig.domain.usecase

import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.appconfig.internal.AppConfigContainerImpl
import de.galsator.endiosone.foundation.appconfig.internal.toAppConfig
import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel

class SaveConfigUseCase(
    private val appConfigContainer: AppConfigContainer
) {
    /**
     * Only an AppConfigContainerImpl gets updated; for any other AppConfigContainer implementation
     * this call does nothing and reports nothing.
     */
    fun execute(mainContainer: MainContainerModel) {
        (appConfigContainer as? AppConfigContainerImpl)?.reload(mainContainer.toAppConfig())
    }
}
