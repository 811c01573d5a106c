/*
 * Holds the current theme as LiveData and replaces it on every app config emission. Construction
 * subscribes immediately. Each new config yields a fresh theme built from its style, which
 * updateTheme publishes. The default theme is kept apart and is never written into the LiveData.
 */
package de.galsator.endiosone.foundation.theme.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.appconfig.OneAppConfigModel
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.ThemeContainer
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository

import org.koin.core.context.GlobalContext

internal class ThemeContainerImpl(
    private val logger: OneLogger,
    appConfigContainer: AppConfigContainer,
    defaultTheme: OneTheme,
) : ThemeContainer {
    private val tag = ThemeContainerImpl::class.java.simpleName

    override val defaultTheme = defaultTheme

    /**
     * This starts with no value and stays null until the first config arrives.
     */
    override val theme: LiveData<OneTheme> = MutableLiveData<OneTheme>()

    init {
        subscribeToConfig(appConfigContainer)
    }

    fun subscribeToConfig(appConfigContainer: AppConfigContainer) {
        // Rebuild the theme each time a new app config arrives
        appConfigContainer.appConfig.observeForever { newAppConfig: OneAppConfigModel ->
            logger.d(tag, "new value received to app config")
            // Fetched from the global Koin context on each emission, so Koin must already be
            // started before any config is delivered.
            val fontsRepository: FontRepository by GlobalContext.get().inject()
            updateTheme(
                newTheme = OneThemeImpl(newAppConfig.style, fontsRepository)
            )
        }
    }

    fun updateTheme(newTheme: OneTheme) {
        // The previous value is captured only for the log line. Setting the value must happen on
        // the main thread.
        val oldTheme = theme.value
        (theme as MutableLiveData<OneTheme>).value = newTheme

        logger.d(tag, "Reload theme: oldTheme = $oldTheme, newTheme = $newTheme}")
    }
}
