/*
 * Wires the user feature into Koin dependency injection. It declares one shared user state flow,
 * user service, login API client and login repository, plus use cases that are built anew on every
 * request. Each get() is resolved by type from the Koin container when the instance is first
 * needed, so argument order must follow each constructor's parameters.
 */
package de.galsator.endiosone.foundation.user.provider

import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.foundation.user.domain.UserStateFlow
import de.galsator.endiosone.foundation.user.domain.usecase.SaveJwsTokenUseCase
import de.galsator.endiosone.foundation.user.domain.usecase.enroll.EnrollUseCase
import de.galsator.endiosone.foundation.user.domain.usecase.getuserdata.GetUserDataUseCase
import de.galsator.endiosone.foundation.user.domain.usecase.getuserdata.GetUserDataUseCaseImpl
import de.galsator.endiosone.foundation.user.domain.usecase.login.LoginUseCase
import de.galsator.endiosone.foundation.user.domain.usecase.logout.LogoutUseCase
import de.galsator.endiosone.foundation.user.domain.usecase.resetpassword.GenerateRecoveryCodeUseCase
import de.galsator.endiosone.foundation.user.domain.usecase.resetpassword.ResetPasswordUseCase
import de.galsator.endiosone.foundation.user.domain.usecase.update.UpdateUserDataUseCase
import de.galsator.endiosone.foundation.user.domain.usecase.update.UpdateUserDataUseCaseImpl
import de.galsator.endiosone.foundation.user.internal.UserService
import de.galsator.endiosone.foundation.user.internal.biometrics.ActivateBiometricsUseCase
import de.galsator.endiosone.foundation.user.internal.biometrics.ActivateBiometricsUseCaseImpl
import de.galsator.endiosone.foundation.user.internal.data.network.LoginAPI
import de.galsator.endiosone.foundation.user.internal.data.repository.LoginRepositoryImpl
import de.galsator.endiosone.foundation.user.internal.domain.repository.LoginRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object UserServiceProvider {
    /**
     * Nothing here is created until something resolves it, which needs this module loaded into
     * Koin first.
     */
    val module: Module = module {

        // A single is one instance shared by every consumer, so all of them observe the same user
        // state.
        single {
            UserStateFlow(
                get(named("PREFS_FOUNDATION_TYPE")),
                get(),
                get()
            )
        }

        // Bound under the OneUserService type, so a request for the concrete UserService type does
        // not resolve to this binding.
        single<OneUserService> {
            UserService(
                get(named("PREFS_FOUNDATION_TYPE")),
                get(),
                get(),
                get(),
                get(),
            )
        }

        single {
            // Builds the LoginAPI client through OneIOService. As a single, it is created once and
            // reused.
            get<OneIOService>().galsatorClient(
                LoginAPI::class.java
            )
        }

        single<LoginRepository> {
            LoginRepositoryImpl(
                get(),
                get(),
            )
        }

        // A factory returns a fresh instance on each get(), so use cases share no state between
        // callers.
        factory {
            SaveJwsTokenUseCase(
                get(),
                get(),
                get(),
            )
        }

        factory {
            LoginUseCase(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(named("foundation"))
            )
        }

        factory<ActivateBiometricsUseCase> {
            ActivateBiometricsUseCaseImpl(get(named("PREFS_FOUNDATION_TYPE")))
        }


        factory {
            LogoutUseCase(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        factory {
            EnrollUseCase(get())
        }

        factory<GetUserDataUseCase> {
            GetUserDataUseCaseImpl(
                get(),
                get(named("memory"))
            )
        }

        factory {
            GenerateRecoveryCodeUseCase(get())
        }

        factory {
            ResetPasswordUseCase(get())
        }

        // Bound to its interface, so callers request UpdateUserDataUseCase rather than the
        // implementation.
        factory<UpdateUserDataUseCase> {
            UpdateUserDataUseCaseImpl(
                get(),
                get()
            )
        }
    }
}
