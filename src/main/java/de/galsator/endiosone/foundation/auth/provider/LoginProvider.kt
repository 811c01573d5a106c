/*
 * Registers the authentication feature's Koin dependency definitions, split into data, helper and
 * view-model modules that are exposed together through one list. The data layer builds the
 * external login API from the shared network service and wraps it in a single repository. View
 * models draw that repository, use cases and platform services from the same container. Every
 * get() call resolves by type when an instance is first requested, so each requested type must be
 * registered somewhere in the running Koin application.
 */
package de.galsator.endiosone.foundation.auth.provider

import de.galsator.endiosone.foundation.auth.biometrics.CryptographyManager
import de.galsator.endiosone.foundation.auth.biometrics.CryptographyManagerImpl
import de.galsator.endiosone.foundation.auth.external.ExternalLoginViewModel
import de.galsator.endiosone.foundation.auth.external.data.network.ExternalLoginAPI
import de.galsator.endiosone.foundation.auth.external.data.repository.ExternalLoginRepository
import de.galsator.endiosone.foundation.auth.external.data.repository.ExternalLoginRepositoryImpl
import de.galsator.endiosone.foundation.auth.external.password.authentication.PasswordAuthenticationViewModel
import de.galsator.endiosone.foundation.auth.external.password.recovery.PasswordRecoveryViewModel
import de.galsator.endiosone.foundation.auth.ui.AuthViewModel
import de.galsator.endiosone.foundation.auth.ui.cssAccountCheck.CssAccountCheckViewModel
import de.galsator.endiosone.foundation.auth.ui.forgotPassword.ForgotPasswordViewModel
import de.galsator.endiosone.foundation.auth.ui.login.GetUserDataViewModel
import de.galsator.endiosone.foundation.auth.ui.login.LoginViewModel
import de.galsator.endiosone.foundation.auth.ui.register.RegisterViewModel
import de.galsator.endiosone.foundation.auth.ui.resetPassword.ResetPasswordViewModel
import de.galsator.endiosone.foundation.auth.ui.update.UpdateUserDataViewModel
import de.galsator.endiosone.foundation.auth.ui.UserActionControllerImpl
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.user.UserActionController
import org.koin.dsl.module

object LoginProvider {

    /**
     * Both entries here are singles, so one API client and one repository exist per Koin container
     * and are shared by every view model that asks for them.
     */
    private val dataModule = module {
        single {
            val retrofit = get<OneIOService>()
            retrofit.galsatorClient(ExternalLoginAPI::class.java)
        }
        // The repository is bound to its interface type, so consumers must request
        // ExternalLoginRepository rather than the Impl class.
        single<ExternalLoginRepository> { ExternalLoginRepositoryImpl(get<ExternalLoginAPI>(), get<CoroutineContextProvider>()) }
    }

    private val factoriesModule = module {
        // Factories build a new instance on every lookup; the single get() argument is resolved
        // from the constructor's parameter type.
        factory<UserActionController> { UserActionControllerImpl(get()) }
        factory<CryptographyManager> { CryptographyManagerImpl(get()) }
    }

    private val viewModelsModule = module {
        // AuthViewModel takes no dependencies, so this factory never touches the container.
        factory { AuthViewModel() }

        factory {
            // Named arguments keep each get() tied to its parameter, so reordering the
            // constructor's parameters does not change this wiring.
            LoginViewModel(
                activateBiometricsUseCase = get(),
                analyticsService = get(),
                appConfigContainer = get(),
                application = get(),
                cryptographyManager = get(),
                gson = get(),
                loginUseCase = get(),
                tileDataContainer = get(),
                userService = get(),
                widgetLinkService = get()
            )
        }

        factory {
            // This view model, PasswordAuthenticationViewModel and PasswordRecoveryViewModel all
            // receive the same singleton repository, so any state it holds is shared among them.
            ExternalLoginViewModel(
                application = get(),
                appConfigContainer = get(),
                repository = get(),
                saveJwsTokenUseCase = get(),
                analyticsService = get(),
                gson = get(),
                tileDataContainer = get(),
                userService = get(),
                widgetLinkService = get(),
                cacheDataSource = get(),
                erpTokenStore = get()
            )
        }

        factory {
            GetUserDataViewModel(
                application = get(),
                getUserDataUseCase = get()
            )
        }

        factory {
            RegisterViewModel(
                application = get(),
                enrollUseCase = get(),
                appConfigContainer = get(),
                widgetLinkService = get(),
                analyticsService = get(),
                gson = get()
            )
        }

        factory {
            ForgotPasswordViewModel(
                application = get(),
                generateRecoveryCodeUseCase = get(),
                analyticsService = get()
            )
        }

        factory {
            ResetPasswordViewModel(
                application = get(),
                resetPasswordUseCase = get(),
                analyticsService = get()
            )
        }
        factory {
            PasswordAuthenticationViewModel(
                application = get(),
                appConfigContainer = get(),
                repository = get(),
                analyticsService = get()
            )
        }
        factory {
            PasswordRecoveryViewModel(
                application = get(),
                appConfigContainer = get(),
                repository = get(),
                analyticsService = get()
            )
        }
        // Shares getUserDataUseCase with GetUserDataViewModel; whether that is one instance
        // depends on how that use case is registered.
        factory {
            UpdateUserDataViewModel(
                application = get(),
                getUserDataUseCase = get(),
                updateUserDataUseCase = get()
            )
        }
        factory {
            CssAccountCheckViewModel(
                application = get(),
                appConfigContainer = get(),
                logoutUseCase = get(),
                widgetLinkService = get()
            )
        }
    }

    /**
     * Koin resolves definitions lazily, so references between these modules work whatever the list
     * order; the order only matters if two modules define the same type.
     */
    val modules = listOf(
        dataModule, factoriesModule, viewModelsModule
    )
}
