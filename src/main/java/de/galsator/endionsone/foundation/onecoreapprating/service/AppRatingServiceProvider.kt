/*
 * Registers the Koin bindings for the app-rating feature: the rating service, its repository, the
 * network client and the negative-feedback view model. Each dependency is resolved from the
 * container only when it is first requested.
 */
package de.galsator.endionsone.foundation.onecoreapprating.service

import android.content.Context
import com.google.gson.Gson
import de.galsator.endionsone.foundation.onecoreapprating.network.AppRatingAPI
import de.galsator.endionsone.foundation.onecoreapprating.repositories.AppRatingRepository
import de.galsator.endionsone.foundation.onecoreapprating.repositories.AppRatingRepositoryImpl
import de.galsator.endionsone.foundation.onecoreapprating.ui.captureNegativeFeedback.CaptureNegativeFeedbackViewModel
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.preferences.OnePreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppRatingServiceProvider {

	val modules = module {
		// The preferences store is looked up by the PREFS_FOUNDATION_TYPE qualifier, so an
		// unqualified OnePreferences binding would not satisfy it.
		single<AppRatingService> {
			// Preferences are resolved before the other dependencies
			val preferences = get<OnePreferences>(named("PREFS_FOUNDATION_TYPE"))
			AppRatingServiceImpl(
				get<Context>(),
				preferences,
				get<Gson>(),
				get<AppConfigContainer>(),
				get<OneAnalyticsService>()
			)
		}
		// Both constructor arguments are resolved by their type, so each must have a matching
		// definition.
		single<AppRatingRepository> { AppRatingRepositoryImpl(get(), get()) }
		single {
			// OneIOService creates this client once, and it is then shared as a singleton.
			get<OneIOService>().galsatorClient(AppRatingAPI::class.java)
		}

		// Unlike the singletons, a new view model is created for each ViewModel owner.
		viewModel { CaptureNegativeFeedbackViewModel(androidApplication(), get()) }
	}
}
