/*
 * Supplies the Koin modules that the activity reloads: view models built with the application,
 * plus the repository module.
 */
@file:JvmName("MainAnylineActivityKt")

package de.galsator.oneWidgetAnyline.ui.screens.main

import android.app.Application
import de.galsator.oneWidgetAnyline.ui.di.repositoryModule
import de.galsator.oneWidgetAnyline.ui.di.viewModelsModule
import org.koin.core.module.Module

fun koinModules(application: Application): List<Module> = listOf(viewModelsModule(application), repositoryModule)
