/*
 * Sets up Koin bindings for theming: one shared ThemeContainer, built from the style of the
 * MainContainerModel and the font repository, plus factories that hand out that container's
 * colors, styles, attributes and theme. Because createdAtStart is false, both singletons are built
 * lazily on first lookup.
 */
package de.galsator.endiosone.foundation.theme.provider

import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.ThemeContainer
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.internal.OneThemeImpl
import de.galsator.endiosone.foundation.theme.internal.ThemeContainerImpl
import de.galsator.endiosone.foundation.theme.internal.font.FontService
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provider class for the theme module.
 */
public object ThemeProvider {

    /**
     * The Koin module for this provider.
     */
    public val module: Module = module(createdAtStart = false) {
        // OneThemeImpl is built inline rather than bound separately, so OneTheme can only be
        // resolved through the container's theme() factory below.
        single<ThemeContainer> {
            ThemeContainerImpl(
                logger = get(),
                appConfigContainer = get(),
                defaultTheme = OneThemeImpl(
                    style = get<MainContainerModel>().style,
                    fontsRepository = get(),
                ),
            )
        }

        // FontService needs a Context binding from another module; it is resolved when the
        // container first asks for a FontRepository.
        single<FontRepository> {
            FontService(
                context = get(),
            )
        }

        // Each factory resolves the shared container again and calls its accessor on every
        // injection.
        factory<Colors.Common> {
            get<ThemeContainer>().commonColors()
        }

        factory<Colors.Dynamic> {
            get<ThemeContainer>().dynamicColors()
        }

        factory<OneStyles> {
            get<ThemeContainer>().styles()
        }

        factory<OneAttributes> {
            get<ThemeContainer>().attributes()
        }

        factory<OneTheme> {
            get<ThemeContainer>().theme()
        }
    }
}
