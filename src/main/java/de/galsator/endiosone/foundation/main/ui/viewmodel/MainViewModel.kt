/*
 * Runs the main screen's startup and its related actions. `start` lets one startup run at a time
 * through a mutex. Startup loads the cached config first. It then either reports success at once
 * or registers the app on the backend. A successful registration loads the config, remotely or
 * from Koin, applies analytics consent and refreshes the push token. Progress and results go out
 * through the `state` LiveData. Email confirmation, notification URLs, widget navigation and icon
 * drawables each have their own LiveData, StateFlow or call to the widget link service.
 */
package de.galsator.endiosone.foundation.main.ui.viewmodel

import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.appconfig.domain.usecase.LoadCachedConfigUseCase
import de.galsator.endiosone.foundation.appconfig.domain.usecase.LoadConfigUseCase
import de.galsator.endiosone.foundation.caching.domain.usecase.ClearAllCachesUseCase
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.core.context.OneApplicationBehavior
import de.galsator.endiosone.foundation.deeplink.toBundle
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.firebase.OneFirebaseAnalyticsService
import de.galsator.endiosone.foundation.image.OneImageService
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.main.domain.repository.BackendRepository
import de.galsator.endiosone.foundation.main.domain.usecase.register.RegisterAppUseCase
import de.galsator.endiosone.foundation.main.domain.usecase.register.firebase.GenerateFirebaseTokenUseCase
import de.galsator.endiosone.foundation.model.appconfig.config.ApplicationConsentLayoutModel
import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.network.state.isConnected
import de.galsator.endiosone.foundation.network.token.JWSToken

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.koin.core.context.GlobalContext

