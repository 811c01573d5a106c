/*
 * Lists this feature's Koin modules (view models built with the application, plus repositories)
 * that the activity unloads and reloads.
 */
@file:JvmName("MainAnylineDigitalActivityKt")

package de.galsator.oneWidgetAnylineDigital.ui.screens.main

import android.app.Application
import de.galsator.oneWidgetAnylineDigital.ui.di.repositoryModule
import de.galsator.oneWidgetAnylineDigital.ui.di.viewModelsModule
import org.koin.core.module.Module

internal fun koinModules(application: Application): List<Module> =
    listOf(
        viewModelsModule(application),
        repositoryModule,
    )
