/*
 * Builds the Koin modules for one profile widget: a view model module tied to the given
 * application and widget id, plus the shared profile-deletion service modules.
 */
package de.galsator.endiosone.oneWidgetProfile.di

import android.app.Application

import de.galsator.endionsone.foundation.oneUiProfileDeletion.service.ProfileDeletionServiceProvider
import de.galsator.endiosone.oneWidgetProfile.ui.ProfileViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun koinModule(application: Application, widgetId: Long): List<Module> = listOf(
    viewModelsModule(application, widgetId),
    ProfileDeletionServiceProvider.modules
)

private fun viewModelsModule(app: Application, widgetId: Long) = module {
    // The logout use case and tile data container are resolved from other loaded modules, while
    // widgetId is captured from this call.
    viewModel {
        ProfileViewModel(
            application = app,
            logoutAndSaveTokenUseCase = get(),
            widgetId = widgetId,
            tileDataContainer = get()
        )
    }
}
