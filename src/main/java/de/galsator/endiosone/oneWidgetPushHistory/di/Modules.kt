/*
 * Sets up the Koin dependency graph for the push history widget. The API client is built from
 * OneIOService. The real and mock repositories are registered under separate qualifiers. A view
 * model factory picks one of them by a mock flag and passes in an analytics helper made for the
 * widget.
 */
package de.galsator.endiosone.oneWidgetPushHistory.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetPushHistory.data.network.PushHistoryAPI
import de.galsator.endiosone.oneWidgetPushHistory.data.repository.PushHistoryRepositoryImpl
import de.galsator.endiosone.oneWidgetPushHistory.data.repository.mock.PushHistoryRepositoryMock
import de.galsator.endiosone.oneWidgetPushHistory.domain.repository.PushHistoryRepository
import de.galsator.endiosone.oneWidgetPushHistory.ui.viewmodel.PushHistoryViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Qualifier for the mock repository, which the view model factory picks when isMock is true.
 */
const val MOCK_INJECT = "Mock"

val repositoriesModule = module {
    single<PushHistoryAPI> {
        get<OneIOService>().galsatorClient(PushHistoryAPI::class.java)
    }

    // The factory's non-mock tag must match this qualifier exactly, or the repository lookup
    // fails.
    single(named("")) {
        PushHistoryRepositoryImpl(get(), get())
    } bind PushHistoryRepository::class

    single(named(MOCK_INJECT)) {
        PushHistoryRepositoryMock()
    } bind PushHistoryRepository::class
}

val viewModelsModule = module {
    // Callers must pass isMock and widgetId in this order, because Koin destructures the
    // parameters by position.
    factory { (isMock: Boolean, widgetId: Long) ->
        val injectTag = if (isMock) MOCK_INJECT else ""

        PushHistoryViewModel(
                widgetId,
                get(),
                get(),
                get<PushHistoryRepository>(named(injectTag)),
                get<AnalyticsHelper> { parametersOf(widgetId) }
        )
    }
}

val analyticsModule = module {
    // Resolving this needs a widgetId parameter, which the view model factory supplies through
    // parametersOf.
    single { (widgetId: Long) ->
        AnalyticsHelper(widgetId, get(), "Push-Historie", get())
    }
}

/**
 * The view model module needs both other modules, so all three are loaded together.
 */
val koinModules = listOf(repositoriesModule, viewModelsModule, analyticsModule)