internal class MainViewModel(
    private val analyticsService: OneAnalyticsService,
    private val applicationBehavior: OneApplicationBehavior,
    private val backendRepository: BackendRepository,
    private val clearCacheUseCase: ClearAllCachesUseCase,
    private val firebaseAnalyticsService: OneFirebaseAnalyticsService,
    private val imageService: OneImageService,
    private val loadCachedConfigUseCase: LoadCachedConfigUseCase,
    private val loadConfigUseCase: LoadConfigUseCase,
    private val logger: OneLogger,
    val networkStateLiveData: NetworkStateLiveData,
    private val registerAndSaveAppUseCase: RegisterAppUseCase,
    private val generateFirebaseTokenUseCase: GenerateFirebaseTokenUseCase,
    private val widgetLinkService: OneWidgetLinkService,
) : ViewModel() {

    /**
     * Starts as `None`, so `canStart` allows the first `start` call.
     */
    private val stateLocal = MutableLiveData<State>(State.None)
    val state: LiveData<State> = stateLocal

    private val confirmEmailLiveDataLocal = MutableLiveData<DomainResult<Unit>>()
    val confirmEmailLiveData: LiveData<DomainResult<Unit>> = confirmEmailLiveDataLocal

    /**
     * Page index mapped to its downloaded icon; starts empty until `downloadDrawables` emits.
     */
    private val drawablesStateLocal = MutableStateFlow<Map<Int, Drawable>>(emptyMap())
    val drawablesState: StateFlow<Map<Int, Drawable>> = drawablesStateLocal.asStateFlow()

    /**
     * Held for the whole of `startOnce`, including its suspending calls, so startups that overlap
     * run one after another; a later one then finds a non-startable state and returns.
     */
    private val mutex = Mutex()
    val selectedPage = MutableLiveData(0)

    private val logTag = "MainViewModel"

    /**
     * True only for `None` and the three failure states `LoadConfigError`, `NetworkError` and
     * `NoConnection`, so a failed startup can be retried. `Loading`, the success states and
     * `AppRegistrationError` block a new run.
     */
    private val canStart get() = stateLocal.value == State.None || stateLocal.value is State.LoadConfigError || stateLocal.value is State.NetworkError || stateLocal.value is State.NoConnection

    private companion object {
        @Deprecated(
            message = "Do not use directly, render widget via API instead",
            replaceWith = ReplaceWith("API")
        )
        const val CONSENT_MANAGEMENT_WIDGET_KEY: String = "one_widget_consent_management"
    }

    /**
     * Has no `widgetId`, so `openWidget` builds a widget destination with a null id and only the
     * consent-management type.
     */
    private val consentWidgetMap = mapOf(
        "widgetType" to CONSENT_MANAGEMENT_WIDGET_KEY
    )

    sealed class State {
        object None : State()
        object Loading : State()

        object LoadConfigSuccess : State()

        data class AppRegistrationSuccess(val token: JWSToken) : State()

        data class LoadConfigError(val message: String) : State()

        object NoConnection : State()

        data class AppRegistrationError(val message: String) : State()

        data class NetworkError(val message: String) : State()
    }

    /**
     * Returns at once; the startup runs in `viewModelScope` behind the mutex.
     */
    fun start() {
        logger.d(logTag, "start")
        viewModelScope.launch {
            mutex.withLock {
                startOnce()
            }
        }
    }

    private suspend fun startOnce() {
        logger.d(logTag, "startOnce")
        if (!canStart) {
            logger.d(logTag, "startOnce - already in progress")
            return
        }
        // Posted before any suspending work, so a second `start` waiting on the mutex sees a
        // non-startable state.
        stateLocal.postValue(State.Loading)
        logger.d(logTag, "startOnce - loading")

        logger.d(logTag, "fetch default config")
        // Runs on every startup path, before any registration or network config load.
        loadCachedConfigUseCase.execute()

        logger.d(logTag, "hotStartNoRegister = ${applicationBehavior.hotStartNoRegister}")
        // When set, registration, the remote config load, analytics setup and the push token
        // refresh are all skipped.
        if (applicationBehavior.hotStartNoRegister) {
            stateLocal.postValue(State.LoadConfigSuccess)
            return
        } else {
            registerAppOnBackend()
        }
    }

    /**
     * The mapped registration state is always posted first. A success then goes on to
     * `loadConfig`, while an error is replaced right away by a config state.
     */
    private suspend fun registerAppOnBackend() {
        logger.d(logTag, "registerAppOnBackend")
        val result = registerAndSaveAppUseCase.execute()
        val state = result.mapRegisterResult()
        stateLocal.value = state
        when (state) {
            is State.AppRegistrationSuccess -> loadConfig()
            is State.AppRegistrationError -> {
                // For example, if registration fails with `loadConfigAtStart` true,
                // `AppRegistrationError(msg)` is followed by `LoadConfigError(msg)`, which
                // `canStart` treats as retryable; with it false, `LoadConfigSuccess` lets the app
                // continue anyway.
                if (applicationBehavior.loadConfigAtStart) {
                    stateLocal.postValue(State.LoadConfigError(state.message))
                } else {
                    stateLocal.postValue(State.LoadConfigSuccess)
                }
            }
            else -> Unit
        }
    }

    private suspend fun loadConfig() {
        logger.d(logTag, "loadConfigAtStart = ${applicationBehavior.loadConfigAtStart}")
        val config = if (applicationBehavior.loadConfigAtStart) {
            loadConfigUseCase.execute()
        } else {
            // without loading at start, the config already registered in Koin is used
            val mainContainerModel: MainContainerModel by GlobalContext.get().inject()
            DomainResult.Success(mainContainerModel)
        }
        // The config state is posted before analytics are set. `setAnalytics` runs only for a
        // `Success` result.
        stateLocal.postValue(config.mapConfigResult())
        if (config is DomainResult.Success) {
            setAnalytics(config.data)
        }

        // Runs whatever the config result was, as long as registration succeeded.
        val pushToken = generateFirebaseTokenUseCase.execute()
        logger.d(logTag, "Refreshed local pushToken store with firebase token: $pushToken")
    }

    /**
     * With no consent layout, or a disabled one, only `analyticsService` takes the config's
     * `analytics` flag and `firebaseAnalyticsService` is left as it is. Otherwise both are set
     * later, in `getConsent`'s coroutine.
     */
    private fun setAnalytics(mainContainerModel: MainContainerModel){
        mainContainerModel.applicationConsentLayoutModel.let { layout ->
            if (layout == null || !layout.enabled) {
                // no consent
                analyticsService.setAnalyticsCollectionEnabled(mainContainerModel.analytics)
            } else {
                getConsent(layout)
            }
        }
    }

    /**
     * Clears caches only while connected, then always reloads the remote config. It uses neither
     * the mutex nor `canStart`, so it can run alongside a startup.
     */
    fun refresh() {
        viewModelScope.launch {
            if (networkStateLiveData.value.isConnected()) {
                clearCacheUseCase.execute()
            }
            stateLocal.postValue(loadConfigUseCase.execute().mapConfigResult())
        }
    }

    fun confirmEmail(url: String) {
        viewModelScope.launch {
            // Posts the repository result as it is, including errors, for the observer to handle.
            confirmEmailLiveDataLocal.postValue(backendRepository.confirmEmail(url))
        }
    }

    /**
     * Backend errors switch off both analytics services and show nothing. An empty consent also
     * switches them off but opens the consent widget. A stored consent sets both services from the
     * layout's check and opens the widget when the lists differ.
     */
    fun getConsent(applicationConsentLayout: ApplicationConsentLayoutModel?) {
        viewModelScope.launch {
            when (val response = backendRepository.getConsent()) {
                is DomainResult.Error -> {
                    analyticsService.setAnalyticsCollectionEnabled(false)
                    firebaseAnalyticsService.setAnalyticsCollectionEnabled(false)
                }

                is DomainResult.Empty -> {
                    analyticsService.setAnalyticsCollectionEnabled(false)
                    firebaseAnalyticsService.setAnalyticsCollectionEnabled(false)
                    openWidget(consentWidgetMap)
                }

                is DomainResult.Success -> {
                    // Null when the layout is null, and the null is passed on unchanged to both
                    // services.
                    val collectTypes = applicationConsentLayout?.isFirebaseEnabled(response.data)
                    analyticsService.setAnalyticsCollectionEnabled(collectTypes)
                    firebaseAnalyticsService.setAnalyticsCollectionEnabled(collectTypes)

                    // A null layout makes this chain null, so the `run` branch opens the widget;
                    // `false` opens it, and `true` does nothing.
                    applicationConsentLayout?.consentListsMatch(response.data)?.let {
                        if (!it) {
                            openWidget(consentWidgetMap)
                        }
                    } ?: run {
                            openWidget(consentWidgetMap)
                    }
                }
            }
        }
    }

    /**
     * Wraps the URL as a web destination with source `Other` and returns whatever the link service
     * reports.
     */
    fun handleNotificationUrl(url: String): OneResult<Boolean> {
        val payload = OneWidgetLinkService.NavigationParams(
            source = OneWidgetLinkService.Source.Other,
            destination = OneWidgetLinkService.Destination.WebUrl(url = url),
        )
        return widgetLinkService.navigateTo(payload)
    }

    fun openWidget(
        pushPayload: Map<String, String>
    ): OneResult<Boolean> {
        logger.d(logTag, "openWidget for pushPayload = $pushPayload")

        // `toLongOrNull` turns a missing or non-numeric id such as "abc" into null; a missing
        // `widgetType` stays null too.
        val widget = OneWidgetLinkService.Destination.Widget(
            widgetId = pushPayload["widgetId"]?.toLongOrNull(),
            widgetType = pushPayload["widgetType"],
        )

        val payload = OneWidgetLinkService.NavigationParams(
            source = OneWidgetLinkService.Source.Other,
            destination = widget,
            navigationData = OneWidgetLinkService.NavigationData.Other(bundle = pushPayload.toBundle())

        )
        return widgetLinkService.navigateTo(payload)
    }

    /**
     * Icons are fetched one after another in map order. The emitted map replaces the previous one
     * rather than merging with it, so an empty input clears all drawables.
     */
    fun downloadDrawables(pageIcons: Map<Int, String>) {
        viewModelScope.launch {
            val newDrawables =
                pageIcons.map { (key, value) -> key to imageService.getDrawable(url = value) }
                    .toMap()

            drawablesStateLocal.emit(newDrawables)
        }
    }
}
