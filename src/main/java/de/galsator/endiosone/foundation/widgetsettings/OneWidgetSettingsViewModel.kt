/*
 * Shows one widget's settings to the UI as LiveData. Stored JSON is decoded into an instance of
 * the given class, and objects are encoded back to JSON on save. Storage goes through a
 * OneWidgetSettings instance that Koin resolves with this widget id. All storage calls run on the
 * ViewModel's own IO-dispatcher scope, and their results are posted back through LiveData.
 */
package de.galsator.endiosone.foundation.widgetsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import de.galsator.endiosone.foundation.logging.OneLogger

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

class OneWidgetSettingsViewModel(
    widgetId: Long,
    private val dataClass: KClass<out Any>,
) : ViewModel() {
    /**
     * This scope is not tied to viewModelScope, so onCleared must cancel it; otherwise running
     * loads and saves outlive the ViewModel.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val logTag = OneWidgetSettingsViewModel::class.java.simpleName
    private val logger by inject<OneLogger>(OneLogger::class.java)
    private val widgetSettings by inject<OneWidgetSettings>(
        OneWidgetSettings::class.java,
    ) { parametersOf(widgetId) }

    /**
     * Loading starts lazily the first time settings is read, so nothing is fetched until an
     * observer asks for it.
     */
    private val _settings: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>().also {
            loadSettings()
        }
    }

    val settings: LiveData<Any>
        get() = _settings

    private val _savedSettings = MutableLiveData<Boolean>()

    /**
     * Will return whether the last save succeeded
     */
    val savedSettings: LiveData<Boolean>
        get() = _savedSettings

    /**
     * Will load the widget settings in background
     */
    private fun loadSettings() {
        scope.launch {
            val settings = widgetSettings.getSettings()
            logger.d(logTag, "settingsString: $settings")

            // A null or blank stored string leaves settings without a value rather than posting an
            // empty model.
            if (!settings.isNullOrBlank()) {
                val settingsModel: Any? =
                    try {
                        Gson().fromJson(settings, dataClass.java)
                    } catch (error: Exception) {
                        logger.e(logTag, "ERROR: settingsModel -> gson().fromJson($settings, ${dataClass.java})")
                        Unit
                    }

                if (settingsModel != null) {
                    _settings.postValue(settingsModel!!)
                }
            }
        }
    }

    /**
     * Will start to save the widget settings in background
     */
    fun saveSettings(obj: Any?) {
        scope.launch {
            // A null object posts false without touching storage, so observers still receive a
            // result.
            if (obj == null) {
                _savedSettings.postValue(false)
            } else {
                val settingsString = Gson().toJsonTree(obj).toString()
                logger.d(logTag, "json: $settingsString")
                val result = widgetSettings.saveSettings(settingsString)
                _savedSettings.postValue(result)
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
